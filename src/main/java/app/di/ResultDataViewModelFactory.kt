package app.di

import repository.ResultDataRepository
import resultdata.ResultDataViewModel

object ResultDataViewModelFactory : Function2<o7.b_2, m7.a, ResultDataViewModel> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ResultDataViewModel {
        // Creates a new ResultDataViewModel per call; ServicesModule registers it under
        // ResultDataViewModel::class.
        return ResultDataViewModel(
            p1.a<ResultDataRepository>(
                null,
                ResultDataRepository::class,
                null
            )
        )
    }
}
