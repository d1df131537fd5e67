package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The scan screen's top bar: boundImageN is slot N of top_action_bar_scan (1 imgFlash,
 * 2 imgVibrate, 3 imgSound, 4 imgAutoCopy, 5 imgManualShot, 6 imgHistory), all sharing one click
 * listener.
 */
public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final ImageView boundImage4;
    public final ImageView boundImage1;
    public final ImageView boundImage6;
    public final ImageView boundImage5;
    public final ImageView boundImage3;
    public final ImageView boundImage2;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected ImageButtonsBinding(Object component, View root, ImageView boundImage4,
            ImageView boundImage1, ImageView boundImage6, ImageView boundImage5,
            ImageView boundImage3, ImageView boundImage2) {
        super(component, root, 0);
        this.boundImage4 = boundImage4;
        this.boundImage1 = boundImage1;
        this.boundImage6 = boundImage6;
        this.boundImage5 = boundImage5;
        this.boundImage3 = boundImage3;
        this.boundImage2 = boundImage2;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
