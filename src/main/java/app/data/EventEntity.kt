package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This table has no foreign key, so its rows are never removed when other tables' rows are
 * deleted. Times and createDate are stored as plain strings.
 */
@Entity(tableName = "event")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0L,
    @ColumnInfo(name = "raw_value") val rawValue: String = "",
    @ColumnInfo(name = "display_value") val displayValue: String = "",
    @ColumnInfo(name = "format") val format: Int = 0,
    @ColumnInfo(name = "summary") val summary: String = "",
    @ColumnInfo(name = "description") val description: String = "",
    @ColumnInfo(name = "location") val location: String = "",
    @ColumnInfo(name = "organizer") val organizer: String = "",
    @ColumnInfo(name = "status") val status: String = "",
    @ColumnInfo(name = "start_time") val startTime: String = "",
    @ColumnInfo(name = "end_time") val endTime: String = "",
    @ColumnInfo(name = "create_date") val createDate: String = "",
)
