/*
 * On a native ad failure with ads enabled, loads an adaptive banner into the container instead; a
 * loaded native ad view joins the manager's list that destroyNativeAds empties.
 */
package app.ads4

import android.widget.RelativeLayout
import app.adcallback.NativeAdCallback
import app.ads2.loadAdaptiveBanner
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdFallbackListener(private val manager: AdsManager, private val container: RelativeLayout) : NativeAdCallback {
    private val adsId = "YOUR_MAX_AD_UNIT_ID"

    override fun onLoadFailed(error: LoadAdError) {
        if (AdsManager.adsEnabled){
            manager.activity.loadAdaptiveBanner(adsId, container)
        }
    }

    override fun onLoaded(nativeAdView: NativeAdView) {
        manager.nativeAdViews.add(nativeAdView)
    }

}
