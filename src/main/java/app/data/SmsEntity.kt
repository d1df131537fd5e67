/*
 * Maps one row of the sms table, storing a message and phone number next to the raw value, display
 * value and format code.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id 0L lets Room assign the rowid on insert, and unlike phone and url rows, no contact foreign
 * key is declared.
 */
@Entity(tableName = "sms")
data class SmsEntity(
        @JvmField
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "rowid")
        val id             : Long   = 0L,
        @JvmField
        @ColumnInfo(name = "raw_value")
        val rawValue       : String = "",
        @JvmField
        @ColumnInfo(name = "display_value")
        val displayValue   : String = "",
        @JvmField
        @ColumnInfo(name = "format")
        val format         : Int    = 0,
        @JvmField
        @ColumnInfo(name = "message")
        val message        : String = "",
        @JvmField
        @ColumnInfo(name = "phone_number")
        val phoneNumber    : String = "",
        @JvmField
        @ColumnInfo(name = "create_date")
        val createDate     : String = ""
    )
