/*
 * Holds the repository used for lookups and the currently shown text result, which is null until a
 * row is set.
 */
package app.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.TextEntity
import app.history.repository.HistoryRepository

class ResultViewModel(val repository: HistoryRepository) : ViewModel() {
    val resultState = MutableLiveData<TextEntity?>()
}
