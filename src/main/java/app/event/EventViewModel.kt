package app.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.EventEntity
import app.history.repository.HistoryRepository

/**
 * View model of its result page: the page reads its record through the repository's database.
 */
class EventViewModel(val repository: HistoryRepository) : ViewModel() {
    /**
     * Holds null until the page's observer delivers a record from the database.
     */
    val eventEntity: MutableLiveData<EventEntity> = MutableLiveData()
}
