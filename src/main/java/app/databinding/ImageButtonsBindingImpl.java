/*
 * Child binding that installs one View.OnClickListener on all six image views of the included
 * button row. A parent such as CameraScanBindingImpl sets the listener through setClickListener
 * and later runs this binding through executeBindingsOn. mDirtyFlags, guarded by
 * synchronized(this), records whether a full pass (0x2) or a listener change (0x1) is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public final class ImageButtonsBindingImpl extends ImageButtonsBinding  {

    public long mDirtyFlags = -1L;

    public ImageButtonsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are 7 slots and no include or id tables, so the root and the six images are all
        // found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ImageButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.imgAutoCopy.setTag(null);
        this.imgFlash.setTag(null);
        this.imgHistory.setTag(null);
        this.imgManualShot.setTag(null);
        this.imgSound.setTag(null);
        this.imgVibrate.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass after every view is untagged and assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 (clickListener) matches the one setClickListener notifies.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying id 5 keeps observers of the bindable property in step with the stored
        // listener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no child or data change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a concurrent setClickListener set a bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;


        // 0x3 covers both bits, so a full pass or a new listener reassigns all six views at once;
        // a null listener leaves them with no click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgAutoCopy.setOnClickListener(clickListener);
            this.imgFlash.setOnClickListener(clickListener);
            this.imgHistory.setOnClickListener(clickListener);
            this.imgManualShot.setOnClickListener(clickListener);
            this.imgSound.setOnClickListener(clickListener);
            this.imgVibrate.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): BuildVersionInt::1
    flag mapping end*/
}
