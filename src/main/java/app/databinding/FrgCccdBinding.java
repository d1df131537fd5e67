/*
 * Declares the fields for a data-binding layout's result screen: an ads container, three buttons,
 * eight included label rows, and the fragment and view model variables. The constructor stores
 * each view and row binding exactly as it is passed. A concrete subclass must supply the two
 * setters. Apart from the two variables, every field is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.idcard.IdCardViewModel;
import app.idcard.IdCardResultFragment;

/**
 * Holds three buttons and eight included LabelTextBinding rows, with two view models as bound
 * variables.
 */
public abstract class FrgCccdBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adsContainer;

    /**
     * btnOne, btnTwo and btnThree share one type, so the constructor's parameter order alone
     * decides which view each field holds.
     */
    @NonNull
    public final MaterialButton btnOne;

    @NonNull
    public final MaterialButton btnTwo;

    @NonNull
    public final MaterialButton btnThree;

    /**
     * Each item field is the binding of an included row, not a view. The row's views are reached
     * through that binding.
     */
    @NonNull
    public final LabelTextBinding itemOne;

    @NonNull
    public final LabelTextBinding itemTwo;

    @NonNull
    public final LabelTextBinding itemThree;

    @NonNull
    public final LabelTextBinding itemFour;

    @NonNull
    public final LabelTextBinding itemFive;

    @NonNull
    public final LabelTextBinding itemSix;

    @NonNull
    public final LabelTextBinding itemSeven;

    @NonNull
    public final LabelTextBinding itemEight;

    @Bindable
    public IdCardResultFragment mFragment;

    @Bindable
    public IdCardViewModel mViewModel;

    /**
     * All eight rows share the LabelTextBinding type. Swapping two arguments still compiles but
     * silently swaps which field holds which row, so callers must pass them in item order.
     */
    public FrgCccdBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer, MaterialButton btnOne, MaterialButton btnTwo, MaterialButton btnThree, LabelTextBinding itemOne, LabelTextBinding itemTwo, LabelTextBinding itemThree, LabelTextBinding itemFour, LabelTextBinding itemFive, LabelTextBinding itemSix, LabelTextBinding itemSeven, LabelTextBinding itemEight) {
        // 9 is the number of observable fields this binding can watch.
        super(_bindingComponent, _root, 9);
        this.adsContainer = adsContainer;
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
    }

    public abstract void setFragment(@Nullable IdCardResultFragment Fragment);

    public abstract void setViewModel(@Nullable IdCardViewModel ViewModel);
}
