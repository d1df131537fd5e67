package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as EventRepository

object EventRepositoryFactory : Function2<Scope, DefinitionParameters, EventRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EventRepository {
        // Builds a new EventRepository on each call from the AppDatabase p1 supplies.
        return EventRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
