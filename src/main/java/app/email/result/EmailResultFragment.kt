package app.email.result

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultEmailBinding
import app.viewmodel.StoreProvider
import app.viewmodel.lookup.ViewModelLookup
import com.quavobex.readerqrfromimage.R

class EmailResultFragment : BaseBindingFragment<FrgResultEmailBinding>() {
    private val viewModelLazy by lazy {
        ViewModelLookup.getViewModel(this, { StoreProvider(viewModelStore, this) }, EmailViewModel::class)
    }
    lateinit var emailBinding: FrgResultEmailBinding
    val viewModel: EmailViewModel
        get() = viewModelLazy

    override val adContainer: ViewGroup
        get() = emailBinding.adsContainer

    override fun onBindingReady() {
        // The address, subject and body order sets the order of the copied text.
        copyText(
            text = arrayOf(
                emailBinding.txtEmailAddress,
                emailBinding.txtEmailSubject,
                emailBinding.txtEmailBody
            ).formatEntries()
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.frg_result_email
    }

    override fun setupViews() {
        // Must run before adContainer or onBindingReady read emailBinding, or the lateinit access
        // throws.
        emailBinding = getBinding()
        emailBinding.setHeaderModel(this)
        emailBinding.setFooterModel(viewModel)
    }

    override fun setupListeners() {
        arguments?.let {
            val emailId = it.getLong("SCANNING_RESULT_ID")
            // A missing key reads as 0, so no query runs and the result stays empty.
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
