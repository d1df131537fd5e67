/*
 * Concrete binding for the raw-result dialog: it fills an included top action bar and an included
 * text item from the view model's result LiveData, and wires two buttons to share or copy. Setters
 * and observer callbacks only set dirty bits and request a rebind; executeBindings then reads and
 * clears the bits, updates only what they cover, and finally runs the included bindings' own
 * pending work. The included bindings are parented to this one, so invalidation, pending checks
 * and the lifecycle owner are passed down to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.quavobex.readerqrfromimage.R;

import app.base.BaseBindingFragment;
import app.base.ImageUtils;
import app.data.RawEntity;
import app.history.dialog.RawResultFragment;
import app.history.dialog.ScanResultViewModel;
import callback.ClickCallback;

/**
 * Binds the result dialog: two included layouts, two click callbacks and the result LiveData.
 * Dirty bits: 1 included text item, 2 result LiveData value, 4 fragment, 8 viewModel, 16
 * full invalidation.
 */
public final class RawResultBinding extends FrgRawResultBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    @Nullable
    public final TopActionBarBinding topBar;
    @Nullable
    public final ClickCallback mCallback4;
    @Nullable
    public final ClickCallback mCallback5;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 16.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are 8 view slots. 0 is the root, 1 the toolbar layout and 2 the content layout.
        // 3 and 4 are the buttons, 5 and 6 the included bindings, and 7 the view with id
        // adsContainer.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(1,
                new String[]{"top_action_bar_frg_result"},
                new int[]{5},
                new int[]{R.layout.top_action_bar_frg_result});
        includedLayouts.setIncludes(2,
                new String[]{"lyt_textview_cmm"},
                new int[]{6},
                new int[]{R.layout.lyt_textview_cmm});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.adsContainer, 7);
    }

    public RawResultBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, includedLayouts, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private RawResultBinding(@Nullable DataBindingComponent component, View rootView, Object[] objs) {
        super(component, rootView, (RelativeLayout) objs[7], (MaterialButton) objs[4],
                (MaterialButton) objs[3], (LinearLayout) objs[2], (TextItemBinding) objs[6]);

        this.btnPositive.setTag(null);
        this.btnNegative.setTag(null);
        this.contentLayout.setTag(null);

        ConstraintLayout rootContainer = (ConstraintLayout) objs[0];
        rootContainer.setTag(null);

        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) objs[1];
        toolbarLayout.setTag(null);

        this.topBar = (TopActionBarBinding) objs[5];
        // Making this the containing binding sends the included bindings' rebind requests through
        // this binding, so they run in its pass.
        setContainedBinding(this.topBar);
        setContainedBinding(this.txtRawValue);

        setRootTag(rootView);

        // Callback 1 is attached to btnNegative and shares the text view as an image; callback 2
        // is attached to btnPositive and copies the raw value.
        mCallback4 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 2);

        // Sets the full-invalidation bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void handleCallback(int callbackId) {
        if (callbackId == 1) {
            BaseBindingFragment item = this.fragment;
            boolean hasItem = item != null;
            if (hasItem) {
                item.shareViewAsImage(R.id.lnText);
            }
        } else if (callbackId == 2) {
            BaseBindingFragment item = this.fragment;
            ScanResultViewModel vm = this.viewModel;
            boolean hasItem = (item != null) && (vm != null);
            if (hasItem) {
                // Copy needs fragment, view model, LiveData and value all present; if any is null
                // the click does nothing. The value is read now, so it is the latest one emitted.
                LiveData<RawEntity> liveData = vm.resultLiveData;
                hasItem = liveData != null;
                if (hasItem) {
                    RawEntity entity = liveData.getValue();
                    hasItem = entity != null;
                    if (hasItem) {
                        item.copyText(entity.rawValue);
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RawResultFragment item = this.fragment;
        ScanResultViewModel vm = this.viewModel;

        // 0x1a is 16|8|2. Date and raw text follow a full invalidation, a new view model or a new
        // LiveData value, but not fragment.
        long threadTextMask = 0x1a;
        // 0x1e is 16|8|4|2. The format label also depends on fragment, because it is computed
        // only when the fragment is set.
        long labelFlag = 0x1e & flags;
        String formatLabel = null;
        RawEntity entity = null;
        int formatValue = 0;
        String rawValue = null;
        String createDate = null;

        if (labelFlag != 0L) {
            LiveData<RawEntity> liveData = vm != null ? vm.resultLiveData : null;
            // Re-registering at slot 1 moves observation to the current view model's LiveData, or
            // drops it when that is null.
            updateLiveDataRegistration(1, liveData);

            if (liveData != null) {
                entity = liveData.getValue();
            }

            if ((flags & threadTextMask) != 0L && entity != null) {
                createDate = entity.createDate;
                rawValue = entity.rawValue;
            }

            // Without an entity the format is 0.
            formatValue = entity != null ? entity.format : 0;

            // The label is computed only when a fragment is set; otherwise it stays null and the
            // value text is cleared. Example: setFragment alone gives flags 4, so the format label
            // and data model are rebound but the date and raw text are not.
            if (item != null) {
                int noTextResId = BaseBindingFragment.NO_STRING_ID;
                formatLabel = ImageUtils.barcodeFormatName(formatValue);
            }
        }

        if ((0x10L & flags) != 0L) {
            // The listeners and the bar's icon and title never change, so they are set only on
            // full invalidation.
            this.btnPositive.setOnClickListener(this.mCallback5);
            this.btnNegative.setOnClickListener(this.mCallback4);
            this.topBar.setIconResource(R.drawable.ic_qr_code);
            this.topBar.setTextResource(R.string.text_raw_data);
        }

        if ((flags & threadTextMask) != 0L) {
            // A null entity writes null to both texts.
            this.topBar.setLabelText(createDate);
            this.txtRawValue.setLabel(rawValue);
        }

        if (labelFlag != 0L) {
            this.topBar.setValueText(formatLabel);
        }

        if ((0x14L & flags) != 0L) {
            // 0x14 is 16|4: the included item gets the fragment as its data model.
            this.txtRawValue.setDataModel(item);
        }

        // Runs after the variables above are set, so the included bindings apply the new values in
        // this same pass.
        ViewDataBinding.executeBindingsOn(topBar);
        ViewDataBinding.executeBindingsOn(txtRawValue);
    }

    // Index 0 is the included text item binding, index 1 the result live data.
    @Override
    public final boolean onFieldChange(int index, Object source, int fieldId) {
        boolean handled = false;
        if (index == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    // Bit 1 is not part of any mask in executeBindings; it only makes
                    // hasPendingBindings true until the next pass.
                    this.mDirtyFlags |= 1L;
                    handled = true;
                }
            }
        } else if (index == 1) {
            handled = onResultLiveDataChanged(fieldId);
        }
        return handled;
    }

    @Override
    public final void setFragment(@Nullable RawResultFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ScanResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public final boolean onResultLiveDataChanged(int fieldId) {
        // Field id 0 reports a new LiveData value; it sets bit 2, which rebinds the date, the raw
        // text and the format label.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included binding counts too, because it runs in this binding's
        // pass.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (txtRawValue.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The included bindings are invalidated as well, so their full bindings also run.
        topBar.invalidateAll();
        txtRawValue.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle.
        topBar.setLifecycleOwner(owner);
        txtRawValue.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;

        // Id 10 is the fragment and 17 the view model; other ids return false.
        if (10 == variableId) {
            setFragment((RawResultFragment) value);
            handled = true;
        } else if (17 == variableId) {
            setViewModel((ScanResultViewModel) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
