package app.di

import app.location.LocationViewModel
import repository.LocationRepository

object LocationViewModelFactory : Function2<o7.b_2, m7.a, LocationViewModel> {
    override fun invoke(p1: o7.b_2, p2: m7.a): LocationViewModel {
        // Creates a new LocationViewModel per call; its only dependency is the LocationRepository.
        return LocationViewModel(
            p1.a<LocationRepository>(
                null,
                LocationRepository::class,
                null
            )
        )
    }
}
