/*
 * Maps free text rows and can build one straight from an ML Kit Barcode, stamping the creation
 * time.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.mlkit.vision.barcode.common.Barcode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Not a data class, so equality is by reference.
 */
@Entity(tableName = "text")
class TextEntity(
        @JvmField
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "rowid")
        val rowId         : Long   = 0L,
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
        @ColumnInfo(name = "create_date")
        val createDate    : String = ""
    ) {

    /**
     * Null barcode values become empty strings, and rowId stays 0L so Room assigns it. The time
     * uses Locale.US so its digits stay ASCII, and zero-padded yyyy/MM/dd HH:mm strings sort in
     * time order.
     */
    constructor(barcode: Barcode) : this(
            rawValue     = barcode.rawValue ?: "",
            displayValue = barcode.displayValue ?: "",
            format       = barcode.format,
            createDate   = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(
                Calendar.getInstance().time)
        )

    override fun toString(): String {
        return displayValue
    }
}
