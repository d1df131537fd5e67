/*
 * Shows a scanned contact and copies its fields as text. When the fragment gets a nonzero
 * SCANNING_RESULT_ID argument, setupListeners observes that contact row through a ResultObserver
 * tagged NONE, which stores the row in the view model and calls bindIfNeeded. setupViews must run
 * before getAdContainer and onBindingReady, since both read contactBinding.
 */
package app.contact.result

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultContactBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ContactResultFragment : BaseBindingFragment<FrgResultContactBinding>() {
    /**
     * Koin's getViewModel runs on the first read of viewModel, and lazy returns that same instance
     * afterwards.
     */
    private val viewModelLazy by lazy {
        getViewModel(clazz = ContactViewModel::class)
    }
    lateinit var contactBinding: FrgResultContactBinding
    val viewModel: ContactViewModel
        get() = viewModelLazy

    override fun getAdContainer(): ViewGroup =
        contactBinding.adsContainer

    override fun onBindingReady() {
        // This array sets the order of fields in the copied text: three, four, six, five, two,
        // seven, then one.
        val entries =
            arrayOf(
                contactBinding.itemThree,
                contactBinding.itemFour,
                contactBinding.itemSix,
                contactBinding.itemFive,
                contactBinding.itemTwo,
                contactBinding.itemSeven,
                contactBinding.itemOne
            )
        var text = ""
        for (entry in entries) {
            // Entries are joined with no separator added here. Any spacing comes from
            // formatLabeledText.
            text += formatLabeledText(entry.label, entry.textResId)
        }
        copyText(text = text)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_result_contact
    }

    override fun setupViews() {
        // Must run before getAdContainer or onBindingReady read contactBinding, or the lateinit
        // access throws.
        contactBinding = binding
        contactBinding.setFragment(this)
        contactBinding.setViewModel(viewModel)
    }


    override fun setupListeners() {
        arguments?.let {
            val contactId = it.getLong("SCANNING_RESULT_ID")
            // getLong yields 0 when the key is absent, so 0 means there is no row to load.
            if (contactId != 0L) {
                viewModel.contactRepository.database.contactDao().findContactLiveById(contactId)
                    .observe(this, ResultObserver(this, NONE))
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
