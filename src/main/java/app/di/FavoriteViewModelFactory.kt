/*
 * Koin definition that builds a new FavoriteViewModel on each invoke, backed by the scope's
 * HistoryRepository.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.favorites.FavoriteViewModel
import app.history.repository.HistoryRepository

object FavoriteViewModelFactory : Function2<Scope, DefinitionParameters, FavoriteViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FavoriteViewModel {
        // p2 is ignored, so lookup parameters change nothing.
        return FavoriteViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
