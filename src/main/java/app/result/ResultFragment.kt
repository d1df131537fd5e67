/*
 * Shows one saved scan result: the arguments pick an icon and title by result type and give a row
 * id, and that row is observed from the database. Each emitted row goes through ResultObserver
 * into the view model's state, and once the binding is ready the current result's display value is
 * copied.
 */
package app.result

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.TextResultBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ResultFragment : BaseBindingFragment<TextResultBinding>() {
    val viewModel: ResultViewModel by lazy {
        getViewModel(clazz = ResultViewModel::class)
    }
    var iconRes = R.drawable.ic_text
    var titleRes = R.string.result_text

    override fun getLayoutId(): Int = R.layout.frg_result_text
    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    override fun setupListeners() {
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
            binding.executePendingBindings()
            // Bundle.getLong returns 0 for a missing key, so 0 means no result and nothing is
            // observed.
            if (id != 0L)
                viewModel.repository.database.textDao().findById(id).observe(this, ResultObserver(this))
        }
    }

    override fun getAdContainer(): ViewGroup {
        return binding.adsContainer
    }

    override fun onBindingReady() {
        viewModel.resultState.value?.let { copyText(it.displayValue) }
    }
}
