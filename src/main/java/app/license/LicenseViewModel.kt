package app.license

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.LicenseEntity
import app.repository.LicenseRepository

class LicenseViewModel(val licenseRepository: LicenseRepository):ViewModel() {
    /**
     * Holds null until the observer delivers a record from the database.
     */
    val licenseData: MutableLiveData<LicenseEntity> = MutableLiveData()
}
