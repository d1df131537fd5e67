/*
 * Declares the Room query used to watch one phone row by rowid.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.PhoneEntity;

@Dao
public interface PhoneDao extends BaseDao<PhoneEntity> {
    /**
     * Matches at most one row, since rowid is unique.
     */
    @Query("SELECT * FROM phone WHERE rowid = :id")
    LiveData<PhoneEntity> observePhone(long id);
}
