package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as ScanStateRepository

object ScanStateRepositoryFactory : Function2<Scope, DefinitionParameters, ScanStateRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ScanStateRepository {
        // Builds a new ScanStateRepository on each call from the AppDatabase p1 supplies.
        return ScanStateRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
