package app.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.PhoneEntity
import app.repository.PhoneRepository

class PhoneViewModel(val phoneRepository:PhoneRepository) : ViewModel() {
    /**
     * Holds null until the observer delivers a record from the database.
     */
    val phoneData: MutableLiveData<PhoneEntity> = MutableLiveData()
}
