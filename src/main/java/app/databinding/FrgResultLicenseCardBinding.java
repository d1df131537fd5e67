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

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TopActionBarBinding topBar;

  @NonNull
  public final LabelTextBinding label1;

  @NonNull
  public final LabelTextBinding label2;

  @NonNull
  public final LabelTextBinding label3;

  @NonNull
  public final LabelTextBinding label4;

  @NonNull
  public final LabelTextBinding label5;

  @NonNull
  public final LabelTextBinding label6;

  @NonNull
  public final LabelTextBinding label7;

  @NonNull
  public final LabelTextBinding label8;

  @NonNull
  public final LabelTextBinding label9;

  @NonNull
  public final LabelTextBinding label10;

  @NonNull
  public final LabelTextBinding label11;

  @NonNull
  public final LabelTextBinding label12;

  @NonNull
  public final LabelTextBinding label13;

  public FrgResultLicenseCardBinding(Object _bindingComponent, View _root, RelativeLayout root,
      MaterialButton okButton, MaterialButton cancelButton, TopActionBarBinding topBar,
      LabelTextBinding label1, LabelTextBinding label2, LabelTextBinding label3,
      LabelTextBinding label4, LabelTextBinding label5, LabelTextBinding label6,
      LabelTextBinding label7, LabelTextBinding label8, LabelTextBinding label9,
      LabelTextBinding label10, LabelTextBinding label11, LabelTextBinding label12,
      LabelTextBinding label13) {
    // There are 15 local field slots, so observed ids must stay within 0–14.
    super( _bindingComponent, _root, 15 );
    this.root = root;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
    this.topBar = topBar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
  }

  public abstract void setFragment(@Nullable LicenseCardFragment Fragment);
  public abstract void setViewModel(@Nullable LicenseViewModel ViewModel);
}
