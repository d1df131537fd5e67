package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.EmailEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed access to the email table. It observes one row, inserts with abort on conflict, and
 * runs each batch of updates in one transaction.
 */
public final class EmailDaoImpl implements EmailDao {
    public final RoomDatabase database;
    public final EmailInsertAbortAdapter insertAdapter;
    public final EmailUpdateAdapter updateAdapter;

    public EmailDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new EmailInsertAdapter(roomDatabase);
        this.insertAdapter = new EmailInsertAbortAdapter(roomDatabase);
        new EmailDeleteAdapter(roomDatabase);
        this.updateAdapter = new EmailUpdateAdapter(roomDatabase);
    }

    @Override // app.db.dao.EmailDao
    public final LiveData<EmailEntity> findById(long j) {
        // The query has one binding slot for the row id. It is pooled and released only in
        // finalize below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM email WHERE rowid = ?", 1);
        acquire.bindLong(1, j);
        // Watches the email table, so call() reruns after every write there. The false argument
        // means no transaction wraps the read.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"email"}, false, new Callable<EmailEntity>() {
            @Override // java.util.concurrent.Callable
            public final EmailEntity call() throws Exception {
                EmailEntity emailEntity;
                Cursor query = DBUtil.query(EmailDaoImpl.this.database, acquire, false, null);
                try {
                    // Each lookup throws if the column is absent, so a schema mismatch fails
                    // loudly instead of mixing up fields.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "rowid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "raw_value");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "display_value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "format");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "address");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "subject");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "body");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "contact_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "create_date");
                    // An empty result gives null, so observers see null for an unknown or deleted
                    // email.
                    if (query.moveToFirst()) {
                        // format and type are read as plain ints and are never null. contact_id
                        // stays a nullable Long, so a missing link is kept apart from 0.
                        emailEntity = new EmailEntity(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                    } else {
                        emailEntity = null;
                    }
                    return emailEntity;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                // call() may run many times, so the pooled query is handed back only when this
                // callable is collected.
                acquire.release();
            }
        });
    }

    @Override // app.db.dao.BaseDao
    public final Object insert(EmailEntity emailEntity, Continuation<? super Long> continuation) {
        // The true argument wraps the insert in a transaction. The result is the new rowid.
        return CoroutinesRoom.execute(this.database, true, new EmailInsertCallable(this, emailEntity), continuation);
    }

    @Override // app.db.dao.BaseDao
    public final Object update(EmailEntity[] emailEntityArr, Continuation<? super Unit> continuation) {
        // All entities are updated together. An empty array commits with no change.
        return CoroutinesRoom.execute(this.database, true, new EmailUpdateMultipleCallable(this, emailEntityArr), continuation);
    }
}
