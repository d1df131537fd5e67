/*
 * Publishes a RawEntity built from each observed EmailEntity's raw value, creation date and format
 * to the owner's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.EmailEntity
import app.data.RawEntity

internal class EmailRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val email = it as EmailEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(email.rawValue, email.createDate, email.format)
    }
}
