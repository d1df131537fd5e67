/*
 * Holds the six image views of the scan screen's top bar as final fields, plus one bound click
 * listener. A subclass supplies the views through the protected constructor and implements
 * setClickListener to attach the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The scan screen's top bar: the six images of top_action_bar_scan, all sharing one click
 * listener.
 */
public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final ImageView imgAutoCopy;
    public final ImageView imgFlash;
    public final ImageView imgHistory;
    public final ImageView imgManualShot;
    public final ImageView imgSound;
    public final ImageView imgVibrate;

    /**
     * Only subclasses can read this field, and it stays null until setClickListener runs.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ImageButtonsBinding(Object component, View root, ImageView imgAutoCopy,
            ImageView imgFlash, ImageView imgHistory, ImageView imgManualShot,
            ImageView imgSound, ImageView imgVibrate) {
        // Zero observed slots: this binding watches no observables, only the listener variable.
        super(component, root, 0);
        this.imgAutoCopy = imgAutoCopy;
        this.imgFlash = imgFlash;
        this.imgHistory = imgHistory;
        this.imgManualShot = imgManualShot;
        this.imgSound = imgSound;
        this.imgVibrate = imgVibrate;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
