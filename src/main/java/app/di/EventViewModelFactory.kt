package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.event.EventViewModel
import app.history.repository.HistoryRepository

object EventViewModelFactory : Function2<Scope, DefinitionParameters, EventViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EventViewModel {
        // Creates a new EventViewModel per call, taking its HistoryRepository from p1.
        return EventViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
