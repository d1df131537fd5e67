/*
 * Declares Room access to the wifi table, adding a LiveData lookup of one row by rowid to BaseDao.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.WifiEntity;

@Dao
public interface WifiDao extends BaseDao<WifiEntity> {
    @Query("SELECT * FROM wifi WHERE rowid = :id")
    LiveData<WifiEntity> findByRowId(long id);
}
