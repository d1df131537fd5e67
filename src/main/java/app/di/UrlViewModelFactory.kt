package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository
import app.url.UrlViewModel

object UrlViewModelFactory : Function2<Scope, DefinitionParameters, UrlViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UrlViewModel {
        // Creates a new UrlViewModel per call; ServicesModule registers it under
        // UrlViewModel::class.
        return UrlViewModel(
            p1.get<HistoryRepository>(HistoryRepository::class)
        )
    }
}
