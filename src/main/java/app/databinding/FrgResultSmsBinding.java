/*
 * Declares the views of the SMS result layout for a subclass, with the same ad container, buttons,
 * content list and top bar as the phone result binding. Unlike that binding, both included
 * ImageLabelBinding rows, txtPhoneNumber and txtMessage, are fields of this base class.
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

import app.sms.SmsResultFragment;
import app.sms.SmsViewModel;

/**
 * Views are final and set once from the subclass; mFragment and mViewModel change through the
 * abstract setters below.
 */
@SuppressWarnings({"NullableProblems"})
public abstract class FrgResultSmsBinding extends ViewDataBinding {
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

  // Nested bindings for included layouts; the subclass passes in the bound objects, not raw views.
  @NonNull
  public final ImageLabelBinding txtPhoneNumber;

  @NonNull
  public final ImageLabelBinding txtMessage;

  @Bindable
  public SmsResultFragment mFragment;

  @Bindable
  public SmsViewModel mViewModel;

  public FrgResultSmsBinding(Object _bindingComponent, View _root,
      RelativeLayout adsContainer, MaterialButton btnPrimary, MaterialButton btnSecondary,
      MaterialButton btnTertiary, LinearLayout contentLayout, TopActionBarBinding topBar,
      ImageLabelBinding txtPhoneNumber, ImageLabelBinding txtMessage) {
    // The 4 reserves four observed slots, numbered 0 to 3, for the subclass's onFieldChange.
    super(_bindingComponent, _root, 4);
    this.adsContainer = adsContainer;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnTertiary = btnTertiary;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtMessage = txtMessage;
  }

  public abstract void setFragment(@Nullable SmsResultFragment fragment);

  public abstract void setViewModel(@Nullable SmsViewModel viewModel);

}
