/*
 * Connects the wifi table's statement adapters to one RoomDatabase and offers three operations:
 * insert, batch update and a live lookup by rowid. Writes run through CoroutinesRoom.execute. The
 * lookup goes through the invalidation tracker, which reruns its query each time the wifi table
 * changes. Callables and lambdas reach back into the public database, insertAdapter and
 * updateAdapter fields, so the constructor must set them before any call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.WifiEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `wifi` table, mapping each row to an WifiEntity. Suspending operations
 * go through CoroutinesRoom.execute and finish through the passed Continuation.
 */
public final class WifiDaoImpl implements WifiDao {
    /**
     * Shared by every adapter and callable this DAO builds. WifiInsertCallable reads it directly
     * to open its transaction.
     */
    public final RoomDatabase database;

    /**
     * Used only by update(). Its statement finds each row by the entity's rowid.
     */
    public final WifiUpdateAdapter updateAdapter;

    /**
     * Reached from WifiInsertCallable as dao.insertAdapter, not called directly here.
     */
    public final WifiInsertAdapter insertAdapter;

    public WifiDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WifiInsertAdapter(database);
        this.updateAdapter = new WifiUpdateAdapter(database);
        new WifiReplaceAdapter(database);
        new WifiDeleteAdapter(database);
    }

    /**
     * The Object result is either the new rowid or Kotlin's suspension marker, as with any suspend
     * function seen from Java.
     */
    @Override
    public Object insert(final WifiEntity item, final Continuation<? super Long> $completion) {
        // The true flag marks this as a transactional call. WifiInsertCallable also opens its own
        // transaction and returns the rowid that SQLite assigned.
        return CoroutinesRoom.execute(database, true, new WifiInsertCallable(this, item), $completion);
    }

    @Override
    public Object update(final WifiEntity[] items,
                            final Continuation<? super Unit> $completion) {
        // Runs as a transactional call like insert(), matching each item by its rowid.
        return CoroutinesRoom.execute(database, true, () -> {
            // runInTransaction commits only if handleMultiple returns, so an exception on any item
            // keeps none of the batch. An empty array commits a transaction that changes nothing.
            database.runInTransaction(() -> updateAdapter.handleMultiple(items));
            return Unit.INSTANCE;
        }, $completion);
    }

    /**
     * The statement is built and bound once, and every rerun of the LiveData reuses it. The false
     * flag runs each query outside a transaction.
     */
    @Override
    public LiveData<WifiEntity> findByRowId(final long id) {
        final String _sql = "SELECT * FROM wifi WHERE rowid = ?";
        // Acquired with one argument slot for the single rowid placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return database.getInvalidationTracker().createLiveData(new String[] {"wifi"}, false, new Callable<WifiEntity>() {
            @Override
            public WifiEntity call() throws Exception {
                // The false and null arguments ask for no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column index is looked up by name, so the order of columns in the table
                    // does not matter. A missing column throws an IllegalArgumentException.
                    final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                    final int _cursorIndexOfRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_value");
                    final int _cursorIndexOfDisplayValue = CursorUtil.getColumnIndexOrThrow(_cursor, "display_value");
                    final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                    final WifiEntity _result;
                    // Only the first row is read, because rowid is unique. When no row matches,
                    // the LiveData emits null.
                    if(_cursor.moveToFirst()) {
                        final long _tmpRowId;
                        _tmpRowId = _cursor.getLong(_cursorIndexOfRowid);
                        final String _tmpRawValue;
                        // Each nullable text column is checked with isNull first, so SQL NULL
                        // becomes a Java null field.
                        if (_cursor.isNull(_cursorIndexOfRawValue)) {
                            _tmpRawValue = null;
                        } else {
                            _tmpRawValue = _cursor.getString(_cursorIndexOfRawValue);
                        }
                        final String _tmpDisplayValue;
                        if (_cursor.isNull(_cursorIndexOfDisplayValue)) {
                            _tmpDisplayValue = null;
                        } else {
                            _tmpDisplayValue = _cursor.getString(_cursorIndexOfDisplayValue);
                        }
                        final int _tmpFormat;
                        // format and encryption_type are read as plain ints with no null branch.
                        _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
                        final String _tmpSsid;
                        if (_cursor.isNull(_cursorIndexOfSsid)) {
                            _tmpSsid = null;
                        } else {
                            _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final int _tmpEncryptionType;
                        _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
                        final String _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        }
                        // Argument order must match WifiEntity's constructor: rowid, raw value,
                        // display value, format, ssid, password, encryption type, create date.
                        _result = new WifiEntity(_tmpRowId,_tmpRawValue,_tmpDisplayValue,_tmpFormat,_tmpSsid,_tmpPassword,_tmpEncryptionType,_tmpCreateDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when a column lookup
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
