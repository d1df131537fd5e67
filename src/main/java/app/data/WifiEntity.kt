package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A scanned Wi-Fi network; encryptionType is ML Kit's Wi-Fi type (1 open, 2 WPA, 3 WEP).
 */
@Entity(tableName = "wifi")
data class WifiEntity(
    @JvmField
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0L,
    @JvmField
    @ColumnInfo(name = "raw_value") val rawValue: String = "",
    @JvmField
    @ColumnInfo(name = "display_value") val displayValue: String = "",
    @JvmField
    @ColumnInfo(name = "format") val format: Int = 0,
    @JvmField
    @ColumnInfo(name = "ssid") val ssid: String = "",
    @JvmField
    @ColumnInfo(name = "password") val password: String = "",
    @JvmField
    @ColumnInfo(name = "encryption_type") val encryptionType: Int = 0,
    @JvmField
    @ColumnInfo(name = "create_date") val createDate: String = "",
)
