/*
 * Turns a phone entity into one INSERT OR REPLACE on phone, binding eight values in the same order
 * as PhoneInsertAdapter; a row already holding the bound rowid is replaced instead of causing an
 * error.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.PhoneEntity;

public final class PhoneUpsertAdapter extends EntityInsertionAdapter<PhoneEntity> {
    public PhoneUpsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // rowId 0 becomes NULL through nullif and gets a new rowid; a nonzero rowId such as 4
        // removes any existing row 4 and writes the new values in its place.
        return "INSERT OR REPLACE INTO `phone` (`rowid`,`raw_value`,`display_value`,`format`,`phone_number`,`type`,`contact_id`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PhoneEntity entity) {
        // Indexes start at 1; keep this order identical to the column list and to
        // PhoneInsertAdapter.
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
        // A null contactId is stored as SQL NULL.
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
    }
}
