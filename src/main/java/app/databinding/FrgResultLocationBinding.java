/*
 * Abstract base for a location result layout. It holds the layout's buttons, content and ads
 * containers, an included top bar and two included image-label rows, plus the bindable viewModel
 * and fragment that a concrete binding reads.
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

import app.location.LocationCardFragment;
import app.location.LocationViewModel;

public abstract class FrgResultLocationBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adsContainer;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TopActionBarBinding topBar;

    @NonNull
    public final ImageLabelBinding txtLatitude;

    @NonNull
    public final ImageLabelBinding txtLongitude;

    /**
     * Bindable values that the layout expressions read. Only fragment has a setter declared here.
     */
    @Bindable
    public LocationViewModel viewModel;

    @Bindable
    public LocationCardFragment fragment;

    public FrgResultLocationBinding(final Object _bindingComponent, final View _root,
                                    final RelativeLayout adsContainer,
                                    final MaterialButton firstButton,
                                    final MaterialButton secondButton,
                                    final MaterialButton thirdButton,
                                    final LinearLayout contentLayout,
                                    final TopActionBarBinding topBar,
                                    final ImageLabelBinding txtLatitude,
                                    final ImageLabelBinding txtLongitude) {
        // The 4 is the number of local observable-field slots reserved for this binding.
        super(_bindingComponent, _root, 4);
        this.adsContainer = adsContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.topBar = topBar;
        this.txtLatitude = txtLatitude;
        this.txtLongitude = txtLongitude;
    }

    public abstract void setFragment(@Nullable final LocationCardFragment fragment);
}
