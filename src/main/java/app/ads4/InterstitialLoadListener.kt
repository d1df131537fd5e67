/*
 * Handles the Google interstitial result: a loaded ad is stored on the manager, and a failure
 * starts a MAX interstitial load whose nested listener stores that ad instead. Both listeners
 * forward dismissal to the manager's dismiss listener, so the caller of showInterstitial hears one
 * close event whichever network served the ad.
 */
package app.ads4

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads2.MaxInterstitialAdListener
import kotlin.jvm.internal.Ref
import app.adcallback.MaxInterstitialAdCallback
import app.adcallback.InterstitialAdCallback

class InterstitialLoadListener(private val manager: AdsManager) : InterstitialAdCallback {
    private val adsId = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"

    override fun onLoadFailed(error: LoadAdError) {
        if (AdsManager.adsEnabled) {
            // Fall back to an AppLovin MAX interstitial
            val nextListener = InterstitialShowListener(manager)
            val maxInterstitialAd = MaxInterstitialAd(adsId, manager.activity)
            // Nothing is stored on the manager here; the ad reaches maxInterstitialAd only through
            // onMaxAdLoaded after loading succeeds.
            maxInterstitialAd.setListener(MaxInterstitialAdListener(Ref.DoubleRef(), nextListener, maxInterstitialAd))
            maxInterstitialAd.loadAd()
        }
    }

    override fun onLoaded(ad: InterstitialAd) {
        manager.interstitialAd = ad
    }

    override fun onDismiss() {
        manager.dismissListener?.onDismiss()
    }

    class InterstitialShowListener(val manager: AdsManager) : MaxInterstitialAdCallback {
        override fun onMaxAdLoaded(interstitialAd: MaxInterstitialAd) {
            manager.maxInterstitialAd = interstitialAd
        }

        override fun onDismiss() {
            manager.dismissListener?.let {
                it.onDismiss()
                return@let
            }
        }
    }
}
