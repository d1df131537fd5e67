package app.data

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Tạo class mô tả dữ liệu. Phần này sẽ lưu trữ tất cả dữ liệu quan trọng về chủ nhân của mã vạch trên mã QRCode.
@Entity(tableName = "cccd")
data class CccdEntity(
    @JvmField
    @NonNull @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0,
    @JvmField
    @ColumnInfo(name = "raw_value") val rawValue: String = "",
    @JvmField
    @ColumnInfo(name = "display_value") val displayValue: String = "",
    @JvmField
    @ColumnInfo(name = "format") val format: Int = 0,
    @JvmField
    @ColumnInfo(name = "name") var name: String = "",
    @JvmField
    @ColumnInfo(name = "card_number") var cardNumber: String = "",
    @JvmField
    @ColumnInfo(name = "old_card_number") var oldCardNumber: String = "",
    @JvmField
    @ColumnInfo(name = "birth_date") val birthDate: String = "",
    @JvmField
    @ColumnInfo(name = "gender") val gender: String = "",
    @JvmField
    @ColumnInfo(name = "address") val address: String = "",
    @JvmField
    @ColumnInfo(name = "issue_date") val issueDate: String = "",
    @JvmField
    @ColumnInfo(name = "expiry_date") val expiryDate: String = "",
    @JvmField
    @ColumnInfo(name = "create_date") val createDate: String = ""
) {
    /**
     * Labels the output CCCDEntity and prints every column in full, including rawValue and the
     * personal fields.
     */
    override fun toString(): String {
        return "CCCDEntity(id=$rowId, rawValue=$rawValue, displayValue=$displayValue, format=$format, name=$name, cardNumber=$cardNumber, oldCardNumber=$oldCardNumber, birthDate=$birthDate, gender=$gender, address=$address, issueDate=$issueDate, expiryDate=$expiryDate, createDate=$createDate)"
    }
}
