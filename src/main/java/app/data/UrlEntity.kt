/*
 * Maps one saved link row, with a title, optionally linked to a contact, and toString yields just
 * the url.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * SET_NULL keeps url rows when their contact is deleted and clears contact_id instead, which is
 * why contactId is nullable and defaults to null.
 */
@Entity(
    tableName = "url",
    foreignKeys = [ForeignKey(entity = ContactEntity::class, parentColumns = ["rowid"],
        childColumns = ["contact_id"], onDelete = ForeignKey.SET_NULL)]
)
data class UrlEntity(
        @JvmField
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "rowid")
        val rowId         : Long = 0L,
        @JvmField
        @ColumnInfo(name = "raw_value")
        val rawValue      : String = "",
        @JvmField
        @ColumnInfo(name = "display_value")
        val displayValue  : String = "",
        @JvmField
        @ColumnInfo(name = "format")
        val format        : Int = 0,
        @JvmField
        @ColumnInfo(name = "title")
        val title         : String = "",
        @JvmField
        @ColumnInfo(name = "url")
        val url           : String = "",
        @JvmField
        @ColumnInfo(name = "contact_id")
        val contactId     : Long? = null,
        @JvmField
        @ColumnInfo(name = "create_date")
        val createDate    : String = ""
    ) {
    override fun toString(): String {
        // Display code calling toString shows the url field rather than the raw or display value.
        return url
    }
}
