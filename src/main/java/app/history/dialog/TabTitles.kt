package app.history.dialog

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavobex.readerqrfromimage.R

/**
 * Names the sheet's two tabs: the typed result, then the raw data.
 */
object TabTitles : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.text_result else R.string.text_raw_data)
    }
}
