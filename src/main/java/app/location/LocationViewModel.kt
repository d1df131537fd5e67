package app.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.GeoPointEntity
import app.history.repository.HistoryRepository as LocationRepository

class LocationViewModel(val locationRepository: LocationRepository):ViewModel() {
    /**
     * Holds null until the observer delivers a record from the database.
     */
    @JvmField
    val locationData: MutableLiveData<GeoPointEntity> = MutableLiveData()
}
