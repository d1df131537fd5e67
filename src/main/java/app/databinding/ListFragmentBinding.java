/*
 * Gives typed access to a list screen's ad container, RecyclerView and empty-state text as views
 * resolved by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the ad container, the list and the empty-state text. No bound variables are declared.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adsContainer;

    @NonNull
    public final RecyclerView rcvList;

    @NonNull
    public final TextView txtEmpty;

    public ListFragmentBinding(Object _bindingComponent, View _root, RelativeLayout adsContainer, RecyclerView rcvList, TextView txtEmpty) {
        // Passes zero observed local fields, so this binding watches no observable value.
        super(_bindingComponent, _root, 0);
        this.adsContainer = adsContainer;
        this.rcvList = rcvList;
        this.txtEmpty = txtEmpty;
    }
}
