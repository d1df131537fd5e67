package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as EmailRepository

object EmailRepositoryFactory : Function2<Scope, DefinitionParameters, EmailRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EmailRepository {
        // Builds a new EmailRepository on each call from the AppDatabase p1 supplies.
        return EmailRepository(p1.get<AppDatabase>(AppDatabase::class))
    }
}
