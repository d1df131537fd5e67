/*
 * Copies each emitted favorites list into the ViewModel's list, refreshes the adapter, then shows
 * or hides the empty label.
 */
package app.favorites

import adapter.fadeIn
import android.view.View
import androidx.lifecycle.Observer
import app.data.HistoryEntity

class FavoriteListObserver(val fragment: FavoriteFragment) : Observer<Any> {

    override fun onChanged(o: Any) {
        val list = o as List<HistoryEntity>?
        fragment.viewModel.value.favorites.clear()
        fragment.viewModel.value.favorites.addAll(list!!)
        fragment.adapter.notifyDataSetChanged()
        // An empty result fades in txtEmpty; one or more rows hide it.
        if (list.isEmpty()) {
            fadeIn(fragment.binding.txtEmpty)
        } else {
            fragment.binding.txtEmpty.visibility = View.GONE
        }
    }
}
