/*
 * Declares the views of the phone result layout for a subclass: the ad container, three buttons,
 * the content list and the included top bar are final and set once. mFragment and mViewModel
 * change through the two abstract setters, which the subclass implements to store the value and
 * schedule a rebind.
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

import app.phone.PhoneCardFragment;
import app.phone.PhoneViewModel;

@SuppressWarnings({"NullableProblems"})
public abstract class FrgResultPhoneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsContainer;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialButton btnTertiary;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TopActionBarBinding topBar;

  // Set by setVariable id 10 in the subclass and read both when binding and on clicks.
  @Bindable
  public PhoneCardFragment mFragment;

  // Variable id 17; its phoneData supplies the values shown.
  @Bindable
  public PhoneViewModel mViewModel;

  public FrgResultPhoneBinding(Object _bindingComponent, View _root,
      RelativeLayout adsContainer, MaterialButton btnPrimary, MaterialButton btnSecondary,
      MaterialButton btnTertiary, LinearLayout contentLayout, TopActionBarBinding topBar) {
    // This reserves two observed slots: 0 for topBar and 1 for the phoneData LiveData of
    // mViewModel.
    super(_bindingComponent, _root, 2);
    this.adsContainer = adsContainer;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnTertiary = btnTertiary;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
  }

  public abstract void setFragment(@Nullable PhoneCardFragment fragment);

  public abstract void setViewModel(@Nullable PhoneViewModel viewModel);

}
