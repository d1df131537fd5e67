/*
 * Binds every field of an email entity to an INSERT OR REPLACE on the email table. An entity whose
 * rowid already exists replaces that row instead of failing.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EmailEntity;

public final class EmailInsertAdapter extends EntityInsertionAdapter<EmailEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, EmailEntity entity) {
        // nullif in the SQL turns a rowId of 0 into NULL, so SQLite picks a new rowid. Any other
        // value becomes the row's rowid and replaces an existing row that has it.
        statement.bindLong(1, entity.rowId);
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
        // contactId is a boxed Long, so an absent contact is stored as SQL NULL rather than 0.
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

    public EmailInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The ten placeholders follow the column list; bind must fill them in the same order.
        return "INSERT OR REPLACE INTO `email` (`rowid`,`raw_value`,`display_value`,`format`,`address`,`subject`,`body`,`type`,`contact_id`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
