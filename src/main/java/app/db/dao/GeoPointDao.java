/*
 * Declares Room access to geo_point, adding a LiveData lookup of one row by rowid to BaseDao.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.GeoPointEntity;

@Dao
public interface GeoPointDao extends BaseDao<GeoPointEntity> {
    @Query("SELECT * FROM geo_point WHERE rowid = :id")
    LiveData<GeoPointEntity> findByRowId(long id);
}
