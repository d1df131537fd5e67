package app.scan

import androidx.lifecycle.ViewModel
import com.quavobex.readerqrfromimage.database.AppDatabase

/**
 * Gives the scan screen access to the database and holds no other state.
 */
class CameraViewModel(val database: AppDatabase) : ViewModel() {

}
