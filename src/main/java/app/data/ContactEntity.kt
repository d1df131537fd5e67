/*
 * Maps one row of the Room table contact, whose rowid is the parent key that address rows
 * reference through contact_id, so deleting a contact cascades to its addresses. A rowId of 0 lets
 * Room assign the key on insert, and every other column defaults to empty or zero.
 */
package app.data

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Tạo class mô tả dữ liệu. Phần này sẽ lưu trữ tất cả dữ liệu quan trọng về chủ nhân của mã vạch trên mã QRCode.
@Entity(tableName = "contact")
data class ContactEntity(
    @JvmField
    @NonNull @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0,
    @JvmField
    @ColumnInfo(name = "raw_value") val rawValue: String = "",
    @JvmField
    @ColumnInfo(name = "display_value") val displayValue: String = "",
    @JvmField
    @ColumnInfo(name = "format") val format: Int = 0,

    @JvmField
    @ColumnInfo(name = "first_name") val firstName: String = "",
    @JvmField
    @ColumnInfo(name = "last_name") val lastName: String = "",
    @JvmField
    @ColumnInfo(name = "middle_name") val middleName: String = "",
    @JvmField
    @ColumnInfo(name = "organization") val organization: String = "",
    @JvmField
    @ColumnInfo(name = "title") val title: String = "",

    @JvmField
    @ColumnInfo(name = "create_date") val createDate: String = ""
) {
    /**
     * Joins first, last, then middle name with single spaces and no trimming, so empty parts leave
     * stray spaces: first Ann, last Lee and empty middle give "Ann Lee ".
     */
    fun fullName(): String {
        return "$firstName $lastName $middleName"
    }

    override fun toString(): String {
        return "ContactEntity(id=$rowId, rawValue=$rawValue, displayValue=$displayValue, format=$format, firstName=$firstName, lastName=$lastName, middleName=$middleName, organization=$organization, title=$title, createDate=$createDate)"
    }
}
