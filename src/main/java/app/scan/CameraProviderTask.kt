/*
 * Stores the camera provider from the activity's future, with get() blocking until it is ready,
 * and then starts the back camera.
 */
package app.scan

import com.quavobex.readerqrfromimage.scan.CameraScanActivity

class CameraProviderTask(private val activity: CameraScanActivity) : Runnable {
    override fun run() {
        activity.cameraProvider = activity.cameraProviderFuture.get()
        activity.startBackCamera()
    }
}
