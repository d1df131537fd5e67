package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository
import app.sms.SmsViewModel

object SmsViewModelFactory : Function2<Scope, DefinitionParameters, SmsViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SmsViewModel {
        // Produces an SmsViewModel, which ServicesModule registers alongside the view models.
        return SmsViewModel(
            p1.get<HistoryRepository>(HistoryRepository::class)
        )
    }
}
