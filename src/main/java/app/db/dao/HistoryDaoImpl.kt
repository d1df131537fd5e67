/*
 * Backs HistoryDao for the history table with Room, with three reads and four writes that all go
 * through the one RoomDatabase passed in. Each read binds its SQL once into a pooled
 * RoomSQLiteQuery and hands a cursor-mapping callable to the invalidation tracker, so the returned
 * LiveData re-runs the query after changes to history. Each write goes through
 * CoroutinesRoom.execute and opens its own transaction, marking it successful only after the
 * statement finishes, so a throw rolls it back. insert and update use the entity adapters built in
 * init, while markAllDeleted and clearFavorites use shared parameterless statements that are
 * acquired and released around each call. The nested adapters bind a HistoryEntity in a fixed
 * column order that the read paths mirror.
 */
package app.db.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.HistoryEntity
import java.util.concurrent.Callable

/**
 * Reads return LiveData tied to the history table. Writes are suspend calls, each wrapped in its
 * own transaction.
 */
class HistoryDaoImpl(private val database: RoomDatabase) : HistoryDao {

    /**
     * Used by insert. It is the INSERT OR ABORT adapter, so a rowid clash throws rather than
     * overwriting.
     */
    private val __insertAdapterOfHistoryEntity: EntityInsertionAdapter<HistoryEntity>

    /**
     * Used by update, which runs its UPDATE once per entity, keyed on rowid.
     */
    private val __updateAdapterOfHistoryEntity: EntityDeletionOrUpdateAdapter<HistoryEntity>

    /**
     * Shared compiled statement for markAllDeleted, acquired and released on each call rather than
     * rebuilt.
     */
    private val __preparedStmtOfMarkAllDeleted: SharedSQLiteStatement

    /**
     * Shared compiled statement for clearFavorites, with the same acquire and release pattern as
     * markAllDeleted.
     */
    private val __preparedStmtOfClearFavorites: SharedSQLiteStatement

    init {
        HistoryInsertOrReplaceAdapter(database)
        this.__insertAdapterOfHistoryEntity = HistoryInsertAdapter(database)
        HistoryDeleteAdapter(database)
        this.__updateAdapterOfHistoryEntity = HistoryUpdateAdapter(database)
        this.__preparedStmtOfMarkAllDeleted = SetAllDeletedStatement(database)
        this.__preparedStmtOfClearFavorites = ClearFavoritesStatement(database)
    }

