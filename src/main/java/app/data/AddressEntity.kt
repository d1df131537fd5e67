package app.data

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

// Tạo class mô tả dữ liệu. Phần này sẽ lưu trữ tất cả dữ liệu quan trọng về chủ nhân của mã vạch trên mã QRCode.
@Entity(
    tableName = "address", foreignKeys = [
        ForeignKey(
            entity = ContactEntity::class,
            parentColumns = arrayOf("rowid"),
            childColumns = arrayOf("contact_id"),
            onDelete = ForeignKey.CASCADE
        )]
)
/**
 * Deleting a contact cascades to its addresses. A null contactId references no contact. A rowId of
 * 0 lets Room generate the key on insert.
 */
data class AddressEntity(
    @JvmField
    @NonNull @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0,
    @JvmField
    @ColumnInfo(name = "type") val type: Int = 0,
    @JvmField
    @ColumnInfo(name = "address_lines") val addressLines: String = "",
    @JvmField
    @ColumnInfo(name = "contact_id") val contactId: Long? = null,

    @JvmField
    @ColumnInfo(name = "create_date") val createDate: String = ""
) {
    // Replaces the generated toString; the output uses "id" where the field is named rowId.
    override fun toString(): String {
        return "AddressEntity(id=$rowId, type=$type, addressLines=$addressLines, contactId=$contactId, createDate=$createDate)"
    }
}
