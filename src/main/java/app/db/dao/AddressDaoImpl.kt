/*
 * Stores AddressEntity rows in the `address` table. An insert adapter and an update adapter each
 * bind rowId as parameter 1 and then share bindColumns for parameters 2 to 5. Both suspend methods
 * run through CoroutinesRoom.execute and wrap their work in runInTransaction.
 */
package app.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.AddressEntity
import java.util.concurrent.Callable

/**
 * Writes the address rows of a contact, each in its own transaction.
 */
class AddressDaoImpl(private val database: RoomDatabase) : AddressDao {

    private val insertAdapter = object : EntityInsertionAdapter<AddressEntity>(database) {
        // nullif turns a rowId of 0 into NULL, so SQLite assigns a new rowid. For example, rowId 0
        // gets the next free id, while rowId 7 is inserted as row 7.
        override fun createQuery() =
            "INSERT OR ABORT INTO `address` (`rowid`,`type`,`address_lines`,`contact_id`,`create_date`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AddressEntity) {
            statement.bindLong(1, entity.rowId)
            bindColumns(statement, entity)
        }
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<AddressEntity>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `address` SET `rowid` = ?,`type` = ?,`address_lines` = ?,`contact_id` = ?,`create_date` = ? WHERE `rowid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: AddressEntity) {
            statement.bindLong(1, entity.rowId)
            bindColumns(statement, entity)
            // Parameter 6 fills the WHERE clause, so each entity updates the row with its own
            // rowid.
            statement.bindLong(6, entity.rowId)
        }
    }

    private fun bindColumns(statement: SupportSQLiteStatement, entity: AddressEntity) {
        statement.bindLong(2, entity.type.toLong())
        statement.bindString(3, entity.addressLines)
        val contactId = entity.contactId
        // A null contactId is stored as SQL NULL rather than a number.
        if (contactId == null) statement.bindNull(4) else statement.bindLong(4, contactId)
        statement.bindString(5, entity.createDate)
    }

    override suspend fun insert(item: AddressEntity): Long =
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { insertAdapter.insertAndReturnId(item) }) })

    override suspend fun update(items: Array<AddressEntity>) {
        // The whole array is updated in one transaction, so an aborted row rolls back the earlier
        // ones.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { updateAdapter.handleMultiple(items) } })
    }
}
