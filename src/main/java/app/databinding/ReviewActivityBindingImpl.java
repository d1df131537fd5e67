/*
 * Binds the review screen's back button to the bound ReviewActivity. The constructor maps seven
 * slots, creates one ClickCallback with this binding as its handler and requests a full bind.
 * executeBindings attaches that callback to btnBack on a full rebind. handleCallback reads
 * mActivity each time it runs and calls onBackPressed on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.quavobex.readerqrfromimage.R;

public final class ReviewActivityBindingImpl extends ReviewActivityBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.btnClear, 4);
        sViewsWithIds.put(R.id.vpgReview, 5);
        // btnBack in slot 1 is missing from this table, so it is found through its binding tag,
        // which the constructor clears.
        sViewsWithIds.put(R.id.bottomNavigation, 6);
    }
    @Nullable
    public final ClickCallback mCallback1;

    public long mDirtyFlags = -1L;

    public ReviewActivityBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ReviewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // the toolbar has no field; it is only cast to check its type
        androidx.constraintlayout.widget.ConstraintLayout toolbar = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.btnBack.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The callback exists before this call, so the first executeBindings has a non-null
        // listener to attach.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a changed activity and 0x2 the full rebind, as the flag mapping at
                // the end records.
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
        if (1 == variableId) {
            setActivity((com.quavobex.readerqrfromimage.presentation.review.ReviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(@Nullable com.quavobex.readerqrfromimage.presentation.review.ReviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only 0x1 is set here, and executeBindings does not act on it: the listener already
            // in place reads the new activity itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, so the first pass attaches the listener; a later
        // setActivity leaves 0x1, and 0x1 & 0x2 = 0 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void handleCallback(int sourceId) {
        // Copied into a local once, so the null check and the call use the same reference even if
        // setActivity runs in between.
        com.quavobex.readerqrfromimage.presentation.review.ReviewActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;



        // The flag is true when an activity is bound; when none is bound, the click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // sourceId is not consulted, so any source routed here leads to this back action.
            activity.onBackPressed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
