/*
 * Room DAO for AddressEntity rows, adding nothing to BaseDao's declarations.
 */
package app.db.dao;

import androidx.room.Dao;

import app.data.AddressEntity;

@Dao
public interface AddressDao extends BaseDao<AddressEntity> {
}
