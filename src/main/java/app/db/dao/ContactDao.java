/*
 * Room DAO for contacts, adding to BaseDao a LiveData lookup by rowid that yields one ContactInfo.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.ContactEntity;
import app.data.ContactInfo;

@Dao
public interface ContactDao extends BaseDao<ContactEntity> {

    @Query("SELECT * FROM contact WHERE rowid = :id")
    LiveData<ContactInfo> findContactLiveById(final long id);

}
