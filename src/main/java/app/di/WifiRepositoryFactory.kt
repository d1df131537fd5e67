package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as WifiRepository

object WifiRepositoryFactory : Function2<Scope, DefinitionParameters, WifiRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WifiRepository {
        // Builds a new WifiRepository on each call from the AppDatabase p1 supplies.
        return WifiRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
