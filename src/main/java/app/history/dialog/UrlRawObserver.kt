/*
 * Publishes a RawEntity built from each observed UrlEntity's raw value, creation date and format
 * to the owner fragment's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.RawEntity
import app.data.UrlEntity

internal class UrlRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val urlEntity = it as UrlEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(urlEntity.rawValue, urlEntity.createDate, urlEntity.format)
    }
}
