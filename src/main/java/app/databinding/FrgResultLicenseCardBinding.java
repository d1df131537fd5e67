/*
 * Gives a subclass typed handles to the license card result layout. These are an ads container,
 * the two buttons, a top bar include and one label include per card field, each passed once to the
 * constructor and kept final. mFragment and mViewModel are the bound variables and stay null until
 * they are set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.license.LicenseCardFragment;
import app.license.LicenseViewModel;

/**
 * Base for a result screen with ok and cancel buttons, a top bar include and thirteen label
 * includes.
 */
public abstract class FrgResultLicenseCardBinding extends ViewDataBinding {

  @Bindable
  public LicenseCardFragment mFragment;

  @Bindable
  public LicenseViewModel mViewModel;

  /**
   * The ads container is stored here, but nothing in this class touches it.
   */
  @NonNull
  public final RelativeLayout adsContainer;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TopActionBarBinding topBar;

  /**
   * The label fields, and the constructor parameters that feed them, are in alphabetical order. A
   * subclass must pass the includes in exactly this sequence. All thirteen share one type, so the
   * compiler cannot catch a swap, and a field would silently get the wrong row.
   */
  @NonNull
  public final LabelTextBinding txtBirthDate;

  @NonNull
  public final LabelTextBinding txtCity;

  @NonNull
  public final LabelTextBinding txtCountry;

  @NonNull
  public final LabelTextBinding txtExpiryDate;

  @NonNull
  public final LabelTextBinding txtFirstName;

  @NonNull
  public final LabelTextBinding txtGender;

  @NonNull
  public final LabelTextBinding txtIssueDate;

  @NonNull
  public final LabelTextBinding txtLastName;

  @NonNull
  public final LabelTextBinding txtLicenseNumber;

  @NonNull
  public final LabelTextBinding txtMiddleName;

  @NonNull
  public final LabelTextBinding txtState;

  @NonNull
  public final LabelTextBinding txtStreet;

  @NonNull
  public final LabelTextBinding txtZip;

  /**
   * The constructor is positional: adsContainer, okButton, cancelButton and topBar come first,
   * then the thirteen labels, and each is stored as given.
   */
  public FrgResultLicenseCardBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer,
      MaterialButton okButton, MaterialButton cancelButton, TopActionBarBinding topBar,
      LabelTextBinding txtBirthDate, LabelTextBinding txtCity, LabelTextBinding txtCountry,
      LabelTextBinding txtExpiryDate, LabelTextBinding txtFirstName, LabelTextBinding txtGender,
      LabelTextBinding txtIssueDate, LabelTextBinding txtLastName, LabelTextBinding txtLicenseNumber,
      LabelTextBinding txtMiddleName, LabelTextBinding txtState, LabelTextBinding txtStreet,
      LabelTextBinding txtZip) {
    // There are 15 local field slots, so observed ids must stay within 0–14.
    super( _bindingComponent, _root, 15 );
    this.adsContainer = adsContainer;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
    this.topBar = topBar;
    this.txtBirthDate = txtBirthDate;
    this.txtCity = txtCity;
    this.txtCountry = txtCountry;
    this.txtExpiryDate = txtExpiryDate;
    this.txtFirstName = txtFirstName;
    this.txtGender = txtGender;
    this.txtIssueDate = txtIssueDate;
    this.txtLastName = txtLastName;
    this.txtLicenseNumber = txtLicenseNumber;
    this.txtMiddleName = txtMiddleName;
    this.txtState = txtState;
    this.txtStreet = txtStreet;
    this.txtZip = txtZip;
  }

  /**
   * Both setters take null, which leaves the card with no fragment or model to read from.
   */
  public abstract void setFragment(@Nullable LicenseCardFragment Fragment);
  public abstract void setViewModel(@Nullable LicenseViewModel ViewModel);
}
