package app.wifiresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.WifiEntity
import app.history.repository.HistoryRepository

class WifiResultViewModel(val wifiRepository: HistoryRepository) : ViewModel() {
    /**
     * Stays empty until ResultObserver sets a row loaded from the DAO.
     */
    val results = MutableLiveData<WifiEntity>()
}
