package app.di

import app.license.LicenseViewModel
import repository.LicenseRepository

object LicenseViewModelFactory : Function2<o7.b_2, m7.a, LicenseViewModel> {
    override fun invoke(p1: o7.b_2, p2: m7.a): LicenseViewModel {
        // Creates a new LicenseViewModel per call; its only dependency is LicenseRepository.
        return LicenseViewModel(
            p1.a<LicenseRepository>(
                null,
                LicenseRepository::class,
                null
            )
        )
    }
}
