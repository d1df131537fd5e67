/*
 * Flips the activity's useBackCamera flag on each click, then starts whichever camera the flag now
 * names.
 */
package app.scan

import android.view.View
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

class LensToggleListener(
    private val activity: CameraScanActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.useBackCamera = !activity.useBackCamera
        if (activity.useBackCamera) {
            activity.startBackCamera()
        } else{
            activity.startFrontCamera()
        }
    }
}
