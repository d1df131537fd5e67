/*
 * Declares the views of the raw scan result page and two bound variables, a RawResultFragment and
 * a ScanResultViewModel, whose setters are left abstract for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.history.dialog.RawResultFragment;
import app.history.dialog.ScanResultViewModel;

/**
 * Holds two buttons, a content layout and a nested TextItemBinding, with a fragment and a view
 * model as bound variables.
 */
public abstract class FrgRawResultBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adsContainer;

    @NonNull
    public final MaterialButton btnPositive;

    @NonNull
    public final MaterialButton btnNegative;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Nested binding for the included text item layout, so that layout's own views are reached
     * through this object rather than directly.
     */
    @NonNull
    public final TextItemBinding txtRawValue;

    @Bindable
    public RawResultFragment fragment;

    @Bindable
    public ScanResultViewModel viewModel;

    public FrgRawResultBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer, MaterialButton btnPositive, MaterialButton btnNegative, LinearLayout contentLayout, TextItemBinding txtRawValue) {
        // Reserves two local-field listener slots, unlike the list bindings here that pass zero,
        // so up to two observable values can be watched for changes.
        super(_bindingComponent, _root, 2);
        this.adsContainer = adsContainer;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.contentLayout = contentLayout;
        this.txtRawValue = txtRawValue;
    }

    public abstract void setFragment(@Nullable RawResultFragment fragment);

    public abstract void setViewModel(@Nullable ScanResultViewModel viewModel);
}
