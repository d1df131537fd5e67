/*
 * Koin definition that builds a new WifiResultViewModel on each invoke, backed by the scope's
 * HistoryRepository.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.wifiresult.WifiResultViewModel
import app.history.repository.HistoryRepository

object WifiResultViewModelFactory : Function2<Scope, DefinitionParameters, WifiResultViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WifiResultViewModel {
        // Parameters passed in p2 are never read.
        return WifiResultViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
