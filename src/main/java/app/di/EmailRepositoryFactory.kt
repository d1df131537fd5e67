package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.EmailRepository

object EmailRepositoryFactory : Function2<o7.b_2, m7.a, EmailRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): EmailRepository {
        // Builds a new EmailRepository on each call from the AppDatabase p1 supplies.
        return EmailRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
