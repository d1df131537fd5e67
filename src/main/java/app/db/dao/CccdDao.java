/*
 * Room DAO for the cccd table that adds a LiveData lookup of one row by rowid.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.CccdEntity;

@Dao
public interface CccdDao extends BaseDao<CccdEntity> {
    @Query("SELECT * FROM cccd WHERE rowid = :id")
    LiveData<CccdEntity> findById(long id);
}
