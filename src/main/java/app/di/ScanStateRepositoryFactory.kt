package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.ScanStateRepository

object ScanStateRepositoryFactory : Function2<o7.b_2, m7.a, ScanStateRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ScanStateRepository {
        // Builds a new ScanStateRepository on each call from the AppDatabase p1 supplies.
        return ScanStateRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
