/*
 * Binds an email entity to an UPDATE OR ABORT that rewrites every column of the row whose rowid
 * matches the entity's. The entity's rowid both selects the row and is written back unchanged.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EmailEntity;

public final class EmailUpdateAdapter extends EntityDeletionOrUpdateAdapter<EmailEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, EmailEntity entity) {
        // Parameter 1 sets rowid to the same value later bound to parameter 11, so the row keeps
        // its rowid; for rowId 12 both bind 12. If no row has that rowid, nothing is updated.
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
        // format and type bind as integers with no null case, so every update overwrites them.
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
        // rowid for the WHERE clause
        statement.bindLong(11, entity.rowId);
    }

    public EmailUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation during the update fail the statement instead of
        // being ignored or replacing rows.
        return "UPDATE OR ABORT `email` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`address` = ?,`subject` = ?,`body` = ?,`type` = ?,`contact_id` = ?,`create_date` = ? WHERE `rowid` = ?";
    }
}
