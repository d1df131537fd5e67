/*
 * Publishes a RawEntity built from each observed GeoPointEntity's raw value, creation date and
 * format to the owner fragment's result LiveData.
 */
package app.history.dialog

import androidx.lifecycle.Observer
import app.data.GeoPointEntity
import app.data.RawEntity

internal class GeoPointRawObserver(private val owner: RawResultFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val geoPoint = it as GeoPointEntity
        owner.viewModel.resultLiveData.value =
            RawEntity(geoPoint.rawValue, geoPoint.createDate, geoPoint.format)
    }
}
