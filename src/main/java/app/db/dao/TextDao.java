/*
 * Room DAO for the text table that adds to BaseDao an observable lookup by rowid.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.data.TextEntity;

@Dao
public interface TextDao extends BaseDao<TextEntity> {

    @Query("SELECT * FROM text WHERE rowid = :id")
    LiveData<TextEntity> findById(long id);
}
