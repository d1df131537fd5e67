/*
 * Copies each geo point row from the DAO into locationData, then asks the owning fragment to bind.
 */
package app.location

import androidx.lifecycle.Observer
import app.data.GeoPointEntity

class LocationResultObserver(private val owner: LocationCardFragment):Observer<GeoPointEntity> {
    override fun onChanged(value: GeoPointEntity?) {
        owner.viewModel.locationData.value = value
        owner.bindIfNeeded()
    }
}
