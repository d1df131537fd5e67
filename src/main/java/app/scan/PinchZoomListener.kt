/*
 * Applies pinch gestures to the camera zoom and moves the zoom slider along with it.
 */
package app.scan

import android.view.ScaleGestureDetector
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

internal class PinchZoomListener(
    private val activity: CameraScanActivity
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val previousZoomRatio = activity.camera.cameraInfo.zoomState.value!!.zoomRatio
        // The current ratio is multiplied by the gesture's scale; for example, 2.0 × 1.1 gives
        // 2.2.
        val zoomRatio = previousZoomRatio * detector.scaleFactor
        // The slider moves by a tenth of the ratio change; for example, 2.0 to 2.2 moves it by
        // 0.02.
        val sliderChange = (zoomRatio - previousZoomRatio) / 10
        activity.camera.cameraControl.setZoomRatio(zoomRatio)

        // The slider listener is detached during this update, so setting the value doesn't also
        // call setLinearZoom over the ratio just set.
        activity.binding.zoomSlider.clearOnChangeListeners()
        // The value is clamped to 0..1. Near 1x, with no scale change, it snaps to 0.
        activity.binding.zoomSlider.value =
            if ((previousZoomRatio < 1.5f && detector.scaleFactor == 1.0f) || (activity.binding.zoomSlider.value + sliderChange <= 0f)) 0f
            else if (activity.binding.zoomSlider.value + sliderChange <= 1f) activity.binding.zoomSlider.value + sliderChange else 1f
        activity.binding.zoomSlider.addOnChangeListener(activity.sliderListener)
        return true
    }
}
