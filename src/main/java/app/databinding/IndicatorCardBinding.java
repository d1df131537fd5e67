/*
 * Concrete binding for the result card: it keeps the favourite toggle in step with the view
 * model's history LiveData and dismisses the dialog from the close button. The LiveData is
 * observed in slot 0; a value change arrives through onFieldChange, sets a dirty bit, and the next
 * executeBindings re-reads the entity. The bits are 0x01 LiveData value, 0x02 fragment, 0x04 view
 * model and 0x08 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavobex.readerqrfromimage.R;

import app.history.dialog.HistoryViewModel;
import app.history.dialog.ResultDetailFragment;
import app.data.HistoryEntity;
import callback.ClickCallback;

public final class IndicatorCardBinding extends FrgResultBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIds;

    @Nullable
    public final ClickCallback callbackRef;
    public long dirtyFlags = -1L;

    static {
        // Views found by id only: 3 cardIndicator, 4 the tab strip, 5 viewBlue and 6 the pager;
        // slots 0 to 2 are found by binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardIndicator, 3);
        viewIds.put(R.id.tabIndicator, 4);
        viewIds.put(R.id.viewBlue, 5);
        viewIds.put(R.id.vpgResult, 6);
    }

    public IndicatorCardBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private IndicatorCardBinding(@Nullable DataBindingComponent component, View rootView, Object[] mapped) {
        super(component, rootView,
                (AppCompatToggleButton) mapped[2],
                (ImageButton) mapped[1],
                (TabLayout) mapped[4],
                (ViewPager2) mapped[6]);

        this.toggleButton.setTag(null);
        this.closeButton.setTag(null);
        // Slot 0 is the root layout; it is untagged but not kept in a field.
        ConstraintLayout layout = (ConstraintLayout) mapped[0];
        layout.setTag(null);

        setRootTag(rootView);
        // The only callback uses id 1, and handleCallback ignores the id.
        callbackRef = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bitmask;
        synchronized (this) {
            bitmask = dirtyFlags;
            dirtyFlags = 0L;
        }

        HistoryViewModel viewModel = this.viewModel;
        boolean isFavorite = false;

        // 0x0D is 0x08|0x04|0x01: the toggle is rebound on full invalidation, a new view model or
        // a new LiveData value, but not for a new fragment. With no view model, LiveData or value
        // it is set unchecked.
        long modelMask = 0x0D;
        if ((bitmask & modelMask) != 0L) {
            LiveData<HistoryEntity> liveData = viewModel != null ? viewModel.historyLiveData : null;
            // Re-registering each time moves observation to the current view model's LiveData, or
            // drops it when that is null.
            updateLiveDataRegistration(0, liveData);

            if (liveData != null) {
                HistoryEntity entity = liveData.getValue();
                if (entity != null) {
                    isFavorite = entity.isFavorite;
                }
            }
        }

        if ((bitmask & modelMask) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, isFavorite);
        }

        if ((bitmask & 0x08) != 0L) {
            // callbackRef never changes, so the listener is attached only on full invalidation.
            this.closeButton.setOnClickListener(callbackRef);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object source, int fieldId) {
        boolean handled = false;
        if (index == 0) {
            // Field id 0 is how a LiveData change is reported for slot 0. Example: the entity
            // changes to a favourite, bit 0x01 is set, and the next pass checks the toggle without
            // touching the close listener.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x01;
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public final void handleCallback(int callbackId) {
        // The fragment is read at click time, so a later setFragment takes effect without a
        // rebind; a null fragment makes the click do nothing.
        ResultDetailFragment fragment = this.fragment;
        boolean hasFragment = fragment != null;
        if (hasFragment) {
            fragment.dismiss();
        }
    }

    @Override
    public final void setFragment(@Nullable ResultDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No view reads the fragment, so this bit alone leaves executeBindings with nothing to
            // update.
            dirtyFlags |= 0x02;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable HistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x04;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x08;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        if (10 == variableId) {
            handled = true;
            setFragment((ResultDetailFragment) value);
        } else if (17 == variableId) {
            handled = true;
            setViewModel((HistoryViewModel) value);
        }
        return handled;
    }
}
