/*
 * Forwards a row click with the holder's adapter position at click time, which can be -1.
 */
package app.history.ui

import android.view.View
import listener.ItemClickListener

class ItemClickHandler(
    val callback: ItemClickListener,
    val holder: HistoryAdapter.ResultHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback.onItemClick(holder.adapterPosition)
    }
}
