/*
 * Gives typed access to a native ad list item: the NativeAdView plus its icon, headline and body
 * views, with no bound variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adHeadLine;

    @NonNull
    public final ImageView adIcon;

    /**
     * Not the root of the item: the implementation takes it from slot 1, inside a LinearLayout
     * root.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    public NativeAdItemBinding(Object _bindingComponent, View _root, TextView adBody, TextView adHeadLine, ImageView adIcon, NativeAdView nativeAdView) {
        super(_bindingComponent, _root, 0);
        this.adBody = adBody;
        this.adHeadLine = adHeadLine;
        this.adIcon = adIcon;
        this.nativeAdView = nativeAdView;
    }
}
