/*
 * Declares the typed handles that a subclass fills for the contact result layout. These are the
 * ads container, the button row, the content layout and seven included item bindings, each passed
 * once to the constructor and kept in a final field. The two @Bindable fields hold the bound
 * variables. A subclass writes them through the abstract setters and reads them when it binds.
 * Callers reach views through these fields instead of looking them up by id.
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

import app.contact.result.ContactResultFragment;
import app.contact.result.ContactViewModel;

/**
 * Contact result screen: three buttons in a row and seven included item rows, bound to a fragment
 * and a view model.
 */
public abstract class FrgResultContactBinding extends ViewDataBinding {
    /**
     * Holds the ad area; no code in this class binds to it.
     */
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
     * Each item field is the binding of an included row, not a view, so its views and variables
     * are reached through that binding.
     */
    @NonNull
    public final ResultItemBinding itemOne;
    @NonNull
    public final ResultItemBinding itemTwo;
    @NonNull
    public final ResultItemBinding itemThree;
    @NonNull
    public final ResultItemBinding itemFour;
    @NonNull
    public final ResultItemBinding itemFive;
    @NonNull
    public final ResultItemBinding itemSix;
    @NonNull
    public final ResultItemBinding itemSeven;

    /**
     * The field is public and writable, but assigning it directly bypasses the setter, which by
     * its contract must request a rebind.
     */
    @Bindable
    public ContactResultFragment fragment;
    @Bindable
    public ContactViewModel viewModel;

    public FrgResultContactBinding(Object component, View rootView,
                           RelativeLayout adsContainer,
                           MaterialButton firstButton,
                           MaterialButton secondButton,
                           MaterialButton thirdButton,
                           LinearLayout contentLayout,
                           ResultItemBinding itemOne,
                           ResultItemBinding itemTwo,
                           ResultItemBinding itemThree,
                           ResultItemBinding itemFour,
                           ResultItemBinding itemFive,
                           ResultItemBinding itemSix,
                           ResultItemBinding itemSeven) {
        // 8 observed-field slots. A subclass may register only indexes below this count.
        super(component, rootView, 8);
        this.adsContainer = adsContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
    }

    /**
     * Both setters must update their field and request a rebind, or the rows and buttons keep old
     * values.
     */
    public abstract void setFragment(@Nullable ContactResultFragment fragment);

    public abstract void setViewModel(@Nullable ContactViewModel viewModel);
}
