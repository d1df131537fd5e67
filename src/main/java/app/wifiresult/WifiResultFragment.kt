package app.wifiresult

import android.view.ViewGroup
import app.base.BaseBindingFragment
import com.quavobex.readerqrfromimage.R
import databinding.FrgResultWifiBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts one scanned Wi-Fi record, chosen by the "SCANNING_RESULT_ID" argument.
 */
class WifiResultFragment : BaseBindingFragment<FrgResultWifiBinding>() {
    private lateinit var binding: FrgResultWifiBinding
    private val viewModel: WifiResultViewModel by viewModel()

    override fun onBindingReady() {
        // SSID and password are the rows offered for copying
        bindCopyActions(collectItems(arrayOf(binding.txtSsid, binding.txtPassword)))
    }

    override fun setupViews() {
        // The binding property is lateinit, so onBindingReady and getAdContainer throw if they run
        // before this assignment.
        binding = getBinding()
        binding.result = this
        binding.viewModel = viewModel
    }

    override fun setupListeners() {
        // A missing argument becomes 0L, which counts as "no record", so nothing is observed and
        // results stays empty.
        val id2 = arguments?.getLong("SCANNING_RESULT_ID") ?: 0L
        if (id2 != 0L) {
            viewModel.wifiRepository.database.wifiDao().getById(id2).observe(this) {
                viewModel.results.postValue(it)
            }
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
