/*
 * Binds every field of an email entity, in column order, to an INSERT OR ABORT on the email table.
 * An entity whose rowid already exists makes the insert fail rather than overwrite the row.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EmailEntity;

public final class EmailInsertAbortAdapter extends EntityInsertionAdapter<EmailEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, EmailEntity entity) {
        // Parameter 1 goes through nullif(?, 0) in the SQL: a rowId of 0 becomes NULL and SQLite
        // assigns the next rowid, while rowId 7 inserts as row 7.
        statement.bindLong(1, entity.rowId);
        String rawValue = entity.rawValue;
        // Nullable text fields bind SQL NULL explicitly when null; the same pattern repeats for
        // each nullable field below.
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
        // format and type are primitives and always bind as integers.
        statement.bindLong(4, entity.format);
        String address = entity.address;
        if (address == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, address);
        }
        String subject = entity.subject;
        if (subject == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, subject);
        }
        String body = entity.body;
        if (body == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, body);
        }
        statement.bindLong(8, entity.type);
        Long contactId = entity.contactId;
        if (contactId == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, contactId);
        }
        String createDate = entity.createDate;
        if (createDate == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, createDate);
        }
    }

    public EmailInsertAbortAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Parameter positions 1 to 10 must match the column list order used in bind.
        return "INSERT OR ABORT INTO `email` (`rowid`,`raw_value`,`display_value`,`format`,`address`,`subject`,`body`,`type`,`contact_id`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
