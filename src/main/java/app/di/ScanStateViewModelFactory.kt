package app.di

import repository.ScanStateRepository
import scanstate.ScanStateItem

object ScanStateViewModelFactory : Function2<o7.b_2, m7.a, ScanStateItem> {
    override fun invoke(p1: o7.b_2, p2: m7.a): ScanStateItem {
        // Produces a ScanStateItem, which ServicesModule registers alongside the view models.
        return ScanStateItem(
            p1.a<ScanStateRepository>(
                null,
                ScanStateRepository::class,
                null
            )
        )
    }
}
