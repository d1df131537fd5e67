/*
 * Implements the email DAO against a Room database. A rowid lookup returns LiveData that
 * re-queries whenever the email table changes. Insert and update calls suspend by handing
 * transaction-wrapped callables to CoroutinesRoom. Those callables reach back into this object for
 * its database and adapter fields, which is the state they share with it.
 */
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

public final class EmailDaoImpl implements EmailDao {
    /**
     * Read by EmailInsertCallable to open its transaction, and by the lookup query.
     */
    public final RoomDatabase database;
    /**
     * Used for insert; with INSERT OR ABORT, inserting a rowid that already exists fails instead
     * of replacing the row.
     */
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
    public final LiveData<EmailEntity> findById(long id) {
        // Acquired once and reused on every re-run of the callable below, so it is released only
        // in finalize rather than after each query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM email WHERE rowid = ?", 1);
        statement.bindLong(1, id);
        // createLiveData reruns the callable whenever the email table is invalidated; false means
        // the read is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"email"}, false, new Callable<EmailEntity>() {
            @Override // java.util.concurrent.Callable
            public final EmailEntity call() throws Exception {
                EmailEntity emailEntity;
                Cursor cursor = DBUtil.query(EmailDaoImpl.this.database, statement, false, null);
                try {
                    // Column positions are looked up by name; a missing column throws rather than
                    // reading the wrong field.
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int rawValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raw_value");
                    int displayValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_value");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
                    int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
                    // Only the first row is read, since at most one row can match a unique rowid.
                    // Text columns and contact_id map SQL NULL to null, while format and type are
                    // read as plain ints.
                    if (cursor.moveToFirst()) {
                        emailEntity = new EmailEntity(cursor.getLong(rowIdIndex), cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex), cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex), cursor.getInt(formatIndex), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex), cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex), cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex), cursor.getInt(typeIndex), cursor.isNull(contactIdIndex) ? null : Long.valueOf(cursor.getLong(contactIdIndex)), cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex));
                    } else {
                        // An id with no row yields null, so observers see null until a matching
                        // email exists.
                        emailEntity = null;
                    }
                    return emailEntity;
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
    public final Object insert(EmailEntity emailEntity, Continuation<? super Long> continuation) {
        // Passing true asks Room to run the callable in a transaction; the call suspends and
        // resumes the continuation with the new row id.
        return CoroutinesRoom.execute(this.database, true, new EmailInsertCallable(this, emailEntity), continuation);
    }

    @Override // app.db.dao.BaseDao
    public final Object update(EmailEntity[] emailEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new EmailUpdateMultipleCallable(this, emailEntities), continuation);
    }
}
