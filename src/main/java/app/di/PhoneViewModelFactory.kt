package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.phone.PhoneViewModel
import app.history.repository.HistoryRepository as PhoneRepository

object PhoneViewModelFactory : Function2<Scope, DefinitionParameters, PhoneViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PhoneViewModel {
        // Creates a new PhoneViewModel per call, taking its PhoneRepository from p1.
        return PhoneViewModel(p1.get<PhoneRepository>(PhoneRepository::class))
    }
}
