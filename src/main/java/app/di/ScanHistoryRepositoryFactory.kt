package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as ScanHistoryRepository

object ScanHistoryRepositoryFactory : Function2<Scope, DefinitionParameters, ScanHistoryRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ScanHistoryRepository {
        // Builds a new ScanHistoryRepository on each call from the AppDatabase p1 supplies.
        return ScanHistoryRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
