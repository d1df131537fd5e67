/*
 * Hides and stops the tap-focus ring when its fade-out ends. Start, cancel and repeat are ignored.
 */
package app.scan

import android.animation.Animator
import android.view.View
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

internal class FocusAnimatorListener(
    private val activity: CameraScanActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Runs after the one-second fade set in TapFocusListener, so the ring stays hidden until the
     * next tap.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.circleTapAnimation.visibility = View.INVISIBLE
        activity.binding.circleTapAnimation.cancelAnimation()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
