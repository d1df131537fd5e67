/*
 * Connects an AdMob banner to a fallback callback. When the banner loads, the container's children
 * are replaced by the ad view and then the callback hears of success. A load failure passes the
 * error straight on, and the open, click and close events are ignored.
 */
package app.ads

import android.view.ViewGroup
import android.widget.RelativeLayout
import app.adcallback.BannerAdCallback
import app.ads4.BannerFallbackListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    container: RelativeLayout,
    @JvmField val adView: AdView,
    callback: BannerFallbackListener
) : AdListener()  {
    @JvmField
    val container: ViewGroup = container

    @JvmField
    val callback: BannerAdCallback = callback

    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback.onLoadFailed(adError)
    }

    override fun onAdOpened() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdLoaded() {
        container.run {
            // Clearing first leaves the banner as the only child of the container, even when this
            // listener fires again for a later load.
            removeAllViews()
            addView(adView)
        }

        callback.onLoaded()
    }
}
