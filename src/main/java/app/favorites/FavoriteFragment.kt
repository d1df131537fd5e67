/*
 * Shows the favorite history entries in a vertical list and opens a detail dialog for a tapped
 * row. The adapter is built over the ViewModel's favorites list, and then the DAO query is
 * observed. FavoriteListObserver refills that same list and refreshes the adapter, so the adapter
 * must exist before observing starts.
 */
package app.favorites

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingFragment
import app.databinding.ListFragmentBinding
import app.history.dialog.ResultDetailFragment
import app.history.ui.HistoryAdapter
import com.quavobex.readerqrfromimage.R
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FavoriteFragment : BaseBindingFragment<ListFragmentBinding>() {
    // Resolved on first use, scoped to this fragment's own ViewModelStore
    val viewModel: Lazy<FavoriteViewModel> = lazy {
        getViewModel(clazz = FavoriteViewModel::class)
    }
    /**
     * Assigned in setupListeners; FavoriteListObserver reads it, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: HistoryAdapter


    override fun setupListeners() {
        binding.rcvList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter keeps the same list instance that the observer clears and refills, so it
        // never needs a new list.
        adapter = HistoryAdapter(viewModel.value.favorites, 2, ItemClickListener {
            // A position of -1 is dropped before it can index favorites, where it would throw.
            if (it == -1) return@ItemClickListener
            val history = viewModel.value.favorites[it]
            val bundle = Bundle().apply {
                putInt("SCANNING_RESULT_TYPE", history.type)
                putLong("SCANNING_RESULT_ID", history.resultId)
                putLong("SCANNING_HISTORY_ID", history.rowId)
            }
            val supportFragmentManager = requireActivity().supportFragmentManager
            val resultFragment = ResultDetailFragment()
            resultFragment.arguments = bundle
            resultFragment.show(supportFragmentManager, "ResultFragment")
        })
        binding.rcvList.adapter = adapter
        // The fragment is the lifecycle owner, so updates stop once it is destroyed. This runs
        // after the adapter is set because the observer notifies it.
        viewModel.value.historyRepository.database.historyDao().getFavorites()
            .observe(this, FavoriteListObserver(this))
    }

    override fun setupViews() {
    }

    override fun onBindingReady() {
    }

    override fun getAdContainer(): ViewGroup = binding.adsContainer

    override fun getLayoutId(): Int {
        return R.layout.frg_favorite
    }
}
