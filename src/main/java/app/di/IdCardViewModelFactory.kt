/*
 * Koin definition that builds a new IdCardViewModel on each invoke, backed by the scope's
 * HistoryRepository.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.idcard.IdCardViewModel
import app.history.repository.HistoryRepository

object IdCardViewModelFactory : Function2<Scope, DefinitionParameters, IdCardViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IdCardViewModel {
        // get fails unless the scope defines HistoryRepository.
        return IdCardViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
