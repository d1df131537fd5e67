/*
 * Marks the shared ad state as initialized and enabled once the ads SDK reports initialization
 * complete, whatever the status says.
 */
package app.ads4

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        AdsManager.adsInitialized = true
        AdsManager.adsEnabled = true
    }
}
