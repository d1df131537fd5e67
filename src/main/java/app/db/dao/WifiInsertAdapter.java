/*
 * Builds and binds the plain insert statement for the wifi table. WifiInsertCallable uses it
 * through insertAndReturnId. Under OR ABORT a constraint clash, such as a rowid that already
 * exists, fails the statement and backs out its change. The existing row is not replaced.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.WifiEntity;

/**
 * @see WifiDaoImpl#insert(WifiEntity, Continuation)
 */
public final class WifiInsertAdapter extends EntityInsertionAdapter<WifiEntity> {
    public WifiInsertAdapter(@androidx.annotation.NonNull final RoomDatabase database) {
        super(database);
    }

    @androidx.annotation.NonNull
    @Override
    public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, and SQLite then assigns the next free rowid.
        // For example, an entity with rowId 0 gets a new id, while rowId 7 is stored as 7 or
        // aborts if row 7 exists.
        return "INSERT OR ABORT INTO `wifi` (`rowid`,`raw_value`,`display_value`,`format`,`ssid`,`password`,`encryption_type`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
                        final WifiEntity entity) {
        // Binding order mirrors the column list above. Keep it in step with WifiReplaceAdapter and
        // WifiUpdateAdapter.
        int _argIndex = 1;
        // rowId is bound with bindLong and has no null branch. The value 0 means "assign one",
        // which nullif handles.
        statement.bindLong(_argIndex, entity.rowId);
        _argIndex = 2;
        // Null strings need an explicit bindNull because bindString does not accept null.
        if (entity.rawValue == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.rawValue);
        }
        _argIndex = 3;
        if (entity.displayValue == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.displayValue);
        }
        _argIndex = 4;
        statement.bindLong(_argIndex, entity.format);
        _argIndex = 5;
        if (entity.ssid == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.ssid);
        }
        _argIndex = 6;
        if (entity.password == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.password);
        }
        _argIndex = 7;
        // format and encryptionType go in as integers, matching the int reads in findByRowId.
        statement.bindLong(_argIndex, entity.encryptionType);
        _argIndex = 8;
        if (entity.createDate == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.createDate);
        }
    }
}
