package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.ScanHistoryRepository

object ScanHistoryRepositoryFactory : Function2<o7.b_2, m7.a, ScanHistoryRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ScanHistoryRepository {
        // Builds a new ScanHistoryRepository on each call from the AppDatabase p1 supplies.
        return ScanHistoryRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
