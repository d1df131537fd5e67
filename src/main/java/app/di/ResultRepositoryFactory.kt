package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as ResultRepository

object ResultRepositoryFactory : Function2<Scope, DefinitionParameters, ResultRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ResultRepository {
        // Builds a new ResultRepository on each call from the AppDatabase p1 supplies.
        return ResultRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
