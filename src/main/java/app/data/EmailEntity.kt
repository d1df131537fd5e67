/*
 * Room table of parsed email results, where each row may be linked to a contact through
 * contact_id.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a contact also deletes its emails through CASCADE. A null contact_id leaves the email
 * unlinked, because SQLite skips the foreign key check for null values.
 */
@Entity(
    tableName = "email",
    foreignKeys = [ForeignKey(
        entity = ContactEntity::class,
        parentColumns = ["rowid"],
        childColumns = ["contact_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class EmailEntity(
    @JvmField
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0L,
    @JvmField
    @ColumnInfo(name = "raw_value") val rawValue: String = "",
    @JvmField
    @ColumnInfo(name = "display_value") val displayValue: String = "",
    @JvmField
    @ColumnInfo(name = "format") val format: Int = 0,
    @JvmField
    @ColumnInfo(name = "address") val address: String = "",
    @JvmField
    @ColumnInfo(name = "subject") val subject: String = "",
    @JvmField
    @ColumnInfo(name = "body") val body: String = "",
    @JvmField
    @ColumnInfo(name = "type") val type: Int = 0,
    @JvmField
    @ColumnInfo(name = "contact_id") val contactId: Long? = null,
    @JvmField
    @ColumnInfo(name = "create_date") val createDate: String = "",
)
