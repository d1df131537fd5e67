/*
 * Concrete binding for the icon row: each setter stores its value, sets a dirty bit and requests a
 * rebind, and executeBindings later reads and clears the bits and pushes only the changed values
 * into the views. The bits are 0x01 click listener, 0x02 icon id, 0x04 text id and 0x08 full
 * invalidation; each view update fires when its own bit or 0x08 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.UiHelper;

public final class IconValueBinding extends IconTextBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView valueText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x08.
     */
    public long dirtyFlags = -1L;

    public IconValueBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // Maps three tagged views: slot 0 is the root container, 1 the image and 2 the value text.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private IconValueBinding(@Nullable DataBindingComponent component, View rootView, Object[] objs) {
        super(component, rootView, (ImageView) objs[1]);

        // mapBindings found these views by their binding tags; the tags are cleared now that the
        // views are held in fields.
        this.imageView.setTag(null);
        this.container = (ConstraintLayout) objs[0];
        this.container.setTag(null);
        this.valueText = (TextView) objs[2];
        this.valueText.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bitmask;
        // Reading and clearing the bits under the lock means a setter racing with this pass sets
        // its bit for the next pass instead of having it lost.
        synchronized (this) {
            bitmask = dirtyFlags;
            dirtyFlags = 0L;
        }

        View.OnClickListener listener = this.clickListener;
        Integer iconResId = this.iconResId;
        Integer textResId = this.textResId;

        long flagClick = 0x09;
        long flagValuePresent = 0x0A;
        long flagIconPresent = 0x0C;

        // Each mask is one variable's bit plus 0x08. Example: after setIconResId(7) the flags are
        // 0x02, so only the icon mask is non-zero and only the image is updated.
        long resultMask = bitmask & flagClick;
        int iconResult = 0;
        long iconMask = bitmask & flagValuePresent;
        if (iconMask != 0L) {
            // safeUnbox turns a null id into 0.
            iconResult = ViewDataBinding.safeUnbox(iconResId);
        }

        long textMask = bitmask & flagIconPresent;
        int textResult = 0;
        if (textMask != 0L) {
            textResult = ViewDataBinding.safeUnbox(textResId);
        }

        if (iconMask != 0L) {
            UiHelper.setImageSrc(this.imageView, iconResult);
        }

        if (resultMask != 0L) {
            this.container.setOnClickListener(listener);
        }

        if (textMask != 0L) {
            this.valueText.setText(textResult);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x08;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object source, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // The click listener has no setter of its own, so it is stored and marked here; unknown
        // ids return false.
        if (5 == variableId) {
            handled = true;
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                dirtyFlags |= 0x01;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else if (13 == variableId) {
            handled = true;
            setIconResId((Integer) value);
        } else if (14 == variableId) {
            handled = true;
            setTextResId((Integer) value);
        }
        return handled;
    }

    public final void setIconResId(@Nullable Integer iconResId) {
        this.iconResId = iconResId;
        synchronized (this) {
            dirtyFlags |= 0x02;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public final void setTextResId(@Nullable Integer textResId) {
        this.textResId = textResId;
        synchronized (this) {
            dirtyFlags |= 0x04;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
