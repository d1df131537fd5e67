/*
 * Gives a subclass typed access to the event result layout. The constructor stores each view and
 * included binding once in a final field. mViewModel and mFragment are the two bound variables,
 * and they change only through the abstract setters that a subclass implements.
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

import app.event.EventViewModel;
import app.event.EventResultFragment;

/**
 * Base for a result screen with an ad container, ok, cancel and email buttons, a content layout, a top
 * bar include and six image-label row includes.
 */
public abstract class FrgResultEventBinding extends ViewDataBinding {

  /**
   * Starts null, like mFragment, and stays null until setViewModel runs, so any binding that reads
   * it must allow a null model.
   */
  @Bindable
  public EventViewModel mViewModel;

  @Bindable
  public EventResultFragment mFragment;

  @NonNull
  public final RelativeLayout adsContainer;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TopActionBarBinding topBar;

  /**
   * The six item fields are included-row bindings, so changing what a row shows means setting that
   * binding's own variables.
   */
  @NonNull
  public final ImageLabelBinding itemOne;

  @NonNull
  public final ImageLabelBinding itemTwo;

  @NonNull
  public final ImageLabelBinding itemThree;

  @NonNull
  public final ImageLabelBinding itemFour;

  @NonNull
  public final ImageLabelBinding itemFive;

  @NonNull
  public final ImageLabelBinding itemSix;

  public FrgResultEventBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer,
      MaterialButton okButton, MaterialButton cancelButton, MaterialButton emailButton,
      LinearLayout contentLayout, TopActionBarBinding topBar, ImageLabelBinding itemOne,
      ImageLabelBinding itemTwo, ImageLabelBinding itemThree, ImageLabelBinding itemFour,
      ImageLabelBinding itemFive, ImageLabelBinding itemSix) {
    // There are 8 local field slots. Ids passed to updateRegistration or
    // updateLiveDataRegistration must stay within 0–7.
    super( _bindingComponent, _root, 8 );
    this.adsContainer = adsContainer;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
    this.emailButton = emailButton;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
  }

  /**
   * Both setters accept null, so a subclass has to clear or skip any binding that reads a variable
   * while it is null.
   */
  public abstract void setViewModel(@Nullable EventViewModel ViewModel);
  public abstract void setFragment(@Nullable EventResultFragment Fragment);
}
