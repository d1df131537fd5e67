/*
 * Abstract binding for a result row: an icon, a clickable container and a text view, with five
 * bindable variables (icon and text resource ids, a click listener, a DataItemModel and a string
 * label). A concrete subclass must implement the five setters and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.DataItemModel;

public abstract class ResultItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView textView;

    @Bindable
    public Integer iconResId;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public Integer textResId;
    @Bindable
    public DataItemModel dataModel;
    @Bindable
    public String label;

    public ResultItemBinding(Object component, View rootView, ImageView iconView,
                             ConstraintLayout container, TextView textView) {
        // 0 observed slots: changes reach the views only through the setters.
        super(component, rootView, 0);
        this.iconView = iconView;
        this.container = container;
        this.textView = textView;
    }

    public abstract void setIconResId(@Nullable Integer iconResId);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTextResId(@Nullable Integer textResId);

    public abstract void setDataModel(@Nullable DataItemModel dataModel);

    public abstract void setLabel(@Nullable String label);
}
