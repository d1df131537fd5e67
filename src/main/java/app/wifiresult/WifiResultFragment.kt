/*
 * Shows one stored Wi-Fi result. The layout receives the fragment and its view model. A row id
 * from the arguments is looked up through the history DAO, and ResultObserver gets the row while
 * the fragment's lifecycle is active.
 */
package app.wifiresult

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.contact.result.ResultObserver
import com.quavobex.readerqrfromimage.R
import app.databinding.FrgResultWifiBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WifiResultFragment : BaseBindingFragment<FrgResultWifiBinding>() {
    val viewModel: WifiResultViewModel by viewModel()

    override fun onBindingReady() {
        // SSID and password are the rows offered for copying
        copyText(formatEntries(binding.itemTwo, binding.itemOne))
    }

    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    override fun setupListeners() {
        // A missing bundle or key yields 0, which skips the lookup and leaves the view model's
        // results unset.
        val scanId = arguments?.getLong("SCANNING_RESULT_ID") ?: 0L
        if (scanId != 0L) {
            viewModel.wifiRepository.database.wifiDao().findByRowId(scanId).observe(this, ResultObserver(this, 1))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_result_wifi
    }

    override fun getAdContainer(): ViewGroup {
        return binding.adsContainer
    }

    companion object {
        const val NONE = 0
    }
}
