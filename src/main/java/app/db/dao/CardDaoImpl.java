/*
 * Reads and writes rows of the cccd table through Room, for coroutine callers and LiveData
 * observers. insert and update wrap work in a Callable and pass it to CoroutinesRoom.execute,
 * which runs it off the caller's thread and resumes the Continuation with the result. Each
 * Callable opens its own transaction and uses an adapter kept in a field here. findById instead
 * returns LiveData that rereads the row by rowid whenever Room's invalidation tracker reports a
 * change to cccd.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.CccdEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class CardDaoImpl implements CccdDao {
    /**
     * Shared by every callable and query built here; all statements and transactions go through
     * it.
     */
    public final RoomDatabase database;
    /**
     * Read by CardInsertCallable; its statement fails on a rowid that already exists.
     */
    public final CardInsertAdapter insertAdapter;
    /**
     * Read by CardUpdateMultipleCallable to rewrite rows matched by rowid.
     */
    public final CardUpdateAdapter updateAdapter;

    public CardDaoImpl(RoomDatabase database) {
        this.database = database;
        // The upsert and delete adapters are created but not kept.
        new CardUpsertAdapter(database);
        this.insertAdapter = new CardInsertAdapter(database);
        new CardDeleteAdapter(database);
        this.updateAdapter = new CardUpdateAdapter(database);
    }

    @Override // app.db.dao.CccdDao
    public final Object insert(CccdEntity cccdEntity, Continuation<? super Long> continuation) {
        // The true flag asks Room to treat the work as a transaction; the returned Object is
        // either the new rowid or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new CardInsertCallable(this, cccdEntity), continuation);
    }

    @Override // app.db.dao.CccdDao
    public final Object update(CccdEntity[] cccdEntities, Continuation<? super Unit> continuation) {
        // Every entity in the array is updated inside one transaction, so a failure part way
        // leaves none of them changed.
        return CoroutinesRoom.execute(this.database, true, new CardUpdateMultipleCallable(this, cccdEntities), continuation);
    }

    @Override // app.db.dao.CccdDao
    public final LiveData<CccdEntity> findById(long id) {
        // The query comes from Room's pool with one argument slot, bound to id below; it is
        // released only in the callable's finalize, so it lives as long as the LiveData holds the
        // callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cccd WHERE rowid = ?", 1);
        query.bindLong(1, id);
        // Observes cccd outside a transaction and reruns the callable on each invalidation while
        // active, so inserts and updates made through this class trigger a fresh read.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"cccd"}, false, new Callable<CccdEntity>() {
            @Override // java.util.concurrent.Callable
            public final CccdEntity call() throws Exception {
                String expiryDate;
                String entityExpiryDate;
                String createDate;
                CccdEntity cccdEntity;
                // The cursor is closed in finally even when a column lookup below throws.
                Cursor cursor = DBUtil.query(CardDaoImpl.this.database, query, false, null);
                try {
                    // Each lookup throws if its column is missing, so a schema lacking any of
                    // these thirteen names fails here instead of reading wrong data.
                    int rowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int rawValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "raw_value");
                    int displayValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "display_value");
                    int formatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int cardNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "card_number");
                    int oldCardNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "old_card_number");
                    int birthDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "birth_date");
                    int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int issueDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "issue_date");
                    int expiryDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_date");
                    int createDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
                    // Filtering on rowid yields at most one row; only the first is read.
                    if (cursor.moveToFirst()) {
                        long rowId = cursor.getLong(rowIdColumn);
                        String rawValue = cursor.isNull(rawValueColumn) ? null : cursor.getString(rawValueColumn);
                        String displayValue = cursor.isNull(displayValueColumn) ? null : cursor.getString(displayValueColumn);
                        // format is read with no null check, unlike the text columns, which map
                        // SQL NULL to a Java null.
                        int format = cursor.getInt(formatColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String cardNumber = cursor.isNull(cardNumberColumn) ? null : cursor.getString(cardNumberColumn);
                        String oldCardNumber = cursor.isNull(oldCardNumberColumn) ? null : cursor.getString(oldCardNumberColumn);
                        String birthDate = cursor.isNull(birthDateColumn) ? null : cursor.getString(birthDateColumn);
                        String gender = cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn);
                        String address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                        String issueDate = cursor.isNull(issueDateColumn) ? null : cursor.getString(issueDateColumn);
                        if (cursor.isNull(expiryDateColumn)) {
                            expiryDate = null;
                        } else {
                            expiryDate = cursor.getString(expiryDateColumn);
                        }
                        if (cursor.isNull(createDateColumn)) {
                            createDate = null;
                            entityExpiryDate = expiryDate;
                            cccdEntity = new CccdEntity(rowId, rawValue, displayValue, format, name, cardNumber, oldCardNumber, birthDate, gender, address, issueDate, entityExpiryDate, createDate);
                        } else {
                            entityExpiryDate = expiryDate;
                            createDate = cursor.getString(createDateColumn);
                            cccdEntity = new CccdEntity(rowId, rawValue, displayValue, format, name, cardNumber, oldCardNumber, birthDate, gender, address, issueDate, entityExpiryDate, createDate);
                        }
                        return cccdEntity;
                    }
                    // No row with that rowid, for example after a delete, makes the LiveData emit
                    // null.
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
