/*
 * When a banner fails and ads are enabled, loads an adaptive banner with the MAX unit id into the
 * same container; a successful load does nothing.
 */
package app.ads4

import android.widget.RelativeLayout
import app.adcallback.BannerAdCallback
import app.ads2.loadAdaptiveBanner
import com.google.android.gms.ads.LoadAdError

class BannerFallbackListener(private val manager: AdsManager, private val container: RelativeLayout) : BannerAdCallback {
    private val adsId = "YOUR_MAX_AD_UNIT_ID"

    override fun onLoadFailed(error: LoadAdError) {
        if (AdsManager.adsEnabled) { manager.activity.loadAdaptiveBanner(adsId, container) }
    }

    override fun onLoaded() {}

}
