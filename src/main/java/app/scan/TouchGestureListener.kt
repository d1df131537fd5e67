/*
 * Passes every touch event to both the tap detector and the pinch detector. It always returns
 * true, so one view gets both gestures.
 */
package app.scan

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class TouchGestureListener(
    private val clickDetector: GestureDetector,
    private val scaleDetector: ScaleGestureDetector
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        clickDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        return true
    }
}
