/*
 * Binds a native ad list item whose root is a LinearLayout wrapping the NativeAdView. The
 * constructor maps eight slots and hands the body, headline, icon and ad view to the base class.
 * It type-checks the title, icon card and text row by casting, then requests a full bind.
 * executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavobex.readerqrfromimage.R;

public final class NativeAdItemBindingImpl extends NativeAdItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.adTitle, 2);
        sViewsWithIds.put(R.id.cardIcon, 3);
        sViewsWithIds.put(R.id.adIcon, 4);
        sViewsWithIds.put(R.id.lnAdTextLine, 5);
        sViewsWithIds.put(R.id.adHeadLine, 6);
        // All seven children are found by id; slots 1 to 7 follow this table, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.adBody, 7);
    }

    public long mDirtyFlags = -1L;

    public NativeAdItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The slot count is 8: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private NativeAdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
            );
        // these views have no field; they are only cast to check their types
        android.widget.TextView adTitle = (android.widget.TextView) bindings[2];
        androidx.cardview.widget.CardView cardIcon = (androidx.cardview.widget.CardView) bindings[3];
        android.widget.LinearLayout lnAdTextLine = (android.widget.LinearLayout) bindings[5];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any id is reported as set while nothing is stored, as this binding has no bindable
        // fields.
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the bits is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
}
