/*
 * Supplies the AppDatabase that ServicesModule registers as a single: it takes the Context from
 * the resolving scope and returns AppDatabase.getInstance(context), typed as nullable.
 */
package app.di

import android.content.Context
import com.quavobex.readerqrfromimage.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DatabaseProvider : Function2<Scope, DefinitionParameters, AppDatabase?> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AppDatabase? {
        val context = p1.get<Context>(Context::class)
        return AppDatabase.getInstance(context)
    }
}
