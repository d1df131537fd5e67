/*
 * Publishes a RawEntity built from each observed PhoneEntity's raw value, creation date and format
 * to the owner fragment's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.PhoneEntity
import app.data.RawEntity

class PhoneRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val phoneEntity = it as PhoneEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(phoneEntity.rawValue, phoneEntity.createDate, phoneEntity.format)
    }
}
