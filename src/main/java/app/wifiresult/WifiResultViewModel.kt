package app.wifiresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.WifiEntity
import app.history.repository.HistoryRepository as WifiRepository

class WifiResultViewModel(val wifiRepository: WifiRepository) : ViewModel() {
    /**
     * Stays empty until ResultObserver sets a row loaded from the DAO.
     */
    val results = MutableLiveData<WifiEntity>()
}
