/*
 * Implements the SMS DAO on a Room database. A rowid lookup is returned as LiveData that
 * re-queries whenever the sms table changes. Insert and update methods suspend by passing
 * transaction-wrapped callables to CoroutinesRoom. Those callables read this object's database and
 * adapter fields, which is the state they share with it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.SmsEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SmsDaoImpl implements SmsDao {
    public final RoomDatabase database;
    /**
     * INSERT OR ABORT adapter, so inserting an SMS with an existing nonzero id fails rather than
     * replacing the row.
     */
    public final SmsInsertAbortAdapter insertAdapter;
    public final SmsUpdateAdapter updateAdapter;

    public SmsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new SmsInsertAdapter(roomDatabase);
        this.insertAdapter = new SmsInsertAbortAdapter(roomDatabase);
        new SmsDeleteAdapter(roomDatabase);
        this.updateAdapter = new SmsUpdateAdapter(roomDatabase);
    }

    @Override // app.db.dao.SmsDao
    public final LiveData<SmsEntity> findSmsLiveById(long id) {
        // Acquired once and kept for the LiveData's life, because the callable reruns it on each
        // invalidation; it is released in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM sms WHERE rowid = ?", 1);
        statement.bindLong(1, id);
        // Only changes to the sms table trigger a re-query; the read itself runs outside a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"sms"}, false, new Callable<SmsEntity>() {
            @Override // java.util.concurrent.Callable
            public final SmsEntity call() throws Exception {
                SmsEntity smsEntity;
                Cursor cursor = DBUtil.query(SmsDaoImpl.this.database, statement, false, null);
                try {
                    // Columns are found by name, and a missing one throws instead of silently
                    // mapping a wrong column.
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int rawValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raw_value");
                    int displayValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_value");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
                    // rowid is unique, so only the first row matters; null text columns become
                    // null and format is read as an int.
                    if (cursor.moveToFirst()) {
                        smsEntity = new SmsEntity(cursor.getLong(rowIdIndex), cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex), cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex), cursor.getInt(formatIndex), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex), cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex));
                    } else {
                        // An id with no row gives observers null.
                        smsEntity = null;
                    }
                    return smsEntity;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    @Override // app.db.dao.BaseDao
    public final Object insert(SmsEntity smsEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new SmsInsertCallable(this, smsEntity), continuation);
    }

    @Override // app.db.dao.BaseDao
    public final Object update(SmsEntity[] smsEntities, Continuation<? super Unit> continuation) {
        // The suspending update completes with Unit once every entity in the array has been
        // updated in one transaction.
        return CoroutinesRoom.execute(this.database, true, new SmsBulkUpdateCallable(this, smsEntities), continuation);
    }
}
