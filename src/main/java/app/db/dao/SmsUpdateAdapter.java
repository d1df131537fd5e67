/*
 * Binds an SMS entity to an UPDATE OR ABORT that overwrites all columns of the sms row whose rowid
 * equals the entity's id.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.SmsEntity;

public final class SmsUpdateAdapter extends EntityDeletionOrUpdateAdapter<SmsEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, SmsEntity entity) {
        // The id fills both the SET rowid value and, at position 8, the WHERE match, so the row's
        // rowid stays the same; id 9 binds 9 twice. An id matching no row updates nothing.
        statement.bindLong(1, entity.id);
        String rawValue = entity.rawValue;
        if (rawValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, rawValue);
        }
        String displayValue = entity.displayValue;
        if (displayValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, displayValue);
        }
        // format has no null case and always overwrites the stored value.
        statement.bindLong(4, entity.format);
        String message = entity.message;
        if (message == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, message);
        }
        String phoneNumber = entity.phoneNumber;
        if (phoneNumber == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, phoneNumber);
        }
        String createDate = entity.createDate;
        if (createDate == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, createDate);
        }
        // rowid for the WHERE clause
        statement.bindLong(8, entity.id);
    }

    public SmsUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Eight placeholders: seven SET values in column order, then the WHERE rowid.
        return "UPDATE OR ABORT `sms` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`message` = ?,`phone_number` = ?,`create_date` = ? WHERE `rowid` = ?";
    }
}
