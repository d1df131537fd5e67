package app.url

import adapter.openUrl
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultUrlBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The URL result page: shows the scanned URL; opens, copies and shares it.
 */
class UrlResultFragment : BaseBindingFragment<FrgResultUrlBinding>() {
    val viewModel: UrlViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.frg_result_url

    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    override fun setupListeners() {
        arguments?.let {
            val scanId: Long = it.getLong("SCANNING_RESULT_ID")
            // 0 is getLong's default for a missing key, so nothing is observed.
            if (scanId != 0L) {
                viewModel.repository.database.urlDao().findById(scanId).observe(this) { url ->
                    viewModel.liveData.value = url
                    bindIfNeeded()
                }
            }
        }
    }

    override fun getAdContainer(): ViewGroup? = binding.adsContainer

    override fun onBindingReady() {
        // Nothing is copied while liveData is still null.
        viewModel.liveData.value?.let {
            copyText(it.url)
        }
    }

    /**
     * Opens the URL in the app that handles it (UiHelper's openUrl, no search query).
     */
    fun openUrl(url: String) {
        openUrl(url, null)
    }
}
