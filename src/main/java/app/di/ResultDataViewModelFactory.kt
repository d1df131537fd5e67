package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.repository.HistoryRepository as ResultDataRepository
import app.url.ResultDataViewModel

object ResultDataViewModelFactory : Function2<Scope, DefinitionParameters, ResultDataViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ResultDataViewModel {
        // Creates a new ResultDataViewModel per call; ServicesModule registers it under
        // ResultDataViewModel::class.
        return ResultDataViewModel(
            p1.get<ResultDataRepository>(ResultDataRepository::class)
        )
    }
}
