/*
 * Gives typed access to the text result page's views and keeps a ResultFragment and a
 * ResultViewModel for layout expressions, with both setters left abstract for a concrete subclass.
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

import app.result.ResultFragment;
import app.result.ResultViewModel;

/**
 * Holds the text result page's buttons and a nested TextItemBinding, with a fragment and a view
 * model as bound variables.
 */
public abstract class FrgResultTextBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adsContainer;

    @NonNull
    public final MaterialButton btnPositive;

    @NonNull
    public final MaterialButton btnNegative;

    @NonNull
    public final MaterialButton btnNeutral;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Nested binding for the included text item; its views are reached through this object.
     */
    @NonNull
    public final TextItemBinding txtDisplayValue;

    @Bindable
    public ResultFragment mFragment;

    @Bindable
    public ResultViewModel mViewModel;

    public FrgResultTextBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer, MaterialButton btnPositive, MaterialButton btnNegative, MaterialButton btnNeutral, LinearLayout contentLayout, TextItemBinding txtDisplayValue) {
        // Two local-field listener slots are reserved, so the subclass can observe up to two
        // observable values.
        super(_bindingComponent, _root, 2);
        this.adsContainer = adsContainer;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.btnNeutral = btnNeutral;
        this.contentLayout = contentLayout;
        this.txtDisplayValue = txtDisplayValue;
    }

    /**
     * The fragment and view model have separate setters, so each can be supplied or replaced
     * alone.
     */
    public abstract void setFragment(@Nullable ResultFragment fragment);

    public abstract void setViewModel(@Nullable ResultViewModel viewModel);
}
