package mapper

import app.data.ItemViewType

/**
 * Gives a history row's kind as its RecyclerView view type: a saved scan is 0, a native ad 1.
 */
object ResultTypeMapper {
    fun ordinalOf(type: ItemViewType): Int = type.ordinal
}
