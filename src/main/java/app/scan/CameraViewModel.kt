package app.scan

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.common.Barcode
import com.quavobex.readerqrfromimage.database.AppDatabase

/**
 * Gives the scan screen access to the database and holds no other state.
 */
class CameraViewModel(val database: AppDatabase) : ViewModel() {

    /**
     * Saves the scan and its history row; returns the result sheet's arguments, or null.
     */
    suspend fun saveBarcode(scanResult: Barcode, isScanImage: Boolean): Bundle? =
        BarcodeSaver(scanResult, this, isScanImage).saveBarCode()
}
