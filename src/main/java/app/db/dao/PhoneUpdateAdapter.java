/*
 * Turns a phone entity into one UPDATE OR ABORT on the phone row whose rowid equals the entity's,
 * writing all eight columns; parameter 1 and the WHERE parameter 9 both carry rowId, so the key
 * stays the same.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.PhoneEntity;

public final class PhoneUpdateAdapter extends EntityDeletionOrUpdateAdapter<PhoneEntity> {
    public PhoneUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // A rowid with no matching row changes nothing; a constraint clash fails the statement and
        // leaves the row unchanged.
        return "UPDATE OR ABORT `phone` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`phone_number` = ?,`type` = ?,`contact_id` = ?,`create_date` = ? WHERE `rowid` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PhoneEntity entity) {
        // Indexes 1 to 8 must follow the SET order; 9 belongs to the WHERE clause.
        supportSQLiteStatement.bindLong(1, entity.rowId);
        String rawValue = entity.rawValue;
        if (rawValue == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, rawValue);
        }
        String displayValue = entity.displayValue;
        if (displayValue == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, displayValue);
        }
        supportSQLiteStatement.bindLong(4, entity.format);
        String phoneNumber = entity.phoneNumber;
        if (phoneNumber == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, phoneNumber);
        }
        supportSQLiteStatement.bindLong(6, entity.type);
        Long contactId = entity.contactId;
        // A null contactId clears contact_id to SQL NULL, since every column is rewritten.
        if (contactId == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, contactId.longValue());
        }
        String createDate = entity.createDate;
        if (createDate == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, createDate);
        }
        // For example rowId 4 gives SET rowid = 4 ... WHERE rowid = 4.
        supportSQLiteStatement.bindLong(9, entity.rowId);
    }
}
