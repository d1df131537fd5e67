/*
 * Declares an observable lookup of one url row by its SQLite rowid, on top of BaseDao.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.UrlEntity;

@Dao
public interface UrlDao extends BaseDao<UrlEntity> {
    @Query("SELECT * FROM url WHERE rowid = :id")
    LiveData<UrlEntity> findById(long id);
}
