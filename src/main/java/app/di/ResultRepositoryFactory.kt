package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.ResultRepository

object ResultRepositoryFactory : Function2<o7.b_2, m7.a, ResultRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ResultRepository {
        // Builds a new ResultRepository on each call from the AppDatabase p1 supplies.
        return ResultRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
