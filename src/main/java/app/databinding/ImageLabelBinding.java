/*
 * Declares the abstract binding for a row with an icon view and four bindable variables.
 * ImageLabelBindingImpl stores their values and implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.DataItemModel;

/**
 * Holds an icon and exposes icon resource, subtitle resource, model and title variables.
 */
public abstract class ImageLabelBinding extends ViewDataBinding {

  /**
   * Each bindable field keeps the last value its setter received, and executeBindings in the
   * subclass reads it from there.
   */
  @Bindable
  public Integer mIconRes;

  @Bindable
  public Integer mSubtitleRes;

  @Bindable
  public DataItemModel mModel;

  @Bindable
  public String mTitle;

  @NonNull
  public final ImageView icon;

  public ImageLabelBinding(Object _bindingComponent, View _root, ImageView icon) {
    // Passes a local field count of 0, so no observable fields are tracked.
    super( _bindingComponent, _root, 0 );
    this.icon = icon;
  }

  public abstract void setModel(@Nullable DataItemModel Model);
  public abstract void setIconRes(@Nullable Integer IconRes);
  public abstract void setSubtitleRes(@Nullable Integer SubtitleRes);
  public abstract void setTitle(@Nullable String Title);
}
