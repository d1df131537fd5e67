package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as ScanStateRepository
import app.sms.ScanStateItem

object ScanStateViewModelFactory : Function2<Scope, DefinitionParameters, ScanStateItem> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ScanStateItem {
        // Produces a ScanStateItem, which ServicesModule registers alongside the view models.
        return ScanStateItem(
            p1.get<ScanStateRepository>(ScanStateRepository::class)
        )
    }
}
