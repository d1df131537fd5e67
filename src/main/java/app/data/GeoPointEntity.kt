/*
 * Room table of parsed geographic point results with latitude and longitude.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Coordinates default to 0.0 and are stored as REAL columns. A rowId of 0 makes Room generate the
 * key.
 */
@Entity(tableName = "geo_point")
data class GeoPointEntity(
    @JvmField
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long = 0L,
    @JvmField
    @ColumnInfo(name = "raw_value") val rawValue: String = "",
    @JvmField
    @ColumnInfo(name = "display_value") val displayValue: String = "",
    @JvmField
    @ColumnInfo(name = "format") val format: Int = 0,
    @JvmField
    @ColumnInfo(name = "latitude") val latitude: Double = 0.0,
    @JvmField
    @ColumnInfo(name = "longitude") val longitude: Double = 0.0,
    @JvmField
    @ColumnInfo(name = "create_date") val createDate: String = "",
)
