/*
 * Koin definition that builds a new HistoryItemViewModel on each invoke, backed by the scope's
 * HistoryRepository.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import historyitem.HistoryItemViewModel
import app.history.repository.HistoryRepository

object HistoryItemViewModelFactory : Function2<Scope, DefinitionParameters, HistoryItemViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HistoryItemViewModel {
        // Lookup parameters in p2 are not used.
        return HistoryItemViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
