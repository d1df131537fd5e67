package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.phone.PhoneViewModel
import app.history.repository.HistoryRepository

object PhoneViewModelFactory : Function2<Scope, DefinitionParameters, PhoneViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PhoneViewModel {
        // Creates a new PhoneViewModel per call, taking its HistoryRepository from p1.
        return PhoneViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
