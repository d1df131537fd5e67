/*
 * Builds a new app.history.dialog HistoryViewModel on each invoke, from the scope's
 * HistoryRepository.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.dialog.HistoryViewModel
import app.history.repository.HistoryRepository

object HistoryDialogViewModelFactory : Function2<Scope, DefinitionParameters, HistoryViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HistoryViewModel {
        // The import, not the class name, picks which HistoryViewModel is built here.
        return HistoryViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
