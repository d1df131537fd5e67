/*
 * Room DAO for the history table; generic writes come from BaseDao. The reads return LiveData that
 * Room refreshes when the table changes, newest rowid first. getFavorites does not filter on
 * is_deleted, so a deleted favorite still appears there.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.HistoryEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public interface HistoryDao extends BaseDao<HistoryEntity> {
    @Query("SELECT * FROM history WHERE rowid = :id")
    LiveData<HistoryEntity> findById(long id);

    @Query("SELECT * FROM history WHERE is_favorite = 1 ORDER BY rowid DESC")
    LiveData<List<HistoryEntity>> getFavorites();

    @Query("SELECT * FROM history WHERE is_deleted = 0 ORDER BY rowid DESC")
    LiveData<List<HistoryEntity>> getAll();

    /**
     * Object plus Continuation is the Java form of a Kotlin suspend function. With no WHERE
     * clause, this and markAllDeleted change every row and remove none.
     */
    @Query("UPDATE history SET is_favorite = 0")
    Object clearFavorites(Continuation<? super Unit> continuation);

    @Query("UPDATE history SET is_deleted = 1")
    Object markAllDeleted(Continuation<? super Unit> continuation);
}
