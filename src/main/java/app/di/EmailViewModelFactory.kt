package app.di

import app.email.result.EmailViewModel
import repository.EmailRepository

object EmailViewModelFactory : Function2<o7.b_2, m7.a, EmailViewModel> {
    override fun invoke(p1: o7.b_2, p2: m7.a): EmailViewModel {
        // Creates a new EmailViewModel per call, taking its EmailRepository from p1.
        return EmailViewModel(p1.a<EmailRepository>(null, EmailRepository::class, null))
    }
}
