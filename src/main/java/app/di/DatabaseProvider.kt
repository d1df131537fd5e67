package app.di

import android.content.Context
import com.quavobex.readerqrfromimage.database.AppDatabase

object DatabaseProvider : Function2<o7.b_2, m7.a, AppDatabase?> {
    override fun invoke(p1: o7.b_2, p2: m7.a): AppDatabase? {
        val context = p1.a<Context>(null, Context::class, null)
        // Return type allows null; the getInstance result is passed through unchanged.
        return AppDatabase.getInstance(context)
    }
}
