package app.data

data class RawEntity(
    val rawValue      : String,
    val createDate    : String,
    val format        : Int
) {

}
