package app.history.repository

import com.quavobex.readerqrfromimage.database.AppDatabase

/**
 * The app's one repository: every screen reaches its table through [database]; [dao] is history.
 */
class HistoryRepository(val database: AppDatabase) {
    val dao get() = database.historyDao()
}
