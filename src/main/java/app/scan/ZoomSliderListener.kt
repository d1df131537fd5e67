package app.scan

import com.quavobex.readerqrfromimage.scan.CameraScanActivity

class ZoomSliderListener(
    private val activity: CameraScanActivity,
) : p2.a {
    /**
     * The slider value goes straight to setLinearZoom, which takes the range 0 to 1.
     */
    override fun a(slider: Any, value: Float) {
        activity.camera.cameraControl.setLinearZoom(value)
    }
}
