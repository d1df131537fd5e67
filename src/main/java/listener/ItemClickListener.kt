package listener

/**
 * Told the adapter position of a tapped history row, -1 when the row has none.
 */
fun interface ItemClickListener {
    fun onItemClick(position: Int)
}
