/*
 * Abstract binding for a text row with a container and a text view, driven by a DataItemModel and
 * a string label. It observes nothing (0 slots). TextActionsBinding implements the two setters,
 * and RawResultBinding drives its included row through them.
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

public abstract class TextItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView textView;

    @Bindable
    public DataItemModel dataModel;
    @Bindable
    public String label;

    public TextItemBinding(Object component, View rootView, ConstraintLayout container,
                           TextView textView) {
        super(component, rootView, 0);
        this.container = container;
        this.textView = textView;
    }

    public abstract void setDataModel(@Nullable DataItemModel dataModel);

    public abstract void setLabel(@Nullable String label);
}
