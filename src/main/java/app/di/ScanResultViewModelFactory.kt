/*
 * Koin definition that builds a new ScanResultViewModel on each invoke, backed by the scope's
 * AppDatabase rather than a repository.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.history.dialog.ScanResultViewModel
import com.quavobex.readerqrfromimage.database.AppDatabase

object ScanResultViewModelFactory : Function2<Scope, DefinitionParameters, ScanResultViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ScanResultViewModel {
        // p2 is ignored.
        return ScanResultViewModel(p1.get<AppDatabase>(AppDatabase::class))
    }
}
