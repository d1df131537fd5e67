/*
 * Binds the history list layout, which has no expressions. The constructor maps three slots,
 * passes the list and empty text to the base class and requests a full bind. executeBindings only
 * clears the dirty bits, because no view value depends on a variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavobex.readerqrfromimage.R;

import app.history.ui.HistoryFragment;

public final class HistoryListBindingImpl extends HistoryListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtEmpty, 1);
        // Both child views are found by id; the root ConstraintLayout takes slot 0.
        sViewsWithIds.put(R.id.rcvHistory, 2);
    }

    public long mDirtyFlags = -1L;

    public HistoryListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; with no expressions it only makes hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Id 10 is accepted as a HistoryFragment; the cast rejects other types with
        // ClassCastException, and the value is not kept.
        if (10 == variableId) {
            // accepted but not bound to any view
            HistoryFragment fragment = (HistoryFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bindings to apply, so clearing the bits is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void clearItems() {
    }
}
