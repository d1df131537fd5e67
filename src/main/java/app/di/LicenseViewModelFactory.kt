package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.license.LicenseViewModel
import app.history.repository.HistoryRepository

object LicenseViewModelFactory : Function2<Scope, DefinitionParameters, LicenseViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LicenseViewModel {
        // Creates a new LicenseViewModel per call; its only dependency is HistoryRepository.
        return LicenseViewModel(
            p1.get<HistoryRepository>(HistoryRepository::class)
        )
    }
}
