/*
 * Turns a confirmed single tap on the preview into a focus-and-metering request at that point. It
 * then shows the ring animation centred on the tap and fades it out over one second.
 */
package app.scan

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

/** Tap on the preview to raise AF/AE MeteringPoint. */
internal class TapFocusListener(
    private val activity: CameraScanActivity
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y

        // The tap's view coordinates go straight to the preview's metering point factory.
        val factory = activity.binding.cameraPreview.meteringPointFactory
        val point = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point).build()

        activity.camera.cameraControl.startFocusAndMetering(action)

        // Stops any ring left over from an earlier tap before moving it.
        activity.binding.circleTapAnimation.visibility = View.INVISIBLE
        activity.binding.circleTapAnimation.cancelAnimation()
        // Moving the ring by half its size puts its centre on the tap. For example, a 100-px ring
        // tapped at (300, 500) is placed at (250, 450).
        val centerX = activity.binding.circleTapAnimation.width / 2
        val centerY = activity.binding.circleTapAnimation.height / 2
        val adjustedX = x - centerX
        val adjustedY = y - centerY
        activity.binding.circleTapAnimation.x = adjustedX
        activity.binding.circleTapAnimation.y = adjustedY
        activity.binding.circleTapAnimation.visibility = View.VISIBLE
        // The alpha is reset because the previous fade left it at 0.
        activity.binding.circleTapAnimation.alpha = 1f
        activity.binding.circleTapAnimation.playAnimation()
        // FocusAnimatorListener hides the ring when this fade ends.
        activity.binding.circleTapAnimation.animate()
            .setDuration(1000)
            .alpha(0f)
            .setListener(FocusAnimatorListener(activity))

        return super.onSingleTapConfirmed(e)
    }
}
