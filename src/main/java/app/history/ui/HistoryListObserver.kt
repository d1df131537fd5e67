/*
 * On each emission of the history entries, replaces the fragment's shared list with them, redraws
 * the whole adapter, toggles the empty label and requests a batch of native ads. Each ad that
 * loads is passed to NativeAdLoadListener, which inserts it into the list.
 */
package app.history.ui

import adapter.fadeIn
import adapter.fadeOut
import androidx.lifecycle.Observer
import app.data.HistoryEntity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

class HistoryListObserver(val fragment: HistoryFragment) : Observer<List<HistoryEntity>> {

    override fun onChanged(t: List<HistoryEntity>) {

        fragment.apply {

            viewModel.historyList.clear()
            // The clear above also drops earlier ad entries, so placement restarts at the top.
            nextInsertIndex = 0
            viewModel.historyList.addAll(t)
            adapter.notifyDataSetChanged()
            if (t.isEmpty()) fadeIn(binding.txtEmpty)
            else fadeOut(binding.txtEmpty)
            // Number of native ads to request grows with the history size.
            val adCount: Int = when {
                // For example, 15 entries fall into the second band and request 2 ads; 25 entries
                // request 3.
                viewModel.historyList.size < 10 -> 1
                viewModel.historyList.size < 20 -> 2
                else -> 3
            }
            val builder = AdLoader.Builder(requireContext(), "ca-app-pub-0000000000000000/0000000000")
            val listener = NativeAdLoadListener(fragment)
            val adLoader = builder.forNativeAd(listener).build()
            adLoader.loadAds(AdRequest.Builder().build(), adCount)
        }
    }
}
