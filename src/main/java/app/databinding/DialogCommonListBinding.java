/*
 * Declares a list dialog's binding: a RecyclerView for entries, a TextView for the empty state and
 * a bindable message, with setMessage and clearItems left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCommonListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rcvList;

    @NonNull
    public final TextView txtEmpty;

    @Bindable
    public String mMessage;

    public DialogCommonListBinding(Object _bindingComponent, View _root, RecyclerView rcvList, TextView txtEmpty) {
        // Passes zero as the count of observed local fields, so no Observable object is watched.
        super(_bindingComponent, _root, 0);
        this.rcvList = rcvList;
        this.txtEmpty = txtEmpty;
    }

    public abstract void setMessage(@Nullable String Message);

    public abstract void clearItems();
}
