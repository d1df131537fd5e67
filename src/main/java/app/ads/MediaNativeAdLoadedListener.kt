/*
 * When a native ad arrives, this replaces the view group's contents with the MediaAdView and fills
 * it from the ad. The inner NativeAdView is then passed to the listener, so the listener gets a
 * view that is already attached and bound.
 */
package app.ads

import android.view.ViewGroup
import app.adcallback.NativeAdCallback
import app.ads4.MrecBannerListener
import com.google.android.gms.ads.nativead.NativeAd

class MediaNativeAdLoadedListener(
    @JvmField val viewGroup: ViewGroup,
    @JvmField val mediaAdView: MediaAdView,
    listener: MrecBannerListener
    ) : NativeAd.OnNativeAdLoadedListener {
    @JvmField
    val listener: NativeAdCallback = listener

    override fun onNativeAdLoaded(ad: NativeAd) {
        viewGroup.removeAllViews()
        viewGroup.addView(mediaAdView)
        mediaAdView.setNativeAd(ad)

        listener.onLoaded(mediaAdView.getNativeAdView())
    }

}
