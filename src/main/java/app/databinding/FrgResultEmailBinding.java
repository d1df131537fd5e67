/*
 * Abstract data-binding base for an email result screen. It holds an ads container, three buttons,
 * a content layout and four included bindings (a top action bar and three image-label items), plus
 * bindable EmailResultFragment and EmailViewModel variables. The constructor only stores the views
 * it is given; a concrete subclass does the view mapping and binding logic and implements the two
 * setters.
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

import app.email.result.EmailResultFragment;
import app.email.result.EmailViewModel;

public abstract class FrgResultEmailBinding extends ViewDataBinding {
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
    /**
     * Included layouts are held as their own bindings, so their inner views are reached through
     * these objects rather than as fields here.
     */
    @NonNull
    public final TopActionBarBinding topBar;
    @NonNull
    public final ImageLabelBinding itemOne;
    @NonNull
    public final ImageLabelBinding itemTwo;
    @NonNull
    public final ImageLabelBinding itemThree;

    @Bindable
    public EmailResultFragment fragment;
    @Bindable
    public EmailViewModel viewModel;

    public FrgResultEmailBinding(Object component, View rootView,
                                 RelativeLayout adsContainer,
                                 MaterialButton firstButton, MaterialButton secondButton,
                                 MaterialButton thirdButton, LinearLayout contentLayout,
                                 TopActionBarBinding topBar, ImageLabelBinding itemOne,
                                 ImageLabelBinding itemTwo, ImageLabelBinding itemThree) {
        // The 5 sizes the table of observed objects, so a subclass may register up to five
        // observables, at indices 0 to 4.
        super(component, rootView, 5);
        this.adsContainer = adsContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.topBar = topBar;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
    }

    public abstract void setFragment(@Nullable EmailResultFragment fragment);

    public abstract void setViewModel(@Nullable EmailViewModel viewModel);
}
