package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.idcard.IdCardLiveViewModel
import app.history.repository.HistoryRepository

object IdCardLiveViewModelFactory : Function2<Scope, DefinitionParameters, IdCardLiveViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IdCardLiveViewModel {
        return IdCardLiveViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
