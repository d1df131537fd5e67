package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.location.LocationViewModel
import app.history.repository.HistoryRepository

object LocationViewModelFactory : Function2<Scope, DefinitionParameters, LocationViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocationViewModel {
        // Creates a new LocationViewModel per call; its only dependency is the HistoryRepository.
        return LocationViewModel(
            p1.get<HistoryRepository>(HistoryRepository::class)
        )
    }
}
