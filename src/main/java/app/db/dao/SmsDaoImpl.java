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

/**
 * Room-backed access to the sms table. Inserts abort on a conflict, and each batch of updates runs
 * in one transaction.
 */
public final class SmsDaoImpl implements SmsDao {
    public final RoomDatabase database;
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
    public final LiveData<SmsEntity> findSmsLiveById(long j) {
        // The query has one binding slot for the row id. It is taken from Room's pool and handed
        // back in finalize below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sms WHERE rowid = ?", 1);
        acquire.bindLong(1, j);
        // Watches the sms table, so call() reruns after every write to it. The false argument
        // means the read runs outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"sms"}, false, new Callable<SmsEntity>() {
            @Override // java.util.concurrent.Callable
            public final SmsEntity call() throws Exception {
                SmsEntity smsEntity;
                Cursor query = DBUtil.query(SmsDaoImpl.this.database, acquire, false, null);
                try {
                    // Each lookup throws if the column is missing, so a schema mismatch fails here
                    // instead of reading the wrong slot.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "rowid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "raw_value");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "display_value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "format");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "phone_number");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "create_date");
                    // If no row matches, the result is null, so observers must handle a missing
                    // sms.
                    if (query.moveToFirst()) {
                        // format is read as a plain int and is never null. The text columns map
                        // SQL NULL to Java null.
                        smsEntity = new SmsEntity(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    } else {
                        smsEntity = null;
                    }
                    return smsEntity;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                // call() can run many times, so the pooled query is released only when this
                // callable is collected.
                acquire.release();
            }
        });
    }

    @Override // app.db.dao.BaseDao
    public final Object insert(SmsEntity smsEntity, Continuation<? super Long> continuation) {
        // The true argument runs the insert inside a transaction. The result is the new rowid.
        return CoroutinesRoom.execute(this.database, true, new SmsInsertCallable(this, smsEntity), continuation);
    }

    @Override // app.db.dao.BaseDao
    public final Object update(SmsEntity[] smsEntityArr, Continuation<? super Unit> continuation) {
        // The whole array is updated as one unit. An empty array commits with no change.
        return CoroutinesRoom.execute(this.database, true, new SmsBulkUpdateCallable(this, smsEntityArr), continuation);
    }
}
