package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.CodeRepository

object CodeRepositoryFactory : Function2<o7.b_2, m7.a, CodeRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): CodeRepository {
        // Builds a new CodeRepository on each call from the AppDatabase p1 supplies.
        return CodeRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
