/*
 * Keeps the history repository and the mutable list that the adapter shows and the observer
 * refills.
 */
package app.history.ui

import androidx.lifecycle.ViewModel
import app.data.HistoryEntity
import app.history.repository.HistoryRepository

class HistoryViewModel(val repository: HistoryRepository) : ViewModel() {

    val historyList = ArrayList<HistoryEntity>()
}
