/*
 * Abstract base for a top action bar binding. It holds the icon and text views and four bindable
 * values: label text, value text, icon resource and text resource. The concrete binding implements
 * the abstract setters, and each setter stores its value and schedules a rebind that pushes the
 * value into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TopActionBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    @Bindable
    public String labelText;

    @Bindable
    public String valueText;

    @Bindable
    public Integer iconResId;

    @Bindable
    public Integer textResId;

    public TopActionBarBinding(final Object _bindingComponent, final View _root, final ImageView iconView, final TextView textView) {
        // 0 local field slots: the bar does not observe any object itself.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Each setter takes a nullable value. A null resource id reaches the views as 0 in the
     * concrete binding.
     */
    public abstract void setLabelText(@Nullable final String labelText);

    public abstract void setValueText(@Nullable final String valueText);

    public abstract void setIconResource(@Nullable final Integer iconResId);

    public abstract void setTextResource(@Nullable final Integer textResId);
}
