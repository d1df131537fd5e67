package app.adcallback

import com.google.android.gms.ads.LoadAdError

/**
 * Told whether an AdMob banner loaded.
 */
interface BannerAdCallback {
    fun onLoadFailed(error: LoadAdError)

    fun onLoaded()
}
