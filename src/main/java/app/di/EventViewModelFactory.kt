package app.di

import event.EventViewModel
import repository.EventRepository

object EventViewModelFactory : Function2<o7.b_2, m7.a, EventViewModel> {
    override fun invoke(p1: o7.b_2, p2: m7.a): EventViewModel {
        // Creates a new EventViewModel per call, taking its EventRepository from p1.
        return EventViewModel(p1.a<EventRepository>(null, EventRepository::class, null))
    }
}
