/*
 * Concrete text-item binding: it shows the label in a text view, shows or hides the layout from
 * that label, and offers copy, share and prefixed-copy actions through three tappable text views.
 * Setters set dirty bits (0x01 label, 0x02 data model, 0x04 full invalidation) and request a
 * rebind; executeBindings applies only what the bits cover. Each action reads the label and data
 * model at click time and does nothing when the data model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavobex.readerqrfromimage.R;

import adapter.UiHelper;
import app.base.BaseBindingFragment;
import callback.ClickCallback;
import model.DataItemModel;

public final class TextActionsBinding extends TextItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIds;

    @Nullable
    public final ClickCallback callbackOne;
    @Nullable
    public final ClickCallback callbackTwo;
    @Nullable
    public final ClickCallback callbackThree;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout container2;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slot 6 is found only by id and is not kept; slots 0 to 5 are found by binding tags.
        viewIds.put(R.id.lytTextAction, 6);
    }

    public TextActionsBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // Slot 0 is the root layout, 1 the inner container, 2 the text view, and 3 to 5 the three
        // action views.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private TextActionsBinding(@Nullable DataBindingComponent component, View rootView, Object[] mapped) {
        super(component, rootView,
                (ConstraintLayout) mapped[1],
                (TextView) mapped[2]);

        this.container.setTag(null);

        this.container2 = (ConstraintLayout) mapped[0];
        this.container2.setTag(null);

        this.titleText = (TextView) mapped[3];
        this.titleText.setTag(null);

        this.subtitleText = (TextView) mapped[4];
        this.subtitleText.setTag(null);

        this.actionText = (TextView) mapped[5];
        this.actionText.setTag(null);

        this.textView.setTag(null);

        setRootTag(rootView);
        // Ids map to actions in handleCallback: 1 copies, 2 shares with a prefix, 3 copies with a
        // prefix. callbackTwo (1) goes on titleText, callbackThree (2) on subtitleText and
        // callbackOne (3) on actionText.
        callbackOne = new ClickCallback(this, 3);
        callbackTwo = new ClickCallback(this, 1);
        callbackThree = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void handleCallback(int callbackId) {
        // Any other id does nothing.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    String text = this.label;
                    DataItemModel model = this.dataModel;
                    boolean hasModel = model != null;
                    if (hasModel) {
                        // Both prefixed actions pass BaseBindingFragment.NO_STRING_ID as the
                        // prefix id.
                        model.copyTextWithPrefix(BaseBindingFragment.NO_STRING_ID, text);
                    }
                }
            } else {
                String text = this.label;
                DataItemModel model = this.dataModel;
                boolean hasModel = model != null;
                if (hasModel) {
                    model.shareTextWithPrefix(BaseBindingFragment.NO_STRING_ID, text);
                }
            }
        } else {
            String text = this.label;
            DataItemModel model = this.dataModel;
            boolean hasModel = model != null;
            if (hasModel) {
                model.copyToClipboard(text);
            }
        }
    }

    @Override
    public final void setDataModel(@Nullable DataItemModel model) {
        this.dataModel = model;
        synchronized (this) {
            dirtyFlags |= 0x02;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x01;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long bitmask;
        synchronized (this) {
            bitmask = dirtyFlags;
            dirtyFlags = 0L;
        }

        String text = this.label;
        DataItemModel model = this.dataModel;

        // Each mask is one variable's bit plus 0x04. Example: setLabel("abc") leaves flags 0x01,
        // so only the text mask is non-zero; the text and visibility update while the click
        // listeners stay as they were.
        long flagClick = 0x06;
        long flagText = 0x05;
        long flagListener = 0x04;

        long clickMask = bitmask & flagClick;
        long textMask = bitmask & flagText;

        if (clickMask != 0L) {
            // The data model itself is the container's click listener; null removes it.
            this.container.setOnClickListener(model);
        }

        if (textMask != 0L) {
            // Both use the same label, so visibility follows every text change.
            UiHelper.setVisibilityFromText(this.container2, text);
            TextViewBindingAdapter.setText(this.textView, text);
        }

        // The three callbacks never change, so they are attached only on full invalidation.
        if ((bitmask & flagListener) != 0L) {
            this.titleText.setOnClickListener(callbackTwo);
            this.subtitleText.setOnClickListener(callbackThree);
            this.actionText.setOnClickListener(callbackOne);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x04;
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
        // No observables are registered (0 slots), so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Id 15 is the label and 7 the data model; other ids return false.
        if (15 == variableId) {
            handled = true;
            setLabel((String) value);
        } else if (7 == variableId) {
            handled = true;
            setDataModel((DataItemModel) value);
        }
        return handled;
    }
}
