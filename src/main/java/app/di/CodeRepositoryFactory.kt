package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as CodeRepository

object CodeRepositoryFactory : Function2<Scope, DefinitionParameters, CodeRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CodeRepository {
        // Builds a new CodeRepository on each call from the AppDatabase p1 supplies.
        return CodeRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
