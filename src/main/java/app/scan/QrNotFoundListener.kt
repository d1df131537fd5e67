/*
 * When a scan fails, shows a short "not found" toast, gated by the shared ToastState flag, and
 * posts ToastResetTask after 1000 ms.
 */
package app.scan

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.base.ToastResetTask
import app.util.ToastState
import com.google.android.gms.tasks.OnFailureListener
import com.quavobex.readerqrfromimage.R
import com.quavobex.readerqrfromimage.scan.CameraScanActivity

class QrNotFoundListener(
    private val activity: CameraScanActivity
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val toast = Toast.makeText(activity, activity.getString(R.string.msg_qr_not_found), Toast.LENGTH_SHORT)
        // A toast is built on every call but shown only while the flag is clear, so a burst of
        // failures gives one toast.
        if (!ToastState.shown) {
            ToastState.shown = true
            toast.show()
            Handler(Looper.getMainLooper()).postDelayed(ToastResetTask(), 1000)
        }
    }
}
