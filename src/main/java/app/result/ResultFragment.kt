package app.result

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultTextBinding
import app.viewmodel.StoreProvider
import app.viewmodelext.getViewModel
import com.quavobex.readerqrfromimage.R

class ResultFragment : BaseBindingFragment<FrgResultTextBinding>() {
    private lateinit var binding: FrgResultTextBinding
    val viewModel: ResultViewModel by lazy {
        getViewModel(this, { StoreProvider(viewModelStore, this) }, ResultViewModel::class)
    }
    var iconRes = R.drawable.ic_text
    var titleRes = R.string.result_text

    override fun getLayoutId2(): Int = R.layout.frg_result_text
    override fun setupViews() {
        binding = getBinding()
        binding.fragment = this
        binding.viewModel = viewModel
    }

    override fun setupListeners() {
        // Without arguments the default text icon and title stay and nothing is loaded.
        arguments?.let { args ->
            val id = args.getLong("SCANNING_RESULT_ID")
            // 3: ISBN, 5: product barcode, anything else keeps the plain text defaults
            when (args.getInt("SCANNING_RESULT_TYPE")) {
                3 -> {
                    iconRes = R.drawable.ic_book
                    titleRes = R.string.result_isbn
                }
                5 -> {
                    iconRes = R.drawable.ic_barcode
                    titleRes = R.string.result_product
                }
            }
            // iconRes and titleRes are plain vars that do not notify the binding, so they are set
            // before pending bindings run.
            binding.executePendingBindings()
            // getLong returns 0 for a missing key, so no id means no lookup.
            if (id != 0L)
                // The fragment is the lifecycle owner, so updates stop once it is destroyed.
                viewModel.repository.database.resultDao().findById(id).observe(this, ResultObserver(this))
        }
    }

    override fun getAdContainer(): ViewGroup {
        return binding.adsContainer
    }

    override fun onBindingReady() {
        // Nothing is copied if the row has not arrived yet.
        viewModel.resultState.value?.let { copyText(it.displayValue) }
    }
}
