package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.email.result.EmailViewModel
import app.history.repository.HistoryRepository

object EmailViewModelFactory : Function2<Scope, DefinitionParameters, EmailViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EmailViewModel {
        // Creates a new EmailViewModel per call, taking its HistoryRepository from p1.
        return EmailViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
