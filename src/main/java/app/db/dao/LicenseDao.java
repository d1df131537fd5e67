package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.LicenseEntity;

/**
 * Raw BaseDao, as LicenseDaoImpl implements it with Object parameters.
 */
@Dao
public interface LicenseDao extends BaseDao {
    @Query("SELECT * FROM license WHERE rowid = :id")
    LiveData<LicenseEntity> observeById(long id);
}
