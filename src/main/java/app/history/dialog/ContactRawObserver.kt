/*
 * Turns each observed ContactInfo into a RawEntity made from its nested contact record's raw
 * value, creation date and format, and publishes it to the owner's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.ContactInfo
import app.data.RawEntity

internal class ContactRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val item = it as ContactInfo
        owner.viewModel.resultLiveData.value =
            RawEntity(
                item.contact.rawValue,
                item.contact.createDate,
                item.contact.format
            )
    }
}
