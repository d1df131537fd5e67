/*
 * Holds the repository and the favorites list that the adapter and observer share.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import app.data.HistoryEntity
import app.history.repository.HistoryRepository

class FavoriteViewModel(val historyRepository: HistoryRepository) : ViewModel() {

    val favorites = ArrayList<HistoryEntity>()

}