    /**
     * Resolves to the rowid actually stored. For a rowId of 0 that is the id SQLite picked, and
     * for a non-zero rowId it equals that value.
     */
    override suspend fun insert(entity: HistoryEntity): Long {
        // The true flag runs the callable on Room's transaction executor.
        return CoroutinesRoom.execute(database, true, object : Callable<Long> {
            @Throws(Exception::class)
            override fun call(): Long {
                database.beginTransaction()
                try {
                    // INSERT OR ABORT means a duplicate rowid throws. setTransactionSuccessful is
                    // then skipped and endTransaction rolls back, so the row is stored or not.
                    val rowId = __insertAdapterOfHistoryEntity.insertAndReturnId(entity)
                    database.setTransactionSuccessful()
                    // Only reached after setTransactionSuccessful, so a thrown insert never
                    // produces an id.
                    return rowId
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * Each run builds a new list of new HistoryEntity objects, so a list already handed to an
     * observer is not changed by later re-runs.
     */
    override fun getAll(): LiveData<List<HistoryEntity>> {
        // Columns are read by position 0..8 below, so this select list must keep the same order.
        // Rows with is_deleted set are hidden, and the newest rowid comes first.
        val _sql: String = "SELECT `history`.`rowid` AS `rowid`, `history`.`type` AS `type`, `history`.`result_id` AS `result_id`, `history`.`format` AS `format`, `history`.`display_value` AS `display_value`, `history`.`is_favorite` AS `is_favorite`, `history`.`is_deleted` AS `is_deleted`, `history`.`is_static` AS `is_static`, `history`.`create_date` AS `create_date` FROM history WHERE is_deleted = 0 ORDER BY rowid DESC"
        // Zero bind arguments, since the query has no placeholders. It is bound once here and
        // reused by every re-run.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Any write to the history table re-runs the query and emits a fresh list.
        return database.invalidationTracker.createLiveData(
            arrayOf("history"), false, object : Callable<List<HistoryEntity>> {
                @Throws(Exception::class)
                public override fun call(): List<HistoryEntity> {
                    // A new cursor is opened on each run of call, so each invalidation sees the
                    // table as it is then.
                    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                    try {
                        // An empty result gives an empty list, never null.
                        val _list: MutableList<HistoryEntity> = ArrayList<HistoryEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: HistoryEntity
                            _item = HistoryEntity()
                            _item.rowId = _cursor.getLong(0)
                            _item.type = _cursor.getInt(1)
                            _item.resultId = _cursor.getLong(2)
                            _item.format = _cursor.getInt(3)
                            // displayValue comes straight from position 4. The insert and update
                            // adapters bind NULL for a null displayValue.
                            _item.displayValue = _cursor.getString(4)
                            // Booleans are stored as integers. Any non-zero value reads as true.
                            _item.isFavorite = _cursor.getInt(5) != 0
                            // is_deleted is always 0 here because of the WHERE clause, so every
                            // item from getAll has isDeleted false.
                            _item.isDeleted = _cursor.getInt(6) != 0
                            _item.isStatic = _cursor.getInt(7) != 0
                            // create_date is stored and returned as text. No date parsing happens
                            // here.
                            _item.createDate = _cursor.getString(8)
                            _list.add(_item)
                        }
                        return _list
                    } finally {
                        // Closed in finally so a throwing getter does not leave the cursor open.
                        // The query object itself is kept for the next run.
                        _cursor.close()
                    }
                }

                // The same query object is re-run on every invalidation. It goes back to Room's
                // pool only when this callable is garbage-collected.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Same column order and positional mapping as getAll, so a change to one select list must be
     * mirrored in the other and in both sets of reads.
     */
    override fun getFavorites(): LiveData<List<HistoryEntity>> {
        // Unlike getAll there is no is_deleted filter, so a favorite that markAllDeleted has
        // flagged still appears here.
        val _sql: String = "SELECT `history`.`rowid` AS `rowid`, `history`.`type` AS `type`, `history`.`result_id` AS `result_id`, `history`.`format` AS `format`, `history`.`display_value` AS `display_value`, `history`.`is_favorite` AS `is_favorite`, `history`.`is_deleted` AS `is_deleted`, `history`.`is_static` AS `is_static`, `history`.`create_date` AS `create_date` FROM history WHERE is_favorite = 1 ORDER BY rowid DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Any write to history, not only a change to favorites, makes this query re-run while it
        // is observed.
        return database.invalidationTracker.createLiveData(
            arrayOf("history"), false, object : Callable<List<HistoryEntity>> {
                @Throws(Exception::class)
                public override fun call(): List<HistoryEntity> {
                    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                    try {
                        // The list keeps the ORDER BY rowid DESC order, so a favorite with rowid
                        // 12 comes before one with rowid 9.
                        val _list: MutableList<HistoryEntity> = ArrayList<HistoryEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: HistoryEntity
                            _item = HistoryEntity()
                            _item.rowId = _cursor.getLong(0)
                            _item.type = _cursor.getInt(1)
                            _item.resultId = _cursor.getLong(2)
                            _item.format = _cursor.getInt(3)
                            _item.displayValue = _cursor.getString(4)
                            // Always true here, because the WHERE clause only admits is_favorite =
                            // 1.
                            _item.isFavorite = _cursor.getInt(5) != 0
                            _item.isDeleted = _cursor.getInt(6) != 0
                            _item.isStatic = _cursor.getInt(7) != 0
                            _item.createDate = _cursor.getString(8)
                            _list.add(_item)
                        }
                        return _list
                    } finally {
                        _cursor.close()
                    }
                }

                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * The returned LiveData emits null rather than failing when no row has this rowid.
     */
    override fun findById(id: Long): LiveData<HistoryEntity?> {
        // SELECT * gives no fixed column order, so columns are found by name. A column missing
        // from the table throws IllegalArgumentException.
        val _sql: String = "SELECT * FROM history WHERE rowid = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bind indices are 1-based.
        _statement.bindLong(_argIndex, id)
        // The id is bound once before the LiveData is built, so this LiveData always watches the
        // same rowid. Observing another id needs another findById call.
        return database.invalidationTracker.createLiveData(
            arrayOf("history"), false, object : Callable<HistoryEntity?> {
                @Throws(Exception::class)
                public override fun call(): HistoryEntity? {
                    // A new cursor per run, so an update to the watched row shows up in the next
                    // emission.
                    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfRowId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
                        val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfResultId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "result_id")
                        val _cursorIndexOfFormat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "format")
                        val _cursorIndexOfDisplayValue: Int = CursorUtil.getColumnIndexOrThrow(
                            _cursor,
                            "display_value"
                        )
                        val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(
                            _cursor,
                            "is_favorite"
                        )
                        val _cursorIndexOfIsDeleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted")
                        val _cursorIndexOfIsStatic: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_static")
                        val _cursorIndexOfCreateDate: Int = CursorUtil.getColumnIndexOrThrow(
                            _cursor,
                            "create_date"
                        )
                        // rowid is unique, so at most one row matches and only the first is read.
                        val _result: HistoryEntity?
                        if (_cursor.moveToFirst()) {
                            _result = HistoryEntity()
                            // Read through the index found above, not a fixed position as in
                            // getAll and getFavorites.
                            _result.rowId = _cursor.getLong(_cursorIndexOfRowId)
                            _result.type = _cursor.getInt(_cursorIndexOfType)
                            _result.resultId = _cursor.getLong(_cursorIndexOfResultId)
                            _result.format = _cursor.getInt(_cursorIndexOfFormat)
                            _result.displayValue = _cursor.getString(_cursorIndexOfDisplayValue)
                            _result.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0
                            _result.isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0
                            _result.isStatic = _cursor.getInt(_cursorIndexOfIsStatic) != 0
                            _result.createDate = _cursor.getString(_cursorIndexOfCreateDate)
                        } else {
                            // A rowid with no row, such as one never inserted, emits null.
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * An empty array commits a transaction with no changes. If any entity's UPDATE throws, the
     * rows updated before it in the array are rolled back with it.
     */
    override suspend fun update(entities: Array<HistoryEntity>) {
        // Unlike insert, no value is returned. The caller only learns that the batch finished.
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            @Throws(Exception::class)
            override fun call() {
                database.beginTransaction()
                try {
                    // Matches on rowid. An entity whose rowid is not in the table changes nothing
                    // and raises no error.
                    __updateAdapterOfHistoryEntity.handleMultiple(entities)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * After commit, the invalidation of history makes every observed getAll LiveData re-run and
     * emit an empty list, since all rows now have is_deleted 1.
     */
    override suspend fun markAllDeleted() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            @Throws(Exception::class)
            override fun call() {
                // The shared statement is acquired before the transaction and released after
                // endTransaction in the finally block, so it returns to the pool even when the
                // update throws.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkAllDeleted.acquire()
                database.beginTransaction()
                try {
                    // Soft delete: rows stay in the table with their other fields intact.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    __preparedStmtOfMarkAllDeleted.release(_stmt)
                }
            }
        })
    }

    /**
     * Every row ends with is_favorite 0, so an observed getFavorites LiveData re-runs after
     * commit, matches no rows and emits an empty list.
     */
    override suspend fun clearFavorites() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            @Throws(Exception::class)
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfClearFavorites.acquire()
                database.beginTransaction()
                try {
                    // Favorites are cleared on every row, including rows already marked deleted.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    __preparedStmtOfClearFavorites.release(_stmt)
                }
            }
        })
    }

    /**
     * The adapter that insert uses. Its nine placeholders map to the nine columns in the order
     * listed.
     */
    class HistoryInsertAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<HistoryEntity>(database) {
        override fun createQuery(): String {
            // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite picks the rowid itself (usually
            // the largest existing rowid plus one, e.g. 42 after 41). Any non-zero rowId is
            // inserted as given.
            return "INSERT OR ABORT INTO `history` (`rowid`,`type`,`result_id`,`format`,`display_value`,`is_favorite`,`is_deleted`,`is_static`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        }

        /**
         * Indices 1 to 9 follow the column list in createQuery, so reordering either one without
         * the other writes values into the wrong columns.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
            statement.bindLong(1, entity.rowId)
            // Int fields are widened to Long for bindLong and read back with getInt, so every Int
            // value comes back unchanged.
            statement.bindLong(2, entity.type.toLong())
            statement.bindLong(3, entity.resultId)
            statement.bindLong(4, entity.format.toLong())
            val _tmpDisplayValue: String? = entity.displayValue
            // Nullable text columns bind SQL NULL explicitly.
            if (_tmpDisplayValue == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpDisplayValue)
            }
            // Written as 1/0 so the != 0 reads map them back.
            val _tmp: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.isDeleted) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.isStatic) 1 else 0
            statement.bindLong(8, _tmp_2.toLong())
            // create_date is bound as text or NULL, matching the getString reads in the query
            // paths.
            val _tmpCreateDate: String? = entity.createDate
            if (_tmpCreateDate == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmpCreateDate)
            }
        }
    }

    class HistoryDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<HistoryEntity>(database) {
        override fun createQuery(): String {
            // Deletes by rowid only. Other fields of the entity are ignored.
            return "DELETE FROM `history` WHERE `rowid` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
            // A rowId of 0 binds 0 here with no nullif, so it only matches a row whose rowid is 0.
            statement.bindLong(1, entity.rowId)
        }
    }

    /**
     * Backs update: handleMultiple binds and runs this statement once for each entity in the
     * array.
     */
    class HistoryUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<HistoryEntity>(database) {
        override fun createQuery(): String {
            // rowid is both set (parameter 1) and matched (parameter 10) from the same
            // entity.rowId, so an update never moves a row to another rowid.
            return "UPDATE OR ABORT `history` SET `rowid` = ?,`type` = ?,`result_id` = ?,`format` = ?,`display_value` = ?,`is_favorite` = ?,`is_deleted` = ?,`is_static` = ?,`create_date` = ? WHERE `rowid` = ?"
        }

        /**
         * Indices 1 to 9 repeat the insert binding order and index 10 is the WHERE key, so the
         * nine SET values and the key all come from the same entity.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
            statement.bindLong(1, entity.rowId)
            statement.bindLong(2, entity.type.toLong())
            statement.bindLong(3, entity.resultId)
            statement.bindLong(4, entity.format.toLong())
            val _tmpDisplayValue: String? = entity.displayValue
            if (_tmpDisplayValue == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpDisplayValue)
            }
            val _tmp: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.isDeleted) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.isStatic) 1 else 0
            statement.bindLong(8, _tmp_2.toLong())
            val _tmpCreateDate: String? = entity.createDate
            if (_tmpCreateDate == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmpCreateDate)
            }
            statement.bindLong(10, entity.rowId)
        }
    }

    /**
     * Shares its column list and bind code with HistoryInsertAdapter and differs only in the
     * conflict clause, so a schema change must be applied to both. For example, binding rowId 5
     * when row 5 exists overwrites row 5, while rowId 0 still yields a new rowid.
     */
    class HistoryInsertOrReplaceAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<HistoryEntity>(database) {
        override fun createQuery(): String {
            // On a rowid conflict REPLACE deletes the existing row before inserting.
            return "INSERT OR REPLACE INTO `history` (`rowid`,`type`,`result_id`,`format`,`display_value`,`is_favorite`,`is_deleted`,`is_static`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
            statement.bindLong(1, entity.rowId)
            statement.bindLong(2, entity.type.toLong())
            statement.bindLong(3, entity.resultId)
            statement.bindLong(4, entity.format.toLong())
            val _tmpDisplayValue: String? = entity.displayValue
            if (_tmpDisplayValue == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpDisplayValue)
            }
            val _tmp: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.isDeleted) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.isStatic) 1 else 0
            statement.bindLong(8, _tmp_2.toLong())
            val _tmpCreateDate: String? = entity.createDate
            if (_tmpCreateDate == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmpCreateDate)
            }
        }
    }

    /**
     * Takes no parameters, so markAllDeleted runs it straight after acquire without binding
     * anything.
     */
    class SetAllDeletedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            // No WHERE clause, so every row is flagged.
            val _query: String = "UPDATE history SET is_deleted = 1"
            return _query
        }
    }

    /**
     * No WHERE clause and no parameters. Each run sets is_favorite to 0 on every row, so running
     * it twice leaves the same result as running it once.
     */
    class ClearFavoritesStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            val _query: String = "UPDATE history SET is_favorite = 0"
            return _query
        }
    }
}
