/*
 * Binds the favorites list layout, whose root is a NestedScrollView. The constructor maps four
 * slots by id, hands the ad container, list and empty text to the base class and requests a full
 * bind. executeBindings has no expression to apply and only clears the dirty bits. setVariable
 * accepts a FavoriteFragment under id 10 without storing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavobex.readerqrfromimage.R;

import app.favorites.FavoriteFragment;

public final class ListFragmentBindingImpl extends ListFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is found by id. Slot 2 (id rcvFavorite) becomes rcvList and
        // slot 3 (id adsContainer) becomes adsContainer.
        sViewsWithIds.put(R.id.txtEmpty, 1);
        sViewsWithIds.put(R.id.rcvFavorite, 2);
        sViewsWithIds.put(R.id.adsContainer, 3);
    }

    public long mDirtyFlags = -1L;

    public ListFragmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The slot count is 4: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup from that view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x2 is used; hasPendingBindings stays true until the
                // next executeBindings clears it.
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
        // The same id 10 is cast to HistoryFragment in the history list binding, so the object
        // passed must match the layout this binding came from, or the cast throws.
        if (10 == variableId) {
            // accepted but not bound to any view
            FavoriteFragment fragment = (FavoriteFragment) variable;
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
            mDirtyFlags = 0;
        }
    }
}
