/*
 * Handles a loaded native ad for the plain layout. It puts the NormalNativeAdView alone in the
 * container, fills it from the ad, and reports the inner NativeAdView to the listener.
 */
package app.ads

import android.view.ViewGroup
import android.widget.RelativeLayout
import app.adcallback.NativeAdCallback
import app.ads4.NativeAdFallbackListener
import com.google.android.gms.ads.nativead.NativeAd

class NormalNativeAdLoadedListener(
    container: RelativeLayout,
    @JvmField val adView: NormalNativeAdView,
    listener: NativeAdFallbackListener
) : NativeAd.OnNativeAdLoadedListener {
    @JvmField
    val container: ViewGroup = container

    /**
     * The constructor asks for a NativeAdFallbackListener, but this field is stored as
     * NativeAdCallback, and only onLoaded is called on it.
     */
    @JvmField
    val listener: NativeAdCallback = listener

    override fun onNativeAdLoaded(ad: NativeAd) {
        container.run {
            removeAllViews()
            addView(adView)
        }
        adView.setNativeAd(ad)
        listener.onLoaded(adView.getNativeAdView())
    }

}
