/*
 * Keeps typed handles for the Wi-Fi result layout, set once from the subclass constructor. These
 * are the ads container, three buttons, the content layout, a TabLayout and three included
 * bindings. mFragment and mViewModel are the bound variables; they start null and change through
 * the abstract setters that a subclass implements.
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
import com.google.android.material.tabs.TabLayout;

import app.wifiresult.WifiResultFragment;
import app.wifiresult.WifiResultViewModel;

/**
 * Holds the buttons, a TabLayout and three included bindings, with a fragment and a view model as
 * bound variables.
 */
public abstract class FrgResultWifiBinding extends ViewDataBinding {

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
     * Unlike the included bindings, this is a plain widget that can be used directly.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * topBar, itemOne and itemTwo are bindings of included layouts, not views.
     */
    @NonNull
    public final TopActionBarBinding topBar;

    @NonNull
    public final ImageLabelBinding itemOne;

    @NonNull
    public final ImageLabelBinding itemTwo;

    @Bindable
    public WifiResultFragment mFragment;

    @Bindable
    public WifiResultViewModel mViewModel;

    /**
     * Argument order matters. The three buttons share one type, and so do itemOne and itemTwo, so
     * a swapped pair still compiles but binds the wrong view.
     */
    public FrgResultWifiBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer, MaterialButton btnPositive, MaterialButton btnNegative, MaterialButton btnNeutral, LinearLayout contentLayout, TabLayout tabLayout, TopActionBarBinding topBar, ImageLabelBinding itemOne, ImageLabelBinding itemTwo) {
        // 4 observable field slots are reserved for this binding.
        super(_bindingComponent, _root, 4);
        this.adsContainer = adsContainer;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.btnNeutral = btnNeutral;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
    }

    /**
     * Either setter may receive null, so the binding code must handle a missing fragment or model.
     */
    public abstract void setFragment(@Nullable WifiResultFragment Fragment);

    public abstract void setViewModel(@Nullable WifiResultViewModel ViewModel);
}
