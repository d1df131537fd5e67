/*
 * Shows the scan history list. setupListeners gives the RecyclerView a vertical layout manager and
 * an adapter over the view model's historyList, then observes the history DAO through
 * HistoryListObserver, which refills that same list. The adapter, binding, viewModel and
 * nextInsertIndex stay reachable so the observer and the ad listener can change the list and
 * notify the adapter. Tapping a result row shows a ResultDetailFragment built from the tapped
 * entry.
 */
package app.history.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingFragment
import app.databinding.HistoryListBinding
import app.history.dialog.ResultDetailFragment
import com.quavobex.readerqrfromimage.R
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HistoryFragment : BaseBindingFragment<HistoryListBinding>() {

    companion object {

        /**
         * First list index at which a native ad is inserted.
         */
        private const val START_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_history
    }

    override fun setupViews() {
        binding.clearItems()
    }

    override fun getAdContainer(): ViewGroup? {
        return null
    }

    override fun onBindingReady() {
    }

    /**
     * Assigned in setupListeners before the DAO observer is registered, so the observer and ad
     * listener find it set.
     */
    lateinit var adapter: HistoryAdapter

    override fun setupListeners() {

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rcvHistory.layoutManager = layoutManager

        adapter = HistoryAdapter(
            viewModel.historyList,
            1,
            object : ItemClickListener {

                override fun onItemClick(position: Int) {

                    itemPosition = position
                    // -1 means the row no longer has an adapter position, so no entry is read.
                    if (itemPosition == -1) return
                    val selectedResult = viewModel.historyList[itemPosition]
                    val args = Bundle()
                    // The arguments carry the entry's type, its result id and its row id under
                    // these keys.
                    args.putInt("SCANNING_RESULT_TYPE", selectedResult.type)
                    args.putLong("SCANNING_RESULT_ID", selectedResult.resultId)
                    args.putLong("SCANNING_HISTORY_ID", selectedResult.rowId)
                    val activity = requireActivity()
                    ResultDetailFragment().apply {
                        arguments = args
                        show(activity.supportFragmentManager, "ResultFragment")
                    }
                }
            })
        binding.rcvHistory.adapter = adapter

        // With this fragment as lifecycle owner, updates stop once it is destroyed.
        viewModel.repository.database.historyDao().getAll().observe(this, HistoryListObserver(this))
    }


    /**
     * Resolved on first use, which is in setupListeners.
     */
    val viewModel: HistoryViewModel by lazy {

        getViewModel(clazz = HistoryViewModel::class)
    }

    /**
     * Last clicked position; -1 until a row is clicked.
     */
    var itemPosition = -1

    /**
     * Index for the next native ad; each list refresh resets it.
     */
    var nextInsertIndex = START_INDEX
}
