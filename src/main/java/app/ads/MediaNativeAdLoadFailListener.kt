/*
 * Forwards an AdMob native ad's load error, unchanged, to the given listener; no other AdListener
 * event is overridden here.
 */
package app.ads

import app.adcallback.NativeAdCallback
import app.ads4.MrecBannerListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MediaNativeAdLoadFailListener(listener: MrecBannerListener) : AdListener() {
    /**
     * Stored under the callback interface, so only its methods are reachable.
     */
    @JvmField
    val listener: NativeAdCallback = listener

    override fun onAdFailedToLoad(error: LoadAdError) {
        listener.onLoadFailed(error)
    }
}
