package app.idcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.CccdEntity
import app.history.repository.HistoryRepository

/**
 * View model of its result page: the page reads its record through the repository's database.
 */
class IdCardViewModel(val repository: HistoryRepository) : ViewModel() {
    /**
     * Holds null until the page's observer delivers a record, its encrypted fields decrypted.
     */
    val liveData: MutableLiveData<CccdEntity> = MutableLiveData()
}
