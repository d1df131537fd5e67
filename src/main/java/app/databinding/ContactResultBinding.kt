/*
 * Binds the contact-result screen's views to a fragment and a view model, and turns taps on its
 * buttons and rows into phone, email, URL, map, share and add-contact actions. Setting the
 * fragment, setting the view model, a change to the view model's result LiveData, or a change in
 * an included row each ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, refreshes only the view groups whose masks they hit, and runs the
 * included bindings last. Click listeners attached in the first pass route through ClickCallback
 * ids into handleCallback, which reads the current result from the LiveData.
 */
package app.databinding

import adapter.openMap
import adapter.openUrl
import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseBindingFragment
import app.base.ImageUtils
import app.base.ListDialogFragment
import callback.ClickCallback
import app.contact.result.ContactResultFragment
import app.contact.result.ContactEmailCallback
import app.contact.result.ContactUrlCallback
import app.contact.result.ContactPhoneCallback
import app.contact.result.ContactViewModel
import app.data.EmailEntity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.safedk.android.utils.Logger
import com.quavobex.readerqrfromimage.R

/**
 * Each bindings slot filled by mapBindings is handed to the parent as a typed view or included
 * binding. Slots 7 to 13 are the seven included rows, and slot 15 is the view mapped from
 * R.id.adsContainer.
 */
class ContactResultBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FrgResultContactBinding(
    component,
    view,
    bindings[15] as RelativeLayout,
    bindings[5] as MaterialButton,
    bindings[4] as MaterialButton,
    bindings[3] as MaterialButton,
    bindings[2] as LinearLayout,
    bindings[13] as ResultItemBinding,
    bindings[11] as ResultItemBinding,
    bindings[7] as ResultItemBinding,
    bindings[8] as ResultItemBinding,
    bindings[10] as ResultItemBinding,
    bindings[9] as ResultItemBinding,
    bindings[12] as ResultItemBinding
), ClickCallback.ClickHandler {

    /**
     * mapBindings fills a 16-slot array, indices 0 to 15, using the include table and the id table
     * from the companion object.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        mapBindings(component, view, 16, sIncludes, sViewIds)
    )

    /**
     * Dirty bits: 1 is field id 0, 2 is itemThree, 4 is itemFour, 8 is the result LiveData, 16 is
     * itemFive, 32 is itemTwo, 64 is itemSeven, 128 is itemOne, 256 is the fragment, 512 is the
     * view model and 1024 is a full rebind. Starting at -1 sets every bit, but init ends in
     * invalidateAll, which replaces it with 1024.
     */
    var mDirtyFlags: Long = -1
    /**
     * Included top bar from slot 6. It is one of the child bindings that executeBindings,
     * hasPendingBindings, invalidateAll and setLifecycleOwner all forward to.
     */
    val topActionBar: TopActionBarBinding
    /**
     * Each callback carries the id that handleCallback switches on. They are created once here, so
     * that executeBindings can attach them on the first full pass.
     */
    val mCallback5: ClickCallback
    val mCallback6: ClickCallback
    val mCallback2: ClickCallback
    val mCallback1: ClickCallback
    val mCallback7: ClickCallback
    val mCallback3: ClickCallback
    val mCallback4: ClickCallback

    init {
        bindings[14] as NestedScrollView
        // Clearing the tags on these views and setting the root tag below mark them as handled by
        // this binding.
        firstButton.tag = null
        secondButton.tag = null
        thirdButton.tag = null
        contentLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as CollapsingToolbarLayout).tag = null
        // setContainedBinding attaches the top bar and each row to this binding, so that their own
        // rebinds and lifecycle follow this one.
        topActionBar = bindings[6] as TopActionBarBinding
        setContainedBinding(topActionBar)
        setContainedBinding(itemOne)
        setContainedBinding(itemTwo)
        setContainedBinding(itemThree)
        setContainedBinding(itemFour)
        setContainedBinding(itemFive)
        setContainedBinding(itemSix)
        setContainedBinding(itemSeven)
        setRootTag(view)
        // The ids here are the ones `handleCallback` switches on. 1 is `itemFive` (phone), 2 is
        // `itemTwo` (email), 3 is `itemSeven` (URL), 4 is `itemOne` (map), 5 is `thirdButton`, 6 is
        // `secondButton` and 7 is `firstButton`. The listeners are attached in `executeBindings`.
        mCallback5 = ClickCallback(this, 5)
        mCallback6 = ClickCallback(this, 6)
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        mCallback7 = ClickCallback(this, 7)
        mCallback3 = ClickCallback(this, 3)
        mCallback4 = ClickCallback(this, 4)
        // Runs after the callbacks exist, because the full pass it requests attaches them as click
        // listeners.
        invalidateAll()
    }

    /**
     * Cases 1 to 3 use a single value directly. With several values they show a picker, and an
     * empty list does nothing. The `return` exits `handleCallback` itself because `let` is inlined.
     */
    override fun handleCallback(i: Int) {
        // Ids 1 to 3 read the result through the fragment's own viewModel, while ids 4 and 6 read
        // it through this binding's viewModel variable. A null fragment makes every case except 5
        // and 7 do nothing, and 5 and 7 are skipped through the safe call.
        when (i) {
            1 -> fragment?.let {
                val contact = it.viewModel.resultLiveData.value ?: return
                // The text is split on newlines into separate values. A two-line text such as
                // "a\nb" gives a list of size 2, so a picker with two entries is shown instead of
                // dialing directly.
                val split = contact.phonesText().split("\n")
                if (split.isNotEmpty()) {
                    if (split.size == 1) {
                        it.dialPhone(split[0])
                        return
                    }
                    val title = it.getString(R.string.text_sms_phone)
                    val fragmentManager = it.requireActivity().supportFragmentManager
                    // The picker hands the chosen entry to ContactPhoneCallback, which holds the
                    // fragment. It is shown on the activity's fragment manager rather than a child
                    // manager.
                    ListDialogFragment(
                        title,
                        split,
                        ContactPhoneCallback(it)
                    ).show(fragmentManager, "DIAL_PHONE_TAG")
                }
            }
            2 -> fragment?.let {
                val contact = it.viewModel.resultLiveData.value ?: return
                val split = contact.emailsText().split("\n")
                if (split.isNotEmpty()) {
                    if (split.size == 1) {
                        it.sendEmail(EmailEntity(address = split[0]))
                        return
                    }
                    val title = it.getString(R.string.text_email)
                    val fragmentManager = it.requireActivity().supportFragmentManager
                    // Same flow as the phone case, but the choice goes to ContactEmailCallback. A
                    // single address is wrapped in an EmailEntity with only its address set.
                    ListDialogFragment(
                        title,
                        split,
                        ContactEmailCallback(it)
                    ).show(fragmentManager, "DIAL_PHONE_TAG")
                }
            }
            3 -> fragment?.let {
                val contact = it.viewModel.resultLiveData.value ?: return
                val split = contact.urlsText().split("\n")
                if (split.isNotEmpty()) {
                    if (split.size == 1) {
                        it.openUrl(split[0], null)
                        return
                    }
                    val title = it.getString(R.string.text_url)
                    val fragmentManager = it.requireActivity().supportFragmentManager
                    // Same flow again, with ContactUrlCallback. A single URL goes to openUrl with
                    // null as its second argument.
                    ListDialogFragment(
                        title,
                        split,
                        ContactUrlCallback(it)
                    ).show(fragmentManager, "DIAL_PHONE_TAG")
                }
            }
            // The outer lambda parameter is named model but holds the fragment. The map action
            // runs only when both the fragment and this binding's viewModel are set and the
            // LiveData has a value.
            4 -> fragment?.let { model ->
                viewModel?.let { viewModel ->
                    viewModel.resultLiveData?.value?.let {
                        // The address text is passed together with 0.0 for both coordinates.
                        model.openMap(it.addressesText(), 0.0, 0.0)
                    }
                }
            }
            // Shares the view with id R.id.lnTextResult as an image.
            5 -> fragment?.shareViewAsImage(R.id.lnTextResult)
            // Builds an Android "insert contact" intent from the result's contact, emails, phones,
            // URLs and addresses, then starts it from the fragment. Any exception thrown while
            // building or starting it is caught and dropped.
            6 -> fragment?.let { fragment ->
                viewModel?.let { viewModel ->
                    viewModel.resultLiveData?.value?.let { resultEntity ->
                        val contact = resultEntity.contact
                        try {
                            // ACTION_INSERT with the raw-contact MIME type opens the system
                            // contact editor, prefilled with the extras added below.
                            val intent = Intent(Intent.ACTION_INSERT)
                            intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.fullName())
                            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contact.organization)
                            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contact.title)
                            for (email in resultEntity.emails) {
                                // Email type 2 is filed as home. Every other type is filed as
                                // work.
                                if (email.type == 2) {
                                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email.address)
                                    intent.putExtra(
                                        ContactsContract.Intents.Insert.EMAIL_TYPE,
                                        ContactsContract.CommonDataKinds.Email.TYPE_HOME
                                    )
                                } else {
                                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email.address)
                                    intent.putExtra(
                                        ContactsContract.Intents.Insert.EMAIL_TYPE,
                                        ContactsContract.CommonDataKinds.Email.TYPE_WORK
                                    )
                                }
                            }
                            // Phones and websites go in as ContentValues rows, one row per value,
                            // each tagged with its Data.MIMETYPE so the contact editor knows the
                            // kind of row.
                            val arrayList = arrayListOf<ContentValues>()
                            for (phone in resultEntity.phones) {
                                val contentValues = ContentValues()
                                contentValues.put(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                                )
                                contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.phoneNumber)
                                // Maps the scanned phone type to the contacts provider's phone type
                                contentValues.put(
                                    ContactsContract.CommonDataKinds.Phone.TYPE, when (phone.type) {
                                        // Example: a scanned phone of type 3 is stored as
                                        // TYPE_FAX_HOME, and a type of 0 or 7 falls to TYPE_OTHER.
                                        1 -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                                        2 -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                                        3 -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME
                                        4 -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                                        else -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
                                    }
                                )
                                arrayList.add(contentValues)
                            }
                            for (url in resultEntity.urls) {
                                val contentValues2 = ContentValues()
                                contentValues2.put(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
                                )
                                // Each website row is always given TYPE_HOME, whatever the scanned
                                // URL carries.
                                contentValues2.put(ContactsContract.CommonDataKinds.Website.URL, url.url)
                                contentValues2.put(
                                    ContactsContract.CommonDataKinds.Website.TYPE,
                                    ContactsContract.CommonDataKinds.Website.TYPE_HOME
                                )
                                arrayList.add(contentValues2)
                            }
                            // "data" is the key the contacts Insert intent reads its list of extra
                            // data rows from. The list is added even when it is empty.
                            intent.putParcelableArrayListExtra("data", arrayList)
                            // Each address sets POSTAL and POSTAL_TYPE under the same keys. Type 2
                            // maps to home and any other type maps to work, as with emails.
                            for (address in resultEntity.addresses) {
                                intent.putExtra(
                                    ContactsContract.Intents.Insert.POSTAL,
                                    address.addressLines
                                )
                                if (address.type == 2) {
                                    intent.putExtra(
                                        ContactsContract.Intents.Insert.POSTAL_TYPE,
                                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME
                                    )
                                } else {
                                    intent.putExtra(
                                        ContactsContract.Intents.Insert.POSTAL_TYPE,
                                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK
                                    )
                                }
                            }
                            // Goes through the companion helper, which returns without doing
                            // anything on a null intent.
                            startFragmentActivity(fragment, intent)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The first button forwards to the fragment's onBindingReady.
            7 -> fragment?.onBindingReady()
            else -> {
            }
        }
    }

    /**
     * Local values start as null. They stay null unless their mask is hit and the result or
     * contact is present, so a missing result clears the labels instead of keeping stale text.
     */
    override fun executeBindings() {
        var createDate: String? = null
        var fullName: String? = null
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var title: String? = null
        var formatName: String? = null
        val j: Long
        // The flags are read and zeroed under the lock. Bits set by another thread during this
        // pass therefore survive for the next rebind instead of being lost.
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = fragment
        val viewModel = viewModel
        // 1800 is 1024|512|256|8. Example: setFragment alone gives j = 256, so this block runs but
        // j4 below is 0. The format name is recomputed, but the labels are left alone.
        val j2 = j and 1800
        if (j2 != 0L) {
            val resultLiveData = viewModel?.resultLiveData
            // Re-registers slot 3 on every relevant pass, so a new view model's LiveData replaces
            // the old observer. Changes to it arrive as onFieldChange id 3, which sets bit 8.
            updateLiveDataRegistration(3, resultLiveData)
            val resultEntity = resultLiveData?.value
            // 1544 is 1024|512|8, meaning a full pass, a view model change or a LiveData change.
            // Only these refresh the text values.
            val j4: Long = j and 1544
            if (j4 != 0L && resultEntity != null) {
                string = resultEntity.urlsText()
                string2 = resultEntity.emailsText()
                string3 = resultEntity.phonesText()
                string4 = resultEntity.addressesText()
            }
            val contact = resultEntity?.contact
            if (j4 != 0L && contact != null) {
                string5 = contact.organization
                fullName = contact.fullName()
                createDate = contact.createDate
                title = contact.title
            }
            // A missing contact uses format 0. The name is looked up only when a fragment is set,
            // otherwise formatName stays null and the top bar's value is cleared.
            val format = contact?.format ?: 0
            if (fragment != null) {
                BaseBindingFragment.NO_STRING_ID
                formatName = ImageUtils.barcodeFormatName(format)
            }
        }
        // Bit 1024 is set only by invalidateAll, so listeners, icons and titles are applied once
        // per full pass and not on data changes.
        if ((j and 1024) != 0L) {
            firstButton.setOnClickListener(mCallback7)
            secondButton.setOnClickListener(mCallback6)
            thirdButton.setOnClickListener(mCallback5)
            topActionBar.setIconResource(R.drawable.ic_contact)
            topActionBar.setTextResource(R.string.result_card)
            itemOne.setClickListener(mCallback4)
            itemOne.setIconResId(R.drawable.ic_twotone_map_24)
            itemOne.setTextResId(R.string.text_card_address)
            itemTwo.setClickListener(mCallback2)
            itemTwo.setIconResId(R.drawable.ic_twotone_send_24)
            itemTwo.setTextResId(R.string.text_email_address)
            itemThree.setTextResId(R.string.text_card_full_name)
            itemFour.setTextResId(R.string.text_card_org)
            itemFive.setClickListener(mCallback1)
            itemFive.setIconResId(R.drawable.ic_twotone_phone_24)
            itemFive.setTextResId(R.string.text_sms_phone)
            itemSix.setTextResId(R.string.text_card_title)
            itemSeven.setClickListener(mCallback3)
            itemSeven.setIconResId(R.drawable.ic_twotone_open_in_new_24)
            itemSeven.setTextResId(R.string.text_card_url)
        }
        // Uses the same mask as j4, so the labels are written exactly when the values above were
        // recomputed.
        if ((j and 1544) != 0L) {
            topActionBar.setLabelText(createDate)
            itemOne.setLabel(string4)
            itemTwo.setLabel(string2)
            itemThree.setLabel(fullName)
            itemFour.setLabel(string5)
            itemFive.setLabel(string3)
            itemSix.setLabel(title)
            itemSeven.setLabel(string)
        }
        if (j2 != 0L) {
            topActionBar.setValueText(formatName)
        }
        // 1280 is 1024|256. Every row gets the fragment as its data model after a fragment change
        // or a full pass.
        if ((j and 1280) != 0L) {
            itemOne.setDataModel(fragment)
            itemTwo.setDataModel(fragment)
            itemThree.setDataModel(fragment)
            itemFour.setDataModel(fragment)
            itemFive.setDataModel(fragment)
            itemSix.setDataModel(fragment)
            itemSeven.setDataModel(fragment)
        }
        // The children run after this binding has pushed its values into them, so their pass sees
        // the new labels and listeners.
        executeBindingsOn(this.topActionBar)
        executeBindingsOn(this.itemThree)
        executeBindingsOn(this.itemFour)
        executeBindingsOn(this.itemSix)
        executeBindingsOn(this.itemFive)
        executeBindingsOn(this.itemTwo)
        executeBindingsOn(this.itemSeven)
        executeBindingsOn(this.itemOne)
    }

    /**
     * Bit 256 drives the 1800 and 1280 masks. Property id 10 is the same id that setVariable maps
     * to the fragment.
     */
    override fun setFragment(fragment: ContactResultFragment?) {
        this.fragment = fragment
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Bit 512 drives the 1800 and 1544 masks, so a new view model re-registers the LiveData and
     * refreshes the labels. Property id 17 matches setVariable.
     */
    override fun setViewModel(viewModel: ContactViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when any of the eight included
     * bindings does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return topActionBar.hasPendingBindings() || this.itemThree.hasPendingBindings() || this.itemFour.hasPendingBindings() || this.itemSix.hasPendingBindings() || this.itemFive.hasPendingBindings() || this.itemTwo.hasPendingBindings() || this.itemSeven.hasPendingBindings() || this.itemOne.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Any other pending bits are dropped, which loses nothing
            // because 1024 is inside every mask used in executeBindings.
            this.mDirtyFlags = 1024
        }
        this.topActionBar.invalidateAll()
        this.itemThree.invalidateAll()
        this.itemFour.invalidateAll()
        this.itemSix.invalidateAll()
        this.itemFive.invalidateAll()
        this.itemTwo.invalidateAll()
        this.itemSeven.invalidateAll()
        this.itemOne.invalidateAll()
        super.requestRebind()
    }

    /**
     * Forwarded to each child so that LiveData observed in the included layouts follows the same
     * lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topActionBar.setLifecycleOwner(lifecycleOwner)
        itemThree.setLifecycleOwner(lifecycleOwner)
        itemFour.setLifecycleOwner(lifecycleOwner)
        itemSix.setLifecycleOwner(lifecycleOwner)
        itemFive.setLifecycleOwner(lifecycleOwner)
        itemTwo.setLifecycleOwner(lifecycleOwner)
        itemSeven.setLifecycleOwner(lifecycleOwner)
        itemOne.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 10 sets the fragment and id 17 sets the view model. Any other id returns false, meaning
     * this binding has no such variable.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (10 == i) {
            setFragment(obj as ContactResultFragment?)
        } else {
            if (17 != i) {
                return false
            }
            setViewModel(obj as ContactViewModel?)
        }
        return true
    }

    /**
     * Each of these handlers reacts only to field id 0 from its source, sets that source's dirty
     * bit and reports true. Any other field id returns false and leaves the flags alone.
     */
    fun onFieldChangedItemThree(i: Int): Boolean =
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            true
        } else false

    fun onFieldChangedItemFour(i: Int): Boolean =
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }
            true
        } else false

    fun onFieldChangedItemFive(i: Int): Boolean =
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
            }
            true
        } else false

    fun onFieldChangedItemTwo(i: Int): Boolean =
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32
            }
            true
        } else false

    fun onFieldChangedItemSeven(i: Int): Boolean =
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 64
            }
            true
        } else false

    fun onFieldChangedItemOne(i: Int): Boolean =
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 128
            }
            true
        } else false

    /**
     * Field 0 of the result LiveData sets bit 8, which falls in masks 1800 and 1544. A new result
     * therefore refreshes the labels and the format name.
     */
    fun onFieldChangedSecondaryModelResultLiveData(i: Int): Boolean =
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
            }
            true
        } else false

    /**
     * i is the observed slot and i2 is the field id within it. Slot 3 is the LiveData registered
     * in executeBindings, and the other slots are included row bindings. Unknown slots return
     * false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean = when (i) {
        // Slot 0 sets bit 1, which none of the masks in executeBindings test.
        0 -> {
            obj as ResultItemBinding?
            var changed = false
            if (i2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                    changed = true
                }
            }
            changed
        }
        1 -> {
            obj as ResultItemBinding?
            onFieldChangedItemThree(i2)
        }
        2 -> {
            obj as ResultItemBinding?
            onFieldChangedItemFour(i2)
        }
        3 -> {
            obj as MutableLiveData<*>?
            onFieldChangedSecondaryModelResultLiveData(i2)
        }
        4 -> {
            obj as ResultItemBinding?
            onFieldChangedItemFive(i2)
        }
        5 -> {
            obj as ResultItemBinding?
            onFieldChangedItemTwo(i2)
        }
        6 -> {
            obj as ResultItemBinding?
            onFieldChangedItemSeven(i2)
        }
        7 -> {
            obj as ResultItemBinding?
            onFieldChangedItemOne(i2)
        }
        else -> false
    }

    companion object {
        /**
         * Include table for the 16 slots, filled in the init block below.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(16)

        @JvmField
        val sViewIds = SparseIntArray()

        init {
            // The top action bar layout is included under the view in slot 1 and lands in slot 6.
            sIncludes.setIncludes(
                1,
                arrayOf("top_action_bar_frg_result"),
                intArrayOf(6),
                intArrayOf(R.layout.top_action_bar_frg_result)
            )
            // Seven copies of the same row layout are included under the view in slot 2, filling
            // slots 7 to 13.
            sIncludes.setIncludes(
                2,
                arrayOf(
                    "lyt_textview_btn",
                    "lyt_textview_btn",
                    "lyt_textview_btn",
                    "lyt_textview_btn",
                    "lyt_textview_btn",
                    "lyt_textview_btn",
                    "lyt_textview_btn"
                ),
                intArrayOf(7, 8, 9, 10, 11, 12, 13),
                intArrayOf(
                    R.layout.lyt_textview_btn,
                    R.layout.lyt_textview_btn,
                    R.layout.lyt_textview_btn,
                    R.layout.lyt_textview_btn,
                    R.layout.lyt_textview_btn,
                    R.layout.lyt_textview_btn,
                    R.layout.lyt_textview_btn
                )
            )
            // The scroll view takes slot 14 and the ads container takes slot 15, the last index of
            // the 16 slots.
            sViewIds.put(R.id.scrollView, 14)
            sViewIds.put(R.id.adsContainer, 15)
        }

        /**
         * Logs a fixed call-trace string before starting the activity. A null intent returns after
         * logging and starts nothing.
         */
        @JvmStatic
        fun startFragmentActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            fragment.startActivity(intent)
        }
    }
}
