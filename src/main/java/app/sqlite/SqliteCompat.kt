/*
 * Gives two helpers over a nullable SupportSQLiteDatabase: isOpen returns false for any input, and
 * execSql throws UnsupportedOperationException on every call.
 */
package app.sqlite

import android.annotation.SuppressLint

import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteCompat {
    fun isOpen(database: SupportSQLiteDatabase?): Boolean {
        return false
    }

    fun execSql(
        database: SupportSQLiteDatabase?,
        sql: String,
        @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?
    ) {
        throw UnsupportedOperationException()
    }
}
