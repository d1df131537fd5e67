/*
 * Holds the history repository and the history entry on screen, which HistoryChangeObserver fills
 * and updateFavorite saves back.
 */
package app.history.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.HistoryEntity
import app.history.repository.HistoryRepository

class HistoryViewModel(val historyRepository: HistoryRepository) : ViewModel() {
    @JvmField
    val historyLiveData = MutableLiveData<HistoryEntity>()
}
