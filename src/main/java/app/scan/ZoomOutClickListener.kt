/*
 * Steps the zoom slider down by 0.1 from its roundToOneDecimal value, only while that value is at
 * least 0.1. The slider's change listener then applies the new value to the camera.
 */
package app.scan

import android.view.View
import com.quavobex.readerqrfromimage.scan.CameraScanActivity
import adapter.roundToOneDecimal

class ZoomOutClickListener(
    private val activity: CameraScanActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val currentValue = activity.binding.zoomSlider.value
        if (currentValue.toDouble().roundToOneDecimal() >= 0.1) {
            activity.binding.zoomSlider.value = currentValue.toDouble().roundToOneDecimal().toFloat() - 0.1f
        }
    }
}
