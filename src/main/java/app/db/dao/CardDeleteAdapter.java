/*
 * Binds a card entity's rowid into a DELETE that removes the matching cccd row; other fields are
 * ignored, and a rowid with no row deletes nothing.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.CccdEntity;

public final class CardDeleteAdapter extends EntityDeletionOrUpdateAdapter<CccdEntity> {
    public CardDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `cccd` WHERE `rowid` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CccdEntity cccdEntity) {
        // Only parameter 1 exists in the query.
        supportSQLiteStatement.bindLong(1, cccdEntity.rowId);
    }
}
