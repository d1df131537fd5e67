/*
 * Declares the history screen's list and empty-state text as typed views; no bound variables are
 * declared, and clearItems is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rcvHistory;

    @NonNull
    public final TextView txtEmpty;

    public HistoryListBinding(Object _bindingComponent, View _root, RecyclerView rcvHistory, TextView txtEmpty) {
        // Zero observed local fields: nothing is watched for changes.
        super(_bindingComponent, _root, 0);
        this.rcvHistory = rcvHistory;
        this.txtEmpty = txtEmpty;
    }

    public abstract void clearItems();
}
