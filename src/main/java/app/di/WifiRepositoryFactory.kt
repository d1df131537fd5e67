package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.WifiRepository

object WifiRepositoryFactory : Function2<o7.b_2, m7.a, WifiRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): WifiRepository {
        // Builds a new WifiRepository on each call from the AppDatabase p1 supplies.
        return WifiRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
