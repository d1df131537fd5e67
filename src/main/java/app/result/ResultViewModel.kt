package app.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.TextEntity
import app.history.repository.HistoryRepository as TextRepository

class ResultViewModel(val repository: TextRepository) : ViewModel() {
    /**
     * Written by ResultObserver; null until a row arrives.
     */
    val resultState = MutableLiveData<TextEntity?>()
}
