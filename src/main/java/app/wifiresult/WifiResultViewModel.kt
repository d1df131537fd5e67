package app.wifiresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.OrganizationRecord
import app.history.repository.HistoryRepository as WifiRepository

class WifiResultViewModel(val wifiRepository: WifiRepository) : ViewModel() {
    /**
     * Stays empty until ResultObserver sets a row loaded from the DAO.
     */
    val results = MutableLiveData<OrganizationRecord>()
}
