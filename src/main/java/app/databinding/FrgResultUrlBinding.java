/*
 * Gives typed access to the URL result page's views and keeps a UrlResultFragment and a
 * UrlViewModel for layout expressions, with both setters left abstract for a concrete subclass.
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

import app.url.UrlViewModel;
import app.url.UrlResultFragment;

/**
 * Holds the URL result page's buttons and a nested TopActionBarBinding, with two view models as bound
 * variables.
 */
public abstract class FrgResultUrlBinding extends ViewDataBinding {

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
     * Nested binding for the included top action bar, whose own views are reached through it.
     */
    @NonNull
    public final TopActionBarBinding topBar;

    @Bindable
    public UrlResultFragment mFragment;

    @Bindable
    public UrlViewModel mViewModel;

    public FrgResultUrlBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer, MaterialButton btnPositive, MaterialButton btnNegative, MaterialButton btnNeutral, LinearLayout contentLayout, TopActionBarBinding topBar) {
        // Reserves two local-field listener slots, the same count as the other result page
        // bindings.
        super(_bindingComponent, _root, 2);
        this.adsContainer = adsContainer;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.btnNeutral = btnNeutral;
        this.contentLayout = contentLayout;
        this.topBar = topBar;
    }

    /**
     * Each setter accepts null, as its annotation allows, so a variable can be cleared.
     */
    public abstract void setFragment(@Nullable UrlResultFragment Fragment);

    public abstract void setViewModel(@Nullable UrlViewModel ViewModel);
}
