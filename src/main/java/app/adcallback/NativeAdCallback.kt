package app.adcallback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Told whether an AdMob native ad loaded, and given the view that shows it.
 */
interface NativeAdCallback {
    fun onLoadFailed(error: LoadAdError)

    fun onLoaded(nativeAdView: NativeAdView)
}
