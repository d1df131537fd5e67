/*
 * Abstract binding for an icon row with a click listener and nullable icon and text resource ids;
 * it observes nothing (0 slots), and IconValueBinding supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    public Integer iconResId;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public Integer textResId;

    public IconTextBinding(Object component, View rootView, ImageView imageView) {
        super(component, rootView, 0);
        this.imageView = imageView;
    }
}
