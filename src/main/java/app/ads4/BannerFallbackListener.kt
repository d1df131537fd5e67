package app.ads4

import android.widget.RelativeLayout
import app.adcallbacks.BannerAdListener
import app.ads2.BannerAdLoader
import com.google.android.gms.ads.LoadAdError

class BannerFallbackListener(private val manager: AdsManager, private val container: RelativeLayout) : BannerAdListener {
    private val adsId = "YOUR_MAX_AD_UNIT_ID"

    override fun onAdLoadFailed(error: LoadAdError) {
        // A failed load falls back to an adaptive banner in the same container, skipped while ads
        // are disabled.
        if (AdsManager.adsEnabled) { BannerAdLoader.loadAdaptiveBanner(manager.activity, adsId, container) }
    }

    override fun onBannerLoaded() {}

}
