/*
 * Abstract data-binding base for a result screen with a favourite toggle, a close button, a tab
 * strip and a view pager, plus two bindable variables: a ResultDetailFragment and a
 * HistoryViewModel. IndicatorCardBinding in this document extends it and supplies the view
 * mapping, the setters and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.history.dialog.HistoryViewModel;
import app.history.dialog.ResultDetailFragment;

public abstract class FrgResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatToggleButton toggleButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public ResultDetailFragment fragment;
    @Bindable
    public HistoryViewModel viewModel;

    public FrgResultBinding(Object component, View rootView,
                           AppCompatToggleButton toggleButton,
                           ImageButton closeButton,
                           TabLayout tabLayout,
                           ViewPager2 viewPager) {

        // The 1 reserves one observed-object slot; IndicatorCardBinding uses slot 0 for the view
        // model's history LiveData.
        super(component, rootView, 1);
        this.toggleButton = toggleButton;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind; null is
     * accepted.
     */
    public abstract void setFragment(@Nullable ResultDetailFragment fragment);

    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
}
