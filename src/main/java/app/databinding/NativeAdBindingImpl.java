/*
 * Binds a native ad layout whose root is the NativeAdView. The constructor maps five slots and
 * keeps only the root as a field. It checks the types of the icon card, media view, headline and
 * body by casting, then requests a full bind. With no expressions, executeBindings just clears the
 * dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavobex.readerqrfromimage.R;

public final class NativeAdBindingImpl extends NativeAdBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardIcon, 1);
        sViewsWithIds.put(R.id.mediaView, 2);
        sViewsWithIds.put(R.id.adHeadLine, 3);
        // All four children are found by id; slot 0 is the root itself.
        sViewsWithIds.put(R.id.adBody, 4);
    }

    public long mDirtyFlags = -1L;

    public NativeAdBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            );
        // these views have no field; they are only cast to check their types
        android.widget.TextView adBody = (android.widget.TextView) bindings[4];
        android.widget.TextView adHeadLine = (android.widget.TextView) bindings[3];
        androidx.cardview.widget.CardView cardIcon = (androidx.cardview.widget.CardView) bindings[1];
        com.google.android.gms.ads.nativead.MediaView mediaView = (com.google.android.gms.ads.nativead.MediaView) bindings[2];
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here: the full-rebind bit.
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
        // Returns true for any id and stores nothing, since this binding has no bindable fields.
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change callback ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the bits makes hasPendingBindings report false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
