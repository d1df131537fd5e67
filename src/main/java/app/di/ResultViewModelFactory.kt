package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.result.ResultViewModel
import app.history.repository.HistoryRepository

object ResultViewModelFactory : Function2<Scope, DefinitionParameters, ResultViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ResultViewModel {
        // Creates a new ResultViewModel per call, taking its HistoryRepository from p1.
        return ResultViewModel(p1.get<HistoryRepository>(HistoryRepository::class))
    }
}
