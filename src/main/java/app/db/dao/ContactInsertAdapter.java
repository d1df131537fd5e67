/*
 * Room insertion adapter that writes one ContactEntity into the contact table with INSERT OR
 * ABORT. bind fills the ten placeholders of the statement from createQuery, in column order,
 * binding SQL NULL for each null string field, so the two methods must list the columns in the
 * same order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ContactEntity;

public final class ContactInsertAdapter extends EntityInsertionAdapter<ContactEntity> {
    @Override
    public final void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // A rowId of 0 becomes NULL through nullif(?, 0), so SQLite assigns a new rowid; any other
        // value is stored as given, e.g. rowId 42 inserts rowid 42.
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
        // format is a primitive int, so it has no null branch and is bound as a long.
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
    }

    public ContactInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a conflicting rowid fail the statement rather than overwrite the row that
        // already exists.
        return "INSERT OR ABORT INTO `contact` (`rowid`,`raw_value`,`display_value`,`format`,`first_name`,`last_name`,`middle_name`,`organization`,`title`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
