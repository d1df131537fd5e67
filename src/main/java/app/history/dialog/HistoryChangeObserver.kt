/*
 * Forwards each HistoryEntity emitted by the history query into the detail fragment's view model,
 * where updateFavorite later reads it.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.HistoryEntity

internal class HistoryChangeObserver(private val owner: ResultDetailFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val history = it as HistoryEntity
        owner.viewModelLazy.value.historyLiveData.value = history
    }
}
