/*
 * Shows four values on a top action bar: a label text, a value text, an icon resource and a text
 * resource. Each setter stores its value in a field of the parent class, ORs one bit into
 * dirtyFlags under the object lock, notifies the property id and asks for a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose values changed.
 * invalidateAll sets bit 0x20, which every check mask includes, so a full pass updates all four
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavobex.readerqrfromimage.R;

import adapter.UiHelper;

public final class AnimatedLabelBinding extends TopActionBarBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex;

    @NonNull
    public final LinearLayout labelContainer;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    static {
        viewIdIndex = new SparseIntArray();
        // Only lytAni needs an id lookup, and it goes to slot 6 of the seven that mapBindings
        // fills. Slots 0 to 5 are the root, the icon, the text, the container and the two label
        // texts, and each is taken in the constructor below. Slot 6 is not kept in a field.
        viewIdIndex.put(R.id.lytAni, 6);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    public AnimatedLabelBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The seven slots match the seven entries described at viewIdIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private AnimatedLabelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 1 and 2 become the parent's iconView and textView. Slot 0 is the root layout. Each
        // view's tag is cleared once the view has been captured.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelContainer = (LinearLayout) bindings[3];
        this.labelContainer.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[5];
        this.valueView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so all views are filled without any setter being called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the same lock the setters use means a bit set while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String labelText_ = this.labelText;
        final String valueText_ = this.valueText;
        final Integer iconResId = this.iconResId;
        final Integer textResId = this.textResId;

        // These stay 0 unless their bit is set. safeUnbox also gives 0 for a null Integer, so a
        // null iconResId reaches setImageResource as 0.
        int unboxediconResId_ = 0;
        int unboxedtextResId = 0;

        // Each mask pairs one setter bit with the full-rebind bit 0x20. After setValueText alone
        // the flags are 0x4, so only the 0x24 check passes and only valueView is touched. After
        // invalidateAll the flags are 0x20, so all four checks pass.
        final boolean labelTextJavaLangObjectNull = (dirtyFlags & 0x21L) != 0;
        final boolean valueTextJavaLangObjectNull = (dirtyFlags & 0x24L) != 0;
        final boolean unboxediconResIdJavaLangObjectType = (dirtyFlags & 0x28L) != 0;
        final boolean unboxedtextResIdJavaLangObjectType = (dirtyFlags & 0x30L) != 0;
        if (unboxediconResIdJavaLangObjectType) {
            unboxediconResId_ = ViewDataBinding.safeUnbox(iconResId);
        }
        if (unboxedtextResIdJavaLangObjectType) {
            unboxedtextResId = ViewDataBinding.safeUnbox(textResId);
        }
        if (unboxediconResIdJavaLangObjectType) {
            this.iconView.setImageResource(unboxediconResId_);
        }
        if (labelTextJavaLangObjectNull) {
            // The container is updated from the same label string that is written into labelView,
            // so both always reflect one value.
            UiHelper.setVisibilityFromText(this.labelContainer, labelText_);
            TextViewBindingAdapter.setText(this.labelView, labelText_);
        }
        if (valueTextJavaLangObjectNull) {
            TextViewBindingAdapter.setText(this.valueView, valueText_);
        }
        if (unboxedtextResIdJavaLangObjectType) {
            this.textView.setText(unboxedtextResId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 already covers every bit the masks test.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered here, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void setLabelText(@Nullable final String labelText) {
        // The field is written before the bit is set, so the pass that follows the rebind reads
        // the new value. Ids 6, 9, 11 and 14 in these setters match the ids handled by
        // setVariable.
        this.labelText = labelText;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setValueText(@Nullable final String valueText) {
        this.valueText = valueText;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setIconResource(@Nullable final Integer iconResId) {
        this.iconResId = iconResId;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setTextResource(@Nullable final Integer textResId) {
        this.textResId = textResId;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for unknown ids so the caller can tell the variable was not taken. Id 2 is
        // accepted but only cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setLabelText((String) variable);
        } else if (2 == variableId) {
            final Integer variable2 = (Integer) variable;
        } else if (9 == variableId) {
            setValueText((String) variable);
        } else if (11 == variableId) {
            setIconResource((Integer) variable);
        } else if (14 == variableId) {
            setTextResource((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
