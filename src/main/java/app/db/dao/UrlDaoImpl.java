/*
 * Carries out url access on a RoomDatabase. Inserts and updates go through callables that
 * CoroutinesRoom runs as write transactions. The callables read this object's database and adapter
 * fields, so the constructor must set them first. The id lookup returns LiveData from Room's
 * invalidation tracker, which re-runs one bound query whenever url changes and maps the first row
 * to a UrlEntity, or to null when no row has that rowid.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.UrlEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class UrlDaoImpl implements UrlDao {
    /**
     * Shared with the insert and batch update callables, which begin and end transactions on it.
     */
    public final RoomDatabase database;
    public final UrlInsertAdapter insertAdapter;
    /**
     * Used by the batch update callable, which applies it to each entity in the array.
     */
    public final UrlUpdateAdapter updateAdapter;

    public UrlDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The replace and delete adapters are built but not kept.
        new UrlReplaceAdapter(roomDatabase);
        this.insertAdapter = new UrlInsertAdapter(roomDatabase);
        new UrlDeleteAdapter(roomDatabase);
        this.updateAdapter = new UrlUpdateAdapter(roomDatabase);
    }

    @Override
    public final Object insert(final UrlEntity urlEntity, Continuation<? super Long> continuation) {
        UrlInsertCallable callable = new UrlInsertCallable(this, urlEntity);
        // The true flag runs the callable in Room's transaction context; the continuation receives
        // the new rowid as a Long.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object update(final UrlEntity[] urlEntities, Continuation<? super Unit> continuation) {
        UrlBatchUpdateCallable callable = new UrlBatchUpdateCallable(this, urlEntities);
        // The whole array goes to one callable, so the batch is one transaction.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final LiveData<UrlEntity> findById(long id) {
        // findById matches on rowid; the id is bound once here and stays fixed for the life of the
        // LiveData.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM url WHERE rowid = ?", 1);
        statement.bindLong(1, id);
        // Only writes to url trigger a reload; false means the query is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"url"}, false, new Callable<UrlEntity>() {
            @Override
            public final UrlEntity call() throws Exception {
                UrlEntity urlEntity = null;
                Cursor cursor = DBUtil.query(UrlDaoImpl.this.database, statement, false, null);
                try {
                    // Lookup by name throws on a missing column instead of reading the wrong
                    // field.
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int rawValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raw_value");
                    int displayValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_value");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
                    int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
                    if (cursor.moveToFirst()) {
                        long rowId = cursor.getLong(rowIdIndex);
                        String rawValue = cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex);
                        String displayValue = cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex);
                        int format = cursor.getInt(formatIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        // contact_id is read as a nullable Long, so a NULL in the column stays
                        // null in the entity.
                        Long contactId = cursor.isNull(contactIdIndex) ? null
                                : Long.valueOf(cursor.getLong(contactIdIndex));
                        String createDate = null;
                        if (!cursor.isNull(createDateIndex)) {
                            createDate = cursor.getString(createDateIndex);
                        }
                        urlEntity = new UrlEntity(rowId, rawValue, displayValue, format, title, url, contactId, createDate);
                    }
                } finally {
                    // Closed in finally even when a lookup throws.
                    cursor.close();
                }
                return urlEntity;
            }

            @Override
            public final void finalize() {
                // Releases the pooled statement only once the callable is collected, since every
                // reload reuses it.
                statement.release();
            }
        });
    }
}
