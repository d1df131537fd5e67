/*
 * Gives typed access to the review screen's buttons, title, ViewPager2 and bottom navigation. It
 * keeps a ReviewActivity as the only bound variable, set through an abstract setter that a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavobex.readerqrfromimage.presentation.review.ReviewActivity;

public abstract class ReviewActivityBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnClear;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ViewPager2 vpgReview;

    /**
     * The back-button handler in the concrete binding reads this field each time it runs, so a
     * later setActivity takes effect without reattaching the listener.
     */
    @Bindable
    public ReviewActivity mActivity;

    public ReviewActivityBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation, ImageButton btnBack, ImageButton btnClear, TextView txtTitle, ViewPager2 vpgReview) {
        // Zero observed local fields; the activity is a plain variable, not an observable one.
        super(_bindingComponent, _root, 0);
        this.bottomNavigation = bottomNavigation;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.txtTitle = txtTitle;
        this.vpgReview = vpgReview;
    }

    public abstract void setActivity(@Nullable ReviewActivity activity);
}
