package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as ResultDataRepository

object ResultDataRepositoryFactory : Function2<Scope, DefinitionParameters, ResultDataRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ResultDataRepository {
        // Builds a new ResultDataRepository on each call from the AppDatabase p1 supplies.
        return ResultDataRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
