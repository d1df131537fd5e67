/*
 * Publishes a RawEntity built from each observed SmsEntity's raw value, creation date and format
 * to the owner's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.RawEntity
import app.data.SmsEntity

internal class SmsRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val sms = it as SmsEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(sms.rawValue, sms.createDate, sms.format)
    }
}
