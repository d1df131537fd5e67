/*
 * Binds all seven fields of an SMS entity to an INSERT OR ABORT on the sms table. An entity whose
 * id is already taken causes the insert to fail.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.SmsEntity;

public final class SmsInsertAbortAdapter extends EntityInsertionAdapter<SmsEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, SmsEntity entity) {
        // The id fills rowid through nullif(?, 0): id 0 becomes NULL and SQLite assigns a new
        // rowid, while id 42 inserts as row 42.
        statement.bindLong(1, entity.id);
        // Each nullable text field binds SQL NULL explicitly when null, keeping parameter
        // positions fixed.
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
    }

    public SmsInsertAbortAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Seven placeholders in column order; bind's positions 1 to 7 must line up with them.
        return "INSERT OR ABORT INTO `sms` (`rowid`,`raw_value`,`display_value`,`format`,`message`,`phone_number`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
