/*
 * Copies the raw value, creation date and format of each observed CccdEntity into the owner
 * fragment's raw result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.CccdEntity
import app.data.RawEntity

internal class CccdRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val cccd = it as CccdEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(cccd.rawValue, cccd.createDate, cccd.format)
    }
}
