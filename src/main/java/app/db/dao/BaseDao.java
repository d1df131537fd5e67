/*
 * Room DAO contract: insert one row, yielding its rowid, or update an array, both as Kotlin
 * suspend functions.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface BaseDao<T> {
    @Insert
    Object insert(T item, Continuation<? super Long> continuation);

    @Update
    Object update(T[] items, Continuation<? super Unit> continuation);
}
