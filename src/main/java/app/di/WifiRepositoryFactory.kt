package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository

object WifiRepositoryFactory : Function2<Scope, DefinitionParameters, HistoryRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HistoryRepository {
        // Builds a new HistoryRepository on each call from the AppDatabase p1 supplies.
        return HistoryRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
