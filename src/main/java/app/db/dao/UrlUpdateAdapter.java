/*
 * Binds a UrlEntity into an UPDATE OR ABORT that rewrites the eight listed columns of the url row
 * with the same rowid.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.UrlEntity;

public final class UrlUpdateAdapter extends EntityDeletionOrUpdateAdapter<UrlEntity> {
    public UrlUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Nine parameters: 1 to 8 are the new values, rowid included, and 9 selects the row. If no
        // row has that rowid nothing changes.
        return "UPDATE OR ABORT `url` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`title` = ?,`url` = ?,`contact_id` = ?,`create_date` = ? WHERE `rowid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UrlEntity urlEntity) {
        statement.bindLong(1, urlEntity.rowId);
        String rawValue = urlEntity.rawValue;
        if (rawValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, rawValue);
        }
        String displayValue = urlEntity.displayValue;
        if (displayValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, displayValue);
        }
        statement.bindLong(4, urlEntity.format);
        String title = urlEntity.title;
        if (title == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, title);
        }
        String url = urlEntity.url;
        if (url == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, url);
        }
        Long contactId = urlEntity.contactId;
        // A null contactId binds SQL NULL, clearing the column; otherwise the Long is unboxed into
        // bindLong.
        if (contactId == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, contactId.longValue());
        }
        String createDate = urlEntity.createDate;
        if (createDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, createDate);
        }
        // The WHERE value is the same rowid bound at 1, so rowid is set to itself and the row
        // keeps its id.
        statement.bindLong(9, urlEntity.rowId);
    }
}
