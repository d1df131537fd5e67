/*
 * Binds the list dialog's message to its empty-state text. The constructor maps the view tree into
 * three slots and schedules a full bind. setMessage stores the text, marks it dirty and requests a
 * rebind. executeBindings then takes the dirty bits under the lock and writes the message into
 * txtEmpty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ListDialogFragment;

import com.quavobex.readerqrfromimage.R;

public final class DialogCommonListBindingImpl extends DialogCommonListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is looked up by id; the root fills slot 0, and txtEmpty in slot 1 is found
        // through its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.rcvDialogCmmList, 2);
    }

    /**
     * Bit 0x1 marks a changed message and 0x4 a full rebind; invalidateAll in the constructor
     * replaces this all-ones start value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public DialogCommonListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogCommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.txtEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setMessage((String) variable);
        }
        else if (8 == variableId) {
            // accepted but not bound to any view
            ListDialogFragment listPopup = (ListDialogFragment) variable;
        }
        else {
            // Unknown ids report false so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together under the lock, so a setMessage arriving after
            // this point sets its bit afresh and is applied on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String messageGet = mMessage;
        // Example: after construction the bits are 0x4, and 0x4 & 0x5 != 0, so the still-null
        // message is written; a later setMessage gives 0x1 & 0x5 = 0x1 and rewrites it.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmpty, messageGet);
        }
    }
    @Override
    public final void clearItems() {
    }
    /* flag mapping
        flag 0 (0x1L): message
    flag mapping end*/
}
