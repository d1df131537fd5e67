/*
 * Passes each slider value, whether set by the user or by code, to the camera as linear zoom,
 * where 0 is the minimum zoom and 1 the maximum.
 */
package app.scan

import com.google.android.material.slider.Slider
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

class ZoomSliderListener(
    private val activity: CameraScanActivity,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        activity.camera.cameraControl.setLinearZoom(value)
    }
}
