package app.data

/**
 * What a history list row shows: a saved scan or a native ad.
 */
enum class ItemViewType {
    BARCODE,
    NATIVE_AD,
}
