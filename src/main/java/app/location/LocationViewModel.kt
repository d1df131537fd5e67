/*
 * Keeps the repository used for the geo point query and the row last delivered by the observer.
 */
package app.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.GeoPointEntity
import app.history.repository.HistoryRepository

class LocationViewModel(val locationRepository: HistoryRepository):ViewModel() {
    @JvmField
    val locationData: MutableLiveData<GeoPointEntity> = MutableLiveData()
}
