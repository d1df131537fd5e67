/*
 * Room DAO for sms rows, adding to BaseDao a LiveData lookup of one message by rowid.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.SmsEntity;

@Dao
public interface SmsDao extends BaseDao<SmsEntity> {

    @Query("SELECT * FROM sms WHERE rowid = :id")
    LiveData<SmsEntity> findSmsLiveById(final long id);

}
