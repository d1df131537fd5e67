/*
 * Room update adapter that rewrites every column of one contact row, chosen by rowid. bind fills
 * eleven placeholders: positions 1 to 10 follow the SET list, with SQL NULL for null strings, and
 * position 11 is the WHERE key.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ContactEntity;

public final class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter<ContactEntity> {
    @Override
    public final void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // Setting rowid to the entity's own rowId writes the key back unchanged; if no row has
        // that rowid, the statement changes nothing.
        stmt.bindLong(1, value.rowId);
        if (value.rawValue == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.rawValue);
        }
        if (value.displayValue == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.displayValue);
        }
        stmt.bindLong(4, value.format);
        if (value.firstName == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.firstName);
        }
        if (value.lastName == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.lastName);
        }
        if (value.middleName == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.middleName);
        }
        if (value.organization == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.organization);
        }
        if (value.title == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.title);
        }
        if (value.createDate == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.createDate);
        }
        // The second binding of rowId selects the target row; e.g. rowId 5 gives SET rowid = 5 and
        // so on, WHERE rowid = 5.
        stmt.bindLong(11, value.rowId);
    }

    public ContactUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement on a constraint violation instead of resolving it.
        return "UPDATE OR ABORT `contact` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`organization` = ?,`title` = ?,`create_date` = ? WHERE `rowid` = ?";
    }
}
