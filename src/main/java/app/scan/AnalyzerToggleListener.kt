/*
 * Turns live barcode analysis on and off from a button whose selected state records the mode, and
 * keeps the scanner animation in step.
 */
package app.scan

import android.view.View
import com.quavobex.readerqrfromimage.scan.CameraScanActivity
import adapter.fadeIn
import adapter.fadeOut

class AnalyzerToggleListener(
    private val activity: CameraScanActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        it.isSelected = !it.isSelected

        // When deselected, the animation is stopped and hidden and the analyzer is detached, so
        // frames stop being processed.
        if (!it.isSelected) {
            activity.binding.aniScanner.cancelAnimation()
            fadeOut(activity.binding.aniScanner)
            activity.imageAnalysis.clearAnalyzer()
        } else {
            fadeIn(activity.binding.aniScanner)
            activity.binding.aniScanner.playAnimation()
            // Reattaches the activity's analyzer on its camera executor.
            activity.imageAnalysis.setAnalyzer(activity.cameraExecutor, activity.analyzer)
        }
    }
}
