/*
 * Plain holder, not a Room table, of raw value, date and format.
 */
package app.data

data class RawEntity(
    @JvmField
    val rawValue      : String,
    @JvmField
    val createDate    : String,
    @JvmField
    val format        : Int
) {

}
