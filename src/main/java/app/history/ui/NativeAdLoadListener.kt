/*
 * Adds each loaded native ad to the shared history list as an ad entry at nextInsertIndex and then
 * moves that index ten rows further down.
 */
package app.history.ui

import adapter.fadeOut
import app.data.HistoryEntity
import app.data.ItemViewType
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadListener(val fragment: HistoryFragment) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        try {
            fragment.apply {
                // The list now has at least one row, so the empty label is hidden.
                fadeOut(binding.txtEmpty)
                val entity = HistoryEntity()
                entity.itemViewType = ItemViewType.NATIVE_AD
                entity.nativeAd = nativeAd
                // Ads are placed every 10 rows.
                viewModel.historyList.add(nextInsertIndex, entity)
                // Only the new row is announced, so rows below it shift down without a full
                // redraw.
                adapter.notifyItemInserted(nextInsertIndex)
                // With 15 entries and two ads, the first goes to index 0 and the second to index
                // 10 of the 16-row list; ArrayList.add throws if the index is past the list's
                // size.
                nextInsertIndex += 10
            }
        } catch (e: Exception) {
            // An ad that cannot be placed is dropped.
        }
    }
}
