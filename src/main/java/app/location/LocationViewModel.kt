package app.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.GeoPointEntity
import app.repository.LocationRepository

class LocationViewModel(val locationRepository: LocationRepository):ViewModel() {
    /**
     * Holds null until the observer delivers a record from the database.
     */
    val locationData: MutableLiveData<GeoPointEntity> = MutableLiveData()
}
