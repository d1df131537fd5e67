/*
 * Gives RawResultFragment the database for its per-type queries and holds the RawEntity its raw
 * observers publish.
 */
package app.history.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.RawEntity
import com.quavobex.readerqrfromimage.database.AppDatabase

class ScanResultViewModel(val database: AppDatabase) : ViewModel() {
   @JvmField
   val resultLiveData = MutableLiveData<RawEntity>()
}
