/*
 * Holds the repository whose database the card queries, and the latest license row pushed by the
 * observer.
 */
package app.license

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.LicenseEntity
import app.history.repository.HistoryRepository

class LicenseViewModel(val licenseRepository: HistoryRepository):ViewModel() {
    @JvmField
    val licenseData: MutableLiveData<LicenseEntity> = MutableLiveData()
}
