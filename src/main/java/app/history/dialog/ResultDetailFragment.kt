/*
 * Bottom sheet that shows one scan result in two swipeable pages, a type-specific page and a raw
 * page, with tabs linked to the pager. When the arguments carry a history id, it observes that
 * history row, and HistoryChangeObserver copies the row into HistoryViewModel. The favorite toggle
 * then saves changes to that row through FavoriteCheckListener. If the host activity implements
 * ActivityResumeListener, it is told when the sheet detaches.
 */
package app.history.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.quavobex.readerqrfromimage.R
import app.databinding.FrgResultBinding
import com.quavobex.readerqrfromimage.utils.BaseBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ResultDetailFragment : BaseBottomSheetFragment<FrgResultBinding>() {
    /**
     * Set in bindBinding; FavoriteCheckListener reaches the toggle button through this field.
     */
    lateinit var binding: FrgResultBinding
    private var historyId = 0L
    private var resumeListener: BaseBottomSheetFragment.ActivityResumeListener? = null
    val viewModelLazy = lazy {
        getViewModel(clazz = HistoryViewModel::class)
    }

    override fun bindBinding() {
        binding = this.dataBinding
        binding.fragment = this
        binding.viewModel = viewModelLazy.value
    }

    override fun getLayoutId(): Int = R.layout.frg_result

    override fun setupViewPager() {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter receives this sheet's arguments and passes them unchanged to both pages.
        binding.viewPager.adapter = ResultPagerAdapter(this, arguments)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitles).apply {
            attach()
        }
        arguments?.let {
            historyId = it.getLong("SCANNING_HISTORY_ID")
            // 0 is the getLong default, so a missing id skips observing; historyLiveData then
            // stays empty and favorite changes save nothing.
            if (historyId != 0L) {
                viewModelLazy.value.historyRepository.database.historyDao().findById(historyId)
                    .observe(this@ResultDetailFragment, HistoryChangeObserver(this))
            }
        }
        // Attached after the history observer is registered, so a save can find the loaded entry
        // once the query has emitted.
        binding.toggleButton.setOnCheckedChangeListener(FavoriteCheckListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only an activity that implements the listener is kept; otherwise resumeListener stays
        // null and detaching notifies no one.
        if (activity is BaseBottomSheetFragment.ActivityResumeListener) {
            resumeListener = activity as BaseBottomSheetFragment.ActivityResumeListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        resumeListener?.onSheetClosed()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing the sheet after the manager's state is saved or after it is destroyed would
        // commit a fragment transaction too late, so the call is ignored instead.
        if (manager.isDestroyed || manager.isStateSaved) return
        super.show(manager, tag)
    }

}
