package app.history.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.HistoryEntity
import app.repository.HistoryRepository

class ResultViewModel(val historyRepository: HistoryRepository) : ViewModel() {
    /**
     * Holds the entry observed by ResultDetailFragment; null until it loads.
     */
    val historyLiveData = MutableLiveData<HistoryEntity>()
}
