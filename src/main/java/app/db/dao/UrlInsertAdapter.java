/*
 * Binds a UrlEntity into an INSERT OR ABORT on url, so an insert that conflicts with an existing
 * row fails instead of overwriting it.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.UrlEntity;

public final class UrlInsertAdapter extends EntityInsertionAdapter<UrlEntity> {
    public UrlInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL so SQLite assigns one: rowId 0 becomes the
        // next free rowid, while rowId 12 is written as 12 and aborts if 12 is taken.
        return "INSERT OR ABORT INTO `url` (`rowid`,`raw_value`,`display_value`,`format`,`title`,`url`,`contact_id`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UrlEntity urlEntity) {
        statement.bindLong(1, urlEntity.rowId);
        String rawValue = urlEntity.rawValue;
        // bindString does not take null, so each nullable text field falls back to bindNull;
        // parameter indexes follow the column list.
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
        // contactId is a boxed Long, so null binds SQL NULL and any other value is unboxed into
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
    }
}
