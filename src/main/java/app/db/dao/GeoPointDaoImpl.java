/*
 * Carries out geo_point access on a RoomDatabase. Inserts and updates are wrapped in callables
 * that CoroutinesRoom runs as write transactions. Those callables read back this object's database
 * and adapter fields, so the constructor must finish before either runs. The rowid lookup returns
 * LiveData from Room's invalidation tracker, which re-runs one bound query whenever geo_point
 * changes and maps the first row to a GeoPointEntity, or to null when no row matches.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.GeoPointEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class GeoPointDaoImpl implements GeoPointDao {
    /**
     * Shared with the insert and update callables, which begin and end their own transactions on
     * it.
     */
    public final RoomDatabase database;
    /**
     * Used by the insert callable to bind and run the INSERT and return the new rowid.
     */
    public final GeoPointInsertAdapter insertAdapter;
    public final GeoPointUpdateAdapter updateAdapter;

    public GeoPointDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The replace and delete adapters are built but not kept.
        new GeoPointReplaceAdapter(roomDatabase);
        this.insertAdapter = new GeoPointInsertAdapter(roomDatabase);
        new GeoPointDeleteAdapter(roomDatabase);
        this.updateAdapter = new GeoPointUpdateAdapter(roomDatabase);
    }

    @Override
    public final Object insert(final GeoPointEntity geoPointEntity, Continuation<? super Long> continuation) {
        GeoPointInsertCallable callable = new GeoPointInsertCallable(this, geoPointEntity);
        // The true flag asks Room to run the callable in a transaction context; the continuation
        // then receives the Long rowid.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object update(final GeoPointEntity[] geoPointEntities, Continuation<? super Unit> continuation) {
        GeoPointBatchUpdateCallable callable = new GeoPointBatchUpdateCallable(this, geoPointEntities);
        // Runs the batch callable for the whole array the same way; the continuation receives
        // Unit.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final LiveData<GeoPointEntity> findByRowId(long id) {
        // Acquired and bound once, so the id stays fixed for the life of the returned LiveData and
        // each reload reuses this statement.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM geo_point WHERE rowid = ?", 1);
        statement.bindLong(1, id);
        // The table list tells the tracker which writes trigger a reload; false means the query is
        // not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"geo_point"}, false, new Callable<GeoPointEntity>() {
            @Override
            public final GeoPointEntity call() throws Exception {
                GeoPointEntity geoPointEntity = null;
                Cursor cursor = DBUtil.query(GeoPointDaoImpl.this.database, statement, false, null);
                try {
                    // Indexes are found by column name, so a missing column throws here rather
                    // than reading the wrong field.
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int rawValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raw_value");
                    int displayValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_value");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
                    // Only the first row is read; rowid is unique, so at most one row matches.
                    if (cursor.moveToFirst()) {
                        long rowId = cursor.getLong(rowIdIndex);
                        String rawValue = cursor.isNull(rawValueIndex) ? null : cursor.getString(rawValueIndex);
                        String displayValue = cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex);
                        int format = cursor.getInt(formatIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        String createDate = null;
                        if (!cursor.isNull(createDateIndex)) {
                            createDate = cursor.getString(createDateIndex);
                        }
                        geoPointEntity = new GeoPointEntity(rowId, rawValue, displayValue, format, latitude, longitude, createDate);
                    }
                } finally {
                    // In finally so the cursor is closed even when a column lookup throws.
                    cursor.close();
                }
                return geoPointEntity;
            }

            @Override
            public final void finalize() {
                // Returns the pooled statement only when the callable is collected, since every
                // reload needs it.
                statement.release();
            }
        });
    }
}
