package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.ScanRepository

object ScanRepositoryFactory : Function2<o7.b_2, m7.a, ScanRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ScanRepository {
        // Builds a new ScanRepository on each call from the AppDatabase p1 supplies.
        return ScanRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
