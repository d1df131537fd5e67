/*
 * Maps one row of the license table: a raw and display value with a format code, then holder name,
 * address, license number and date fields, all kept as plain strings apart from the id and format.
 * Every property has a default, so Room and callers can build an instance from any subset of
 * columns.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "license")
data class LicenseEntity(
        @JvmField
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "rowid")
        val id            : Long   = 0L,
        @JvmField
        @ColumnInfo(name = "raw_value")
        val rawValue      : String = "",
        @JvmField
        @ColumnInfo(name = "display_value")
        val displayValue  : String = "",
        @JvmField
        @ColumnInfo(name = "format")
        val format        : Int    = 0,
        @JvmField
        @ColumnInfo(name = "type")
        val type          : String = "",
        @JvmField
        @ColumnInfo(name = "first_name")
        val firstName     : String = "",
        @JvmField
        @ColumnInfo(name = "last_name")
        val lastName      : String = "",
        @JvmField
        @ColumnInfo(name = "middle_name")
        val middleName    : String = "",
        @JvmField
        @ColumnInfo(name = "gender")
        val gender        : String = "",
        @JvmField
        @ColumnInfo(name = "street")
        val street        : String = "",
        @JvmField
        @ColumnInfo(name = "city")
        val city          : String = "",
        @JvmField
        @ColumnInfo(name = "state")
        val state         : String = "",
        @JvmField
        @ColumnInfo(name = "zip")
        val zip           : String = "",
        @JvmField
        @ColumnInfo(name = "license_number")
        val licenseNumber : String = "",
        @JvmField
        @ColumnInfo(name = "issue_date")
        val issueDate     : String = "",
        @JvmField
        @ColumnInfo(name = "expiry_date")
        val expiryDate    : String = "",
        @JvmField
        @ColumnInfo(name = "birth_date")
        val birthDate     : String = "",
        @JvmField
        @ColumnInfo(name = "country")
        val country       : String = "",
        @JvmField
        @ColumnInfo(name = "create_date")
        val createDate    : String = ""
    )
