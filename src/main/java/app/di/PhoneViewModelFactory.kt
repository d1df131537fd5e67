package app.di

import app.phone.PhoneViewModel
import repository.PhoneRepository

object PhoneViewModelFactory : Function2<o7.b_2, m7.a, PhoneViewModel> {
    override fun invoke(p1: o7.b_2, p2: m7.a): PhoneViewModel {
        // Creates a new PhoneViewModel per call, taking its PhoneRepository from p1.
        return PhoneViewModel(p1.a<PhoneRepository>(null, PhoneRepository::class, null))
    }
}
