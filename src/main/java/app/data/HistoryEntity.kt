/*
 * Room table of history entries, each holding a type code, a result_id, display text and favorite,
 * deleted and static flags.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.gms.ads.nativead.NativeAd

@Entity(tableName = "history")
data class HistoryEntity(
    @JvmField
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") var rowId: Long = 0L,
    @JvmField
    @ColumnInfo(name = "type") var type: Int = 0,
    @JvmField
    @ColumnInfo(name = "result_id") var resultId: Long = 0L,
    @JvmField
    @ColumnInfo(name = "format") var format: Int = 0,
    @JvmField
    @ColumnInfo(name = "display_value") var displayValue: String = "",
    @JvmField
    @ColumnInfo(name = "is_favorite") var isFavorite: Boolean = false,
    @JvmField
    @ColumnInfo(name = "is_deleted") var isDeleted: Boolean = false,
    @JvmField
    @ColumnInfo(name = "is_static") var isStatic: Boolean = false,
    @JvmField
    @ColumnInfo(name = "create_date") var createDate: String = "",
    @Ignore var itemViewType: ItemViewType = ItemViewType.BARCODE,
    @Ignore var nativeAd: NativeAd? = null,
)
