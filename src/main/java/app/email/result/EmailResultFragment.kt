/*
 * Shows a scanned email and copies its fields as text. A nonzero SCANNING_RESULT_ID argument makes
 * setupListeners observe that row, store each update in the view model and call bindIfNeeded.
 * setupViews must run before getAdContainer and onBindingReady, because both read emailBinding.
 */
package app.email.result

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultEmailBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EmailResultFragment : BaseBindingFragment<FrgResultEmailBinding>() {
    private val viewModelLazy by lazy {
        getViewModel(clazz = EmailViewModel::class)
    }
    lateinit var emailBinding: FrgResultEmailBinding
    val viewModel: EmailViewModel
        get() = viewModelLazy

    override fun getAdContainer(): ViewGroup =
        emailBinding.adsContainer

    /**
     * The entries are passed as one, three, two, and that order sets their order in the copied
     * text.
     */
    override fun onBindingReady() {
        copyText(
            text = formatEntries(
                emailBinding.itemOne,
                emailBinding.itemThree,
                emailBinding.itemTwo
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_result_email
    }

    override fun setupViews() {
        // Must run before getAdContainer or onBindingReady read emailBinding, or the lateinit
        // access throws.
        emailBinding = binding
        emailBinding.setFragment(this)
        emailBinding.setViewModel(viewModel)
    }

    override fun setupListeners() {
        arguments?.let {
            val emailId = it.getLong("SCANNING_RESULT_ID")
            // getLong returns 0 for a missing key, so 0 skips loading.
            if (emailId != 0L) {
                viewModel.emailRepository.database.emailDao().findById(emailId)
                    .observe(this) {
                        viewModel.resultLiveData.value = it
                        bindIfNeeded()
                    }
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
