/*
 * Room DAO for the email table that adds to BaseDao an observable lookup by rowid.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.EmailEntity;

@Dao
public interface EmailDao extends BaseDao<EmailEntity> {
    @Query("SELECT * FROM email WHERE rowid = :id")
    LiveData<EmailEntity> findById(long id);
}
