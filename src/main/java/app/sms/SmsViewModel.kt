package app.sms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.SmsEntity
import app.history.repository.HistoryRepository

/**
 * View model of its result page: the page reads its record through the repository's database.
 */
class SmsViewModel(val repository: HistoryRepository) : ViewModel() {
    /**
     * Holds null until the page's observer delivers the SMS row.
     */
    val liveData = MutableLiveData<SmsEntity>()
}
