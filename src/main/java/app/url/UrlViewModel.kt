package app.url

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.UrlEntity
import app.history.repository.HistoryRepository

/**
 * View model of its result page: the page reads its record through the repository's database.
 */
class UrlViewModel(val repository: HistoryRepository) : ViewModel() {
    /**
     * Holds null until the page's observer delivers a record from the database.
     */
    val liveData: MutableLiveData<UrlEntity> = MutableLiveData()
}
