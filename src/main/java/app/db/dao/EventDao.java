/*
 * Declares an observable lookup of one event row by its SQLite rowid, on top of the BaseDao
 * contract.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.EventEntity;

@Dao
public interface EventDao extends BaseDao<EventEntity> {
    @Query("SELECT * FROM event WHERE rowid = :id")
    LiveData<EventEntity> findById(long id);
}
