/*
 * Publishes a RawEntity built from each observed LicenseEntity's raw value, creation date and
 * format to the owner fragment's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.LicenseEntity
import app.data.RawEntity

internal class LicenseRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val license = it as LicenseEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(license.rawValue, license.createDate, license.format)
    }
}
