package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every text column defaults to "", so a field missing from a scan is stored as empty text, never
 * null. An id of 0 lets Room generate the rowid on insert. Dates are plain strings, so any
 * ordering on them compares text, not time.
 */
@Entity(tableName = "license")
data class LicenseEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "rowid")
        val id            : Long   = 0L,
        @ColumnInfo(name = "raw_value")
        val rawValue      : String = "",
        @ColumnInfo(name = "display_value")
        val displayValue  : String = "",
        @ColumnInfo(name = "format")
        val format        : Int    = 0,
        @ColumnInfo(name = "type")
        val type          : String = "",
        @ColumnInfo(name = "first_name")
        val firstName     : String = "",
        @ColumnInfo(name = "last_name")
        val lastName      : String = "",
        @ColumnInfo(name = "middle_name")
        val middleName    : String = "",
        @ColumnInfo(name = "gender")
        val gender        : String = "",
        @ColumnInfo(name = "street")
        val street        : String = "",
        @ColumnInfo(name = "city")
        val city          : String = "",
        @ColumnInfo(name = "state")
        val state         : String = "",
        @ColumnInfo(name = "zip")
        val zip           : String = "",
        @ColumnInfo(name = "license_number")
        val licenseNumber : String = "",
        @ColumnInfo(name = "issue_date")
        val issueDate     : String = "",
        @ColumnInfo(name = "expiry_date")
        val expiryDate    : String = "",
        @ColumnInfo(name = "birth_date")
        val birthDate     : String = "",
        @ColumnInfo(name = "country")
        val country       : String = "",
        @ColumnInfo(name = "create_date")
        val createDate    : String = ""
    )
