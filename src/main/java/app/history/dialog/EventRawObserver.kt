/*
 * Publishes a RawEntity built from each observed EventEntity's raw value, creation date and format
 * to the owner's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.EventEntity
import app.data.RawEntity

internal class EventRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val event = it as EventEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(event.rawValue, event.createDate, event.format)
    }
}
