/*
 * Publishes a RawEntity built from each observed TextEntity's raw value, creation date and format
 * to the owner's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.RawEntity
import app.data.TextEntity

internal class TextRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val text = it as TextEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(text.rawValue, text.createDate, text.format)
    }
}
