/*
 * Room table of parsed calendar event results. It declares no foreign keys, so its rows stand
 * alone.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Start, end and create times are stored as text, so sorting or comparing them depends on the
 * string format callers write. A rowId of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "event")
data class EventEntity(
    @JvmField
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0L,
    @JvmField
    @ColumnInfo(name = "raw_value") val rawValue: String = "",
    @JvmField
    @ColumnInfo(name = "display_value") val displayValue: String = "",
    @JvmField
    @ColumnInfo(name = "format") val format: Int = 0,
    @JvmField
    @ColumnInfo(name = "summary") val summary: String = "",
    @JvmField
    @ColumnInfo(name = "description") val description: String = "",
    @JvmField
    @ColumnInfo(name = "location") val location: String = "",
    @JvmField
    @ColumnInfo(name = "organizer") val organizer: String = "",
    @JvmField
    @ColumnInfo(name = "status") val status: String = "",
    @JvmField
    @ColumnInfo(name = "start_time") val startTime: String = "",
    @JvmField
    @ColumnInfo(name = "end_time") val endTime: String = "",
    @JvmField
    @ColumnInfo(name = "create_date") val createDate: String = "",
)
