/*
 * Reads and writes rows of the phone table through Room. insert and update hand a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the caller's
 * Continuation; each Callable wraps its adapter call in a transaction. observePhone returns
 * LiveData that rereads the row by rowid whenever Room's invalidation tracker reports a change to
 * phone.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.PhoneEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class PhoneDaoImpl implements PhoneDao {
    /**
     * Shared by the callables and the LiveData query.
     */
    public final RoomDatabase database;
    /**
     * Read by PhoneInsertCallable; its statement fails on an existing rowid.
     */
    public final PhoneInsertAdapter insertAdapter;
    /**
     * Read by PhoneUpdateMultipleCallable.
     */
    public final PhoneUpdateAdapter updateAdapter;

    public PhoneDaoImpl(RoomDatabase database) {
        this.database = database;
        // The upsert and delete adapters are created but not kept.
        new PhoneUpsertAdapter(database);
        this.insertAdapter = new PhoneInsertAdapter(database);
        new PhoneDeleteAdapter(database);
        this.updateAdapter = new PhoneUpdateAdapter(database);
    }

    @Override // app.db.dao.PhoneDao
    public final Object insert(PhoneEntity phoneEntity, Continuation<? super Long> continuation) {
        // The true flag asks Room to treat the work as a transaction; the Object returned is the
        // new rowid or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new PhoneInsertCallable(this, phoneEntity), continuation);
    }

    @Override // app.db.dao.PhoneDao
    public final Object update(PhoneEntity[] phoneEntities, Continuation<? super Unit> continuation) {
        // All entities in the array are updated in one transaction.
        return CoroutinesRoom.execute(this.database, true, new PhoneUpdateMultipleCallable(this, phoneEntities), continuation);
    }

    @Override // app.db.dao.PhoneDao
    public final LiveData<PhoneEntity> observePhone(long id) {
        // Pooled query with one argument slot; it returns to the pool only when the callable is
        // finalized, so it outlives each individual read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM phone WHERE rowid = ?", 1);
        query.bindLong(1, id);
        // Not in a transaction; the callable reruns on each change to phone while the LiveData is
        // active.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"phone"}, false, new Callable<PhoneEntity>() {
            @Override // java.util.concurrent.Callable
            public final PhoneEntity call() throws Exception {
                Long contactId;
                long entityRowId;
                String entityCreateDate;
                // The cursor is closed in finally even when a column lookup throws.
                Cursor cursor = DBUtil.query(PhoneDaoImpl.this.database, query, false, null);
                try {
                    // Each lookup throws if its column is missing.
                    int rowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int rawValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "raw_value");
                    int displayValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "display_value");
                    int formatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int contactIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
                    int createDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
                    if (cursor.moveToFirst()) {
                        long rowId = cursor.getLong(rowIdColumn);
                        String rawValue = cursor.isNull(rawValueColumn) ? null : cursor.getString(rawValueColumn);
                        String displayValue = cursor.isNull(displayValueColumn) ? null : cursor.getString(displayValueColumn);
                        int format = cursor.getInt(formatColumn);
                        String phoneNumber = cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn);
                        // format and type are read with no null check; contact_id is the only
                        // numeric column read as nullable.
                        int type = cursor.getInt(typeColumn);
                        if (cursor.isNull(contactIdColumn)) {
                            contactId = null;
                        } else {
                            contactId = Long.valueOf(cursor.getLong(contactIdColumn));
                        }
                        String createDate = cursor.isNull(createDateColumn) ? null : cursor.getString(createDateColumn);
                        // Both branches build the same entity, passing null or the boxed contact
                        // id.
                        if (contactId == null) {
                            entityRowId = rowId;
                            entityCreateDate = createDate;
                            return new PhoneEntity(entityRowId, rawValue, displayValue, format, phoneNumber, type, null, entityCreateDate);
                        }
                        entityRowId = rowId;
                        entityCreateDate = createDate;
                        return new PhoneEntity(entityRowId, rawValue, displayValue, format, phoneNumber, type, Long.valueOf(contactId.longValue()), entityCreateDate);
                    }
                    // No row with that rowid makes the LiveData emit null.
                    return null;
                } finally {
                    cursor.close();
                }
            }

            public final void finalize() {
                query.release();
            }
        });
    }
}
