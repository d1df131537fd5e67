/*
 * On an ad dismissal, asks the activity's ads manager to load another interstitial.
 */
package app.scan

import app.ads4.AdDismissListener
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

class AdDismissHandler(
    private val activity: CameraScanActivity
) : AdDismissListener {
    override fun onDismiss() {
        activity.adsManager.loadInterstitial()
    }
}
