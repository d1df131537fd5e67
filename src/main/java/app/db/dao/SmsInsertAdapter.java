/*
 * Binds all seven SMS fields to an INSERT OR REPLACE on the sms table, so an entity whose id
 * matches an existing rowid overwrites that row.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.SmsEntity;

public final class SmsInsertAdapter extends EntityInsertionAdapter<SmsEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, SmsEntity entity) {
        // nullif in the SQL turns an id of 0 into NULL, giving the row a fresh rowid. A nonzero id
        // such as 3 targets row 3 and replaces it if present.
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
        // format is a primitive int and always binds as an integer.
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

    public SmsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column list order fixes which bind position fills which column.
        return "INSERT OR REPLACE INTO `sms` (`rowid`,`raw_value`,`display_value`,`format`,`message`,`phone_number`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
