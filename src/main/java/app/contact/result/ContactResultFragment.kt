package app.contact.result

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultContactBinding
import app.viewmodel.StoreProvider
import app.viewmodel.lookup.ViewModelLookup
import com.quavobex.readerqrfromimage.R

class ContactResultFragment : BaseBindingFragment<FrgResultContactBinding>() {
    private val viewModelLazy by lazy {
        ViewModelLookup.getViewModel(this, { StoreProvider(viewModelStore, this) }, ContactViewModel::class)
    }
    lateinit var contactBinding: FrgResultContactBinding
    val viewModel: ContactViewModel
        get() = viewModelLazy

    override val adContainer: ViewGroup
        get() = contactBinding.adsContainer

    override fun onBindingReady() {
        // This order sets the order of the sections in the copied text.
        val entries =
            arrayOf(
                contactBinding.txtFullName,
                contactBinding.txtOrganization,
                contactBinding.txtTitle,
                contactBinding.txtPhones,
                contactBinding.txtEmails,
                contactBinding.txtUrls,
                contactBinding.txtAddress
            )
        var text = ""
        for (entry in entries) {
            // Entries are joined with no separator added here. Any spacing comes from formatEntry.
            text += formatEntry(entry.content, entry.title)
        }
        copyText(text = text)
    }

    override fun getLayoutResId(): Int {
        return R.layout.frg_result_contact
    }

    override fun setupViews() {
        // Must run before adContainer or onBindingReady read contactBinding, or the lateinit
        // access throws.
        contactBinding = getBinding()
        contactBinding.setPrimaryModel(this)
        contactBinding.setSecondaryModel(viewModel)
    }


    override fun setupListeners() {
        arguments?.let {
            val contactId = it.getLong("SCANNING_RESULT_ID")
            // getLong returns 0 for a missing key, so without an id nothing is observed and the
            // result stays empty.
            if (contactId != 0L) {
                viewModel.contactRepository.database.contactDao().findById(contactId)
                    .observe(this, ResultObserver(this, NONE))
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
