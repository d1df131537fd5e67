package app.di

import app.result.ResultViewModel
import repository.ResultRepository

object ResultViewModelFactory : Function2<o7.b_2, m7.a, ResultViewModel> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ResultViewModel {
        // Creates a new ResultViewModel per call, taking its ResultRepository from p1.
        return ResultViewModel(p1.a<ResultRepository>(null, ResultRepository::class, null))
    }
}
