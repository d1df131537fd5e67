/*
 * Room-style data access for the event table: a rowid lookup exposed as LiveData, a coroutine
 * insert and a coroutine batch update. The constructor builds the SQL adapters once. insert hands
 * an EventInsertCallable to CoroutinesRoom, which runs it in a transaction through the
 * abort-insert adapter kept in a field, and update does the same with an EventBatchUpdateCallable.
 * The lookup binds its argument into a pooled query and lets the invalidation tracker re-run it
 * whenever the event table changes. Every adapter binds the twelve columns in the same order as
 * its SQL column list.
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

import app.data.EventEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
    /**
     * The database that every query and transaction here runs against; EventInsertCallable reads
     * it directly to open its transaction.
     */
    public final RoomDatabase __db;
    /**
     * The insert adapter used by EventInsertCallable; OR ABORT makes a rowid clash throw instead
     * of overwriting the existing row.
     */
    public final EventDaoImpl.AbortInsertAdapter __insertionAdapterOfEventEntity;
    /**
     * The update adapter, which matches each entity to its row by rowid and rewrites every column.
     */
    public final EventDaoImpl.UpdateAdapter __updateAdapterOfEventEntity;

    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The replace-insert and delete adapters are built but not kept.
        new EventDaoImpl.ReplaceInsertAdapter(__db);
        this.__insertionAdapterOfEventEntity = new EventDaoImpl.AbortInsertAdapter(__db);
        new EventDaoImpl.DeleteAdapter(__db);
        this.__updateAdapterOfEventEntity = new EventDaoImpl.UpdateAdapter(__db);
    }

    /**
     * Returns at once without querying. The LiveData runs the query on a background executor when
     * it is observed, and again whenever the event table is invalidated. It emits null when no row
     * has that rowid.
     */
    @Override
    public LiveData<EventEntity> findById(long rowId) {
        // The :id placeholder of the interface query becomes a positional ? that is bound below.
        String _sql = "SELECT * FROM event WHERE rowid = ?";
        // Borrows a pooled statement sized for one argument. It goes back to the pool only in
        // finalize, because the LiveData may re-run this same statement many times.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite parameter indexes start at 1, not 0.
        _statement.bindLong(_argIndex, rowId);
        // Only the event table is watched, so writes to other tables never trigger a reload; false
        // means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"event"}, false, new Callable<EventEntity>() {
            @Override
            public final void finalize() {
                _statement.release();
            }

            public EventEntity call() throws Exception {
                // false skips copying the cursor, and null means there is no cancellation signal.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                EventEntity _result;
                try {
                    // Columns are resolved by name, so the column order of SELECT * does not
                    // matter; a missing column throws rather than letting the wrong field be read.
                    int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                    int _cursorIndexOfRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_value");
                    int _cursorIndexOfDisplayValue = CursorUtil.getColumnIndexOrThrow(_cursor, "display_value");
                    int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                    // rowid is unique, so at most one row comes back, and only the first is read.
                    if (_cursor.moveToFirst()) {
                        // Text columns are checked with isNull first so that SQL NULL stays Java
                        // null; rowid and format are read without that check. The arguments must
                        // follow the EventEntity constructor's order.
                        _result = new EventEntity(_cursor.getLong(_cursorIndexOfRowId), _cursor.isNull(_cursorIndexOfRawValue) ? null : _cursor.getString(_cursorIndexOfRawValue), _cursor.isNull(_cursorIndexOfDisplayValue) ? null : _cursor.getString(_cursorIndexOfDisplayValue), _cursor.getInt(_cursorIndexOfFormat), _cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary), _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription), _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation), _cursor.isNull(_cursorIndexOfOrganizer) ? null : _cursor.getString(_cursorIndexOfOrganizer), _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus), _cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime), _cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime), _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate));
                    } else {
                        _result = null;
                    }
                } finally {
                    // The cursor is closed in finally so that a failure while reading still frees
                    // it; the pooled statement stays alive for the next re-run.
                    _cursor.close();
                }

                return _result;
            }
        });
    }

    /**
     * Returns Object because this is the continuation-passing form of a suspend call: the result
     * is either the inserted rowid or a suspension marker. true asks CoroutinesRoom to run the
     * callable on the transaction executor.
     */
    @Override
    public Object insert(EventEntity entity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new EventInsertCallable(this, entity), continuation);
    }

    /**
     * Runs every update in one transaction through EventBatchUpdateCallable. A failure on any entity
     * rolls back the whole batch.
     */
    @Override
    public Object update(EventEntity[] entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new EventBatchUpdateCallable(this, entities), continuation);
    }

    /**
     * An insert adapter whose OR REPLACE clause removes any row that already holds the same rowid
     * before inserting.
     */
    public static final class ReplaceInsertAdapter extends EntityInsertionAdapter<EventEntity> {
        ReplaceInsertAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite picks a fresh rowid. An entity
            // with rowId 0 is inserted as a new row, while rowId 7 writes to rowid 7 and replaces
            // whatever row is there.
            return "INSERT OR REPLACE INTO `event` (`rowid`,`raw_value`,`display_value`,`format`,`summary`,`description`,`location`,`organizer`,`status`,`start_time`,`end_time`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Parameter numbers follow the column list: 1 is rowid, 2 is raw_value, 3 is
         * display_value, 4 is format, and 5 to 12 are the remaining text columns in order. Null
         * strings are explicitly bound as NULL.
         */
        public void bind(SupportSQLiteStatement stmt, EventEntity value) {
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

            // format is a primitive, so it is always bound as a number and never as NULL.
            stmt.bindLong(4, value.format);
            if (value.summary == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.summary);
            }

            if (value.description == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, value.description);
            }

            if (value.location == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, value.location);
            }

            if (value.organizer == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, value.organizer);
            }

            if (value.status == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, value.status);
            }

            if (value.startTime == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, value.startTime);
            }

            if (value.endTime == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, value.endTime);
            }

            if (value.createDate == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindString(12, value.createDate);
            }

        }
    }

    /**
     * The insert adapter kept in __insertionAdapterOfEventEntity: a conflicting rowid aborts the
     * statement and throws, leaving the existing row untouched.
     */
    public static final class AbortInsertAdapter extends EntityInsertionAdapter<EventEntity> {
        AbortInsertAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            // The same nullif rule applies: rowId 0 gets a new rowid. A non-zero rowId that
            // already exists fails with a constraint error, so the caller never reaches
            // setTransactionSuccessful.
            return "INSERT OR ABORT INTO `event` (`rowid`,`raw_value`,`display_value`,`format`,`summary`,`description`,`location`,`organizer`,`status`,`start_time`,`end_time`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
        }

        public void bind(SupportSQLiteStatement stmt, EventEntity value) {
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
            if (value.summary == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.summary);
            }

            if (value.description == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, value.description);
            }

            if (value.location == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, value.location);
            }

            if (value.organizer == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, value.organizer);
            }

            if (value.status == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, value.status);
            }

            if (value.startTime == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, value.startTime);
            }

            if (value.endTime == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, value.endTime);
            }

            if (value.createDate == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindString(12, value.createDate);
            }

        }
    }

    /**
     * Deletes by rowid only; every other field of the entity is ignored.
     */
    public static final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<EventEntity> {
        DeleteAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            return "DELETE FROM `event` WHERE `rowid` = ?";
        }

        public void bind(SupportSQLiteStatement stmt, EventEntity value) {
            stmt.bindLong(1, value.rowId);
        }
    }

    /**
     * An update adapter that rewrites every column of the row matched by rowid; an entity whose
     * rowid matches no row changes nothing and raises no error.
     */
    public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<EventEntity> {
        UpdateAdapter(RoomDatabase db) {
            super(db);
        }

        public String createQuery() {
            // The SET list binds parameters 1 to 12 and the WHERE clause binds 13. OR ABORT makes
            // a constraint violation throw instead of being skipped.
            return "UPDATE OR ABORT `event` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`summary` = ?,`description` = ?,`location` = ?,`organizer` = ?,`status` = ?,`start_time` = ?,`end_time` = ?,`create_date` = ? WHERE `rowid` = ?";
        }

        public void bind(SupportSQLiteStatement stmt, EventEntity value) {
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
            if (value.summary == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, value.summary);
            }

            if (value.description == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, value.description);
            }

            if (value.location == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, value.location);
            }

            if (value.organizer == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, value.organizer);
            }

            if (value.status == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, value.status);
            }

            if (value.startTime == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, value.startTime);
            }

            if (value.endTime == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, value.endTime);
            }

            if (value.createDate == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindString(12, value.createDate);
            }

            // Parameter 13 is the WHERE rowid. Because parameter 1 is bound from the same value,
            // the row keeps its rowid and this adapter cannot move an entity to another rowid.
            stmt.bindLong(13, value.rowId);
        }
    }
}
