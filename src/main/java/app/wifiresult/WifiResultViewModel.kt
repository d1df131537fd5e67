package app.wifiresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.OrganizationRecord
import repository.WifiRepository

class WifiResultViewModel(val wifiRepository: WifiRepository) : ViewModel() {
    /**
     * Stays empty until the fragment posts a row loaded from the DAO.
     */
    val results = MutableLiveData<OrganizationRecord>()
}
