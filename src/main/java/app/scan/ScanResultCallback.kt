/*
 * Handles the barcode list from an image scan. An empty list shows the same gated "not found"
 * toast as QrNotFoundListener. Otherwise, the first barcode goes to the activity's result display
 * with isScanImage set to true.
 */
package app.scan

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.base.ToastResetTask
import app.util.ToastState
import com.google.mlkit.vision.barcode.common.Barcode
import com.quavobex.readerqrfromimage.R
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

class ScanResultCallback(
    private val activity: CameraScanActivity
) : (List<Barcode>) -> Unit {
    override fun invoke(scanResults: List<Barcode>) {
        if (scanResults.isEmpty()) {
            val toast = Toast.makeText(
                activity,
                activity.getString(R.string.msg_qr_not_found),
                Toast.LENGTH_SHORT
            )
            // ToastState is the same flag that QrNotFoundListener uses, so a toast from either one
            // blocks the other until the reset task runs.
            if (!ToastState.shown) {
                ToastState.shown = true
                toast.show()
                Handler(Looper.getMainLooper()).postDelayed(ToastResetTask(), 1000)
            }
        } else {
            // Only the first barcode is used; any further ones are dropped.
            val barcodeItem = scanResults.getOrNull(0)
            if (barcodeItem != null) {
                activity.showResult(barcodeItem, isScanImage = true)
            }
        }
    }
}
