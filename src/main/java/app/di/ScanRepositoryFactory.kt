package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as ScanRepository

object ScanRepositoryFactory : Function2<Scope, DefinitionParameters, ScanRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ScanRepository {
        // Builds a new ScanRepository on each call from the AppDatabase p1 supplies.
        return ScanRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
