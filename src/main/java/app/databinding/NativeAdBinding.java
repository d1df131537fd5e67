/*
 * Holds the NativeAdView of a native ad layout as its only typed view; no variables or observed
 * fields are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {

    @NonNull
    public final NativeAdView nativeAdView;

    public NativeAdBinding(Object _bindingComponent, View _root, NativeAdView nativeAdView) {
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
    }
}
