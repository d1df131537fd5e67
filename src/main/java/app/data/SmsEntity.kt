package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key here: phoneNumber is free text, not linked to a contact row.
 */
@Entity(tableName = "sms")
data class SmsEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "rowid")
        val id             : Long   = 0L,
        @ColumnInfo(name = "raw_value")
        val rawValue       : String = "",
        @ColumnInfo(name = "display_value")
        val displayValue   : String = "",
        @ColumnInfo(name = "format")
        val format         : Int    = 0,
        @ColumnInfo(name = "message")
        val message        : String = "",
        @ColumnInfo(name = "phone_number")
        val phoneNumber    : String = "",
        @ColumnInfo(name = "create_date")
        val createDate     : String = ""
    )
