/*
 * Publishes a RawEntity built from each observed WifiEntity's raw value, creation date and format
 * to the owner fragment's result LiveData; LiveData calls onChanged on the main thread, where
 * setting value is allowed.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.WifiEntity
import app.data.RawEntity

internal class WifiRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val organization = it as WifiEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(
                organization.rawValue,
                organization.createDate,
                organization.format
            )
    }
}
