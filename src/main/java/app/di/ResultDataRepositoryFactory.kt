package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.ResultDataRepository

object ResultDataRepositoryFactory : Function2<o7.b_2, m7.a, ResultDataRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ResultDataRepository {
        // Builds a new ResultDataRepository on each call from the AppDatabase p1 supplies.
        return ResultDataRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
