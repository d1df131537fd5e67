/*
 * Data access for the text table, built the same way as the event DAO but over five columns:
 * rowid, raw_value, display_value, format and create_date. findById returns LiveData that the
 * invalidation tracker re-runs whenever the text table changes. insert and update hand
 * TextInsertCallable and TextUpdateMultipleCallable to CoroutinesRoom, which run them in a
 * transaction through the abort-insert and update adapters kept in the fields. Every adapter binds
 * parameters in its SQL column order.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.TextEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TextDaoImpl implements TextDao {
    public final RoomDatabase __db;
    /**
     * Read by TextInsertCallable; OR ABORT makes a rowid clash throw rather than overwrite the
     * existing row.
     */
    public final AbortInsertAdapter __insertionAdapterOfTextEntity;
    /**
     * Read by TextUpdateMultipleCallable, which passes it the whole array inside one transaction.
     */
    public final UpdateAdapter __updateAdapterOfTextEntity;

    public TextDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The replace-insert and delete adapters are built but not kept.
        new ReplaceInsertAdapter(__db);
        this.__insertionAdapterOfTextEntity = new AbortInsertAdapter(__db);
        new DeleteAdapter(__db);
        this.__updateAdapterOfTextEntity = new UpdateAdapter(__db);
    }

    /**
     * No query runs until the LiveData is observed. It then queries on a background executor and
     * queries again after each change to the text table, emitting null if no row matches.
     */
    @Override
    public LiveData<TextEntity> findById(long rowId) {
        String sql = "SELECT * FROM text WHERE rowid = ?";
        // The pooled one-argument statement goes back in finalize, not after the first query,
        // because every re-run reuses it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, rowId);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"text"}, false, new Callable<TextEntity>() {
            @Override
            public final void finalize() {
                _statement.release();
            }

            public TextEntity call() throws Exception {
                // false skips copying the cursor, and null means there is no cancellation signal.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                TextEntity _result;
                try {
                    // Columns are found by name, so the column order of SELECT * is irrelevant; a
                    // missing column throws rather than letting the wrong field be read.
                    int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                    int _cursorIndexOfRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_value");
                    int _cursorIndexOfDisplayValue = CursorUtil.getColumnIndexOrThrow(_cursor, "display_value");
                    int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                    // rowid is unique, so only the first row is ever read.
                    if (_cursor.moveToFirst()) {
                        // String columns go through isNull so that SQL NULL stays null; the
                        // arguments follow the TextEntity constructor's order.
                        _result = new TextEntity(_cursor.getLong(_cursorIndexOfRowId), _cursor.isNull(_cursorIndexOfRawValue) ? null : _cursor.getString(_cursorIndexOfRawValue), _cursor.isNull(_cursorIndexOfDisplayValue) ? null : _cursor.getString(_cursorIndexOfDisplayValue), _cursor.getInt(_cursorIndexOfFormat), _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate));
                    } else {
                        _result = null;
                    }
                } finally {
                    // The cursor is closed even if reading fails; the statement is kept for later
                    // re-runs.
                    _cursor.close();
                }

                return _result;
            }
        });
    }

    /**
     * This is the suspend form: the result is the new rowid or a suspension marker. true runs the
     * callable on the transaction executor.
     */
    @Override
    public Object insert(TextEntity entity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TextInsertCallable(this, entity), continuation);
    }

    /**
     * All entities are updated in one transaction; a failure on any of them rolls back the rest.
     */
    @Override
    public Object update(TextEntity[] entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TextUpdateMultipleCallable(this, entities), continuation);
    }

    public static final class ReplaceInsertAdapter extends EntityInsertionAdapter<TextEntity> {
        ReplaceInsertAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            // nullif(?, 0) maps rowId 0 to NULL so that SQLite assigns a new rowid; any other
            // rowId replaces the row already at that rowid.
            return "INSERT OR REPLACE INTO `text` (`rowid`,`raw_value`,`display_value`,`format`,`create_date`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        public void bind(SupportSQLiteStatement stmt, TextEntity value) {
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
            if (value.createDate == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.createDate);
            }

        }
    }

    public static final class AbortInsertAdapter extends EntityInsertionAdapter<TextEntity> {
        AbortInsertAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            // rowId 0 gets a fresh rowid; an existing non-zero rowId fails with a constraint error
            // and throws.
            return "INSERT OR ABORT INTO `text` (`rowid`,`raw_value`,`display_value`,`format`,`create_date`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        public void bind(SupportSQLiteStatement stmt, TextEntity value) {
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
            if (value.createDate == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.createDate);
            }

        }
    }

    public static final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<TextEntity> {
        DeleteAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            // Only the rowid is bound; the other fields are ignored.
            return "DELETE FROM `text` WHERE `rowid` = ?";
        }

        public void bind(SupportSQLiteStatement stmt, TextEntity value) {
            stmt.bindLong(1, value.rowId);
        }
    }

    public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<TextEntity> {
        UpdateAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            // Parameters 1 to 5 fill the SET list and parameter 6 is the WHERE rowid; matching no
            // row is not an error.
            return "UPDATE OR ABORT `text` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`create_date` = ? WHERE `rowid` = ?";
        }

        public void bind(SupportSQLiteStatement stmt, TextEntity value) {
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
            if (value.createDate == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.createDate);
            }

            // Parameter 6 selects the row. Because parameter 1 is bound from the same rowId, the
            // rowid stays unchanged.
            stmt.bindLong(6, value.rowId);
        }
    }
}
