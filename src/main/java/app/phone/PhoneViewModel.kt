/*
 * Holds the repository for the phone query and the latest row from the observer.
 */
package app.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.PhoneEntity
import app.history.repository.HistoryRepository

class PhoneViewModel(val phoneRepository:HistoryRepository) : ViewModel() {
    @JvmField
    val phoneData: MutableLiveData<PhoneEntity> = MutableLiveData()
}
