/*
 * Declares the abstract binding for a label layout: a container, a text view and three bindable
 * variables. ImageLabelBindingImpl fills text, model and titleRes from its own title, model and
 * subtitle resource through setText, setModel and setTitleRes. A concrete subclass must implement
 * those setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.DataItemModel;

/**
 * Holds a container and a label, and exposes text, model and title resource variables.
 */
public abstract class LabelTextBinding extends ViewDataBinding {

  @Bindable
  public String text;

  @Bindable
  public DataItemModel model;

  @Bindable
  public Integer titleRes;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  public LabelTextBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      TextView label) {
    // A local field count of 0 means no observable fields are tracked for this layout.
    super( _bindingComponent, _root, 0 );
    this.container = container;
    this.label = label;
  }

  public abstract void setText(@Nullable String Text);
  public abstract void setModel(@Nullable DataItemModel Model);
  public abstract void setTitleRes(@Nullable Integer TitleRes);
}
