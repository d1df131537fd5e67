package app.scan

import android.view.View
import com.quavobex.readerqrfromimage.scan.CameraScanActivity
import adapter.UiHelper

class AnalyzerToggleListener(
    private val activity: CameraScanActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // The view's selected state records whether scanning is on; each click flips it.
        it.isSelected = !it.isSelected

        if (!it.isSelected) {
            activity.binding.aniScanner.a()
            UiHelper.fadeOut(activity.binding.aniScanner)
            // With the analyzer cleared, frames are no longer analysed until it is set again.
            activity.imageAnalysis.clearAnalyzer()
        } else {
            UiHelper.fadeIn(activity.binding.aniScanner)
            activity.binding.aniScanner.d()
            activity.imageAnalysis.setAnalyzer(activity.cameraExecutor, activity.analyzer)
        }
    }
}
