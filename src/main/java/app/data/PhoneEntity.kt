/*
 * Maps one phone number row, optionally tied to a contact, with toString giving only the number.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * CASCADE means deleting a contact row also deletes every phone row whose contact_id points at it,
 * while a null contactId leaves the phone unlinked and unaffected.
 */
@Entity(
    tableName = "phone",
    foreignKeys = [ForeignKey(entity = ContactEntity::class, parentColumns = ["rowid"],
        childColumns = ["contact_id"], onDelete = ForeignKey.CASCADE)]
)
data class PhoneEntity(
        @JvmField
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "rowid")
        val rowId        : Long   = 0L,
        @JvmField
        @ColumnInfo(name = "raw_value")
        val rawValue     : String = "",
        @JvmField
        @ColumnInfo(name = "display_value")
        val displayValue : String = "",
        @JvmField
        @ColumnInfo(name = "format")
        val format       : Int    = 0,
        @JvmField
        @ColumnInfo(name = "phone_number")
        val phoneNumber  : String = "",
        @JvmField
        @ColumnInfo(name = "type")
        val type         : Int    = 0,
        @JvmField
        @ColumnInfo(name = "contact_id")
        val contactId    : Long?  = null,
        @JvmField
        @ColumnInfo(name = "create_date")
        val createDate   : String = ""
    ) {
    override fun toString(): String {
        // Lists or adapters that call toString show the bare number, not the raw or display value.
        return phoneNumber
    }
}
