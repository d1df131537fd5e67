package app.di

import com.quavobex.readerqrfromimage.database.AppDatabase
import repository.EventRepository

object EventRepositoryFactory : Function2<o7.b_2, m7.a, EventRepository> {
    override fun invoke(p1: o7.b_2, p2: m7.a): EventRepository {
        // Builds a new EventRepository on each call from the AppDatabase p1 supplies.
        return EventRepository(p1.a<AppDatabase>(null, AppDatabase::class, null))
    }
}
