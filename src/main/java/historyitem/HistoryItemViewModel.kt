package historyitem

import androidx.lifecycle.ViewModel
import app.history.repository.HistoryRepository

/**
 * View model of one history entry, over the app's repository.
 */
class HistoryItemViewModel(val historyRepository: HistoryRepository) : ViewModel()
