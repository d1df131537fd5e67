/*
 * Koin definition that builds a new CameraViewModel on each invoke, backed by the scope's
 * AppDatabase.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.scan.CameraViewModel
import com.quavobex.readerqrfromimage.database.AppDatabase

object CameraViewModelFactory : Function2<Scope, DefinitionParameters, CameraViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CameraViewModel {
        // Parameters passed in p2 are never read.
        return CameraViewModel(p1.get<AppDatabase>(AppDatabase::class))
    }
}
