/*
 * Binds a UrlEntity into an INSERT OR REPLACE on url, so a row that conflicts, for example by
 * sharing the rowid, is deleted and the new one written in its place.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.UrlEntity;

public final class UrlReplaceAdapter extends EntityInsertionAdapter<UrlEntity> {
    public UrlReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With rowId 0 the nullif gives NULL and SQLite picks a new rowid; with rowId 3 the
        // statement writes row 3, replacing any row already there.
        return "INSERT OR REPLACE INTO `url` (`rowid`,`raw_value`,`display_value`,`format`,`title`,`url`,`contact_id`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UrlEntity urlEntity) {
        statement.bindLong(1, urlEntity.rowId);
        String rawValue = urlEntity.rawValue;
        // Bound as in the insert adapter: parameters 1 to 8 in column order, with bindNull for any
        // absent text field.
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
        // A null contactId binds SQL NULL; otherwise the Long is unboxed.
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
    }
}
