/*
 * Binds an ID-card result screen to a fragment and a view model, filling eight included label rows
 * and a top action bar from the view model's LiveData value. Setters and onFieldChange only OR
 * bits into dirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits in one locked step and updates only the views whose bits are set. Init
 * registers the included bindings as children, creates three click callbacks and ends with
 * invalidateAll, so the first pass sets every title and listener. Clicks return through
 * handleCallback, which reads fragment and view model at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.base.ImageUtils
import callback.ClickCallback
import app.idcard.IdCardViewModel
import app.idcard.IdCardResultFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.quavobex.readerqrfromimage.R

/**
 * Maps 31 slots: 7–9 are the buttons, 10 the action bar, 11–18 the label bindings and 30 the ads
 * container. FrgCccdBinding takes the labels in the order 18, 15, 11, 17, 14, 16, 13, 12.
 */
class IdCardResultBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FrgCccdBinding(
    bindingComponent,
    root,
    bindings[30] as RelativeLayout,
    bindings[9] as MaterialButton,
    bindings[8] as MaterialButton,
    bindings[7] as MaterialButton,
    bindings[18] as LabelTextBinding,
    bindings[15] as LabelTextBinding,
    bindings[11] as LabelTextBinding,
    bindings[17] as LabelTextBinding,
    bindings[14] as LabelTextBinding,
    bindings[16] as LabelTextBinding,
    bindings[13] as LabelTextBinding,
    bindings[12] as LabelTextBinding
), ClickCallback.ClickHandler {
    /**
     * Callback id 2, attached to btnTwo on a full pass; handleCallback opens the map for the
     * loaded entity's address.
     */
    val addressListener: ClickCallback
    /**
     * Included action bar from slot 10. It shows createDate as its label and howTo as its value.
     */
    val topActionBar: TopActionBarBinding
    /**
     * Callback id 1, attached to btnThree; handleCallback shares the view with id container as an
     * image.
     */
    val backListener: ClickCallback
    /**
     * Callback id 3, attached to btnOne; handleCallback calls onBindingReady on the fragment.
     */
    val actionListener: ClickCallback
    /**
     * Bits 0x1–0x100 follow onFieldChange local ids 0–8, with 0x80 being the LiveData. 0x200 is
     * fragment, 0x400 viewModel and 0x800 a full invalidate. The value stays at -1 until init
     * calls invalidateAll.
     */
    var dirtyFlags: Long = -1


    /**
     * mapBindings walks root into a 31-slot array. Slots 10–18 come from the includes table and
     * slots 19–30 from viewIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 31, includes, viewIds)
    )

    /**
     * topActionBar must be assigned before invalidateAll at the end, because invalidateAll calls
     * invalidateAll on it and on the eight labels.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as CollapsingToolbarLayout).tag = null
        btnOne.tag = null
        btnTwo.tag = null
        btnThree.tag = null
        // Slot 10 is filled by the include that the companion registers under layout index 1.
        topActionBar = bindings[10] as TopActionBarBinding
        setContainedBinding(topActionBar)
        (bindings[2] as LinearLayout).tag = null
        (bindings[3] as LinearLayout).tag = null
        (bindings[4] as LinearLayout).tag = null
        (bindings[5] as LinearLayout).tag = null
        (bindings[6] as LinearLayout).tag = null

        // Registering each label as a contained binding lets a rebind requested by that label go
        // through this binding.
        setContainedBinding(itemOne)
        setContainedBinding(itemTwo)

        setContainedBinding(itemThree)
        setContainedBinding(itemFour)
        setContainedBinding(itemFive)

        setContainedBinding(itemSix)
        setContainedBinding(itemSeven)
        setContainedBinding(itemEight)
        setRootTag(root)

        // The ids 1, 2 and 3 must match the cases in handleCallback, or a click does nothing.
        backListener = ClickCallback(this, 1)
        addressListener = ClickCallback(this, 2)
        actionListener = ClickCallback(this, 3)
        // Replaces the initial -1 with 0x800, so the first executeBindings takes every branch.
        invalidateAll()
    }

    /**
     * Returns true if this binding's own flags are non-zero or if any of the nine children has
     * pending work. The lock guards only the read of dirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (topActionBar.hasPendingBindings()) return true
        if (itemThree.hasPendingBindings()) return true
        if (itemEight.hasPendingBindings()) return true
        if (itemSeven.hasPendingBindings()) return true
        if (itemFive.hasPendingBindings()) return true
        if (itemTwo.hasPendingBindings()) return true
        if (itemSix.hasPendingBindings()) return true
        if (itemFour.hasPendingBindings()) return true
        if (itemOne.hasPendingBindings()) return true
        return false
    }

    /**
     * Assigns 0x800 instead of OR-ing it in. 0x800 passes every mask that executeBindings tests
     * (0xe80, 0xc80, 0xa00 and 0x800), so the bits it overwrites are not needed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L
        }
        topActionBar.invalidateAll()
        itemThree.invalidateAll()
        itemEight.invalidateAll()
        itemSeven.invalidateAll()
        itemFive.invalidateAll()
        itemTwo.invalidateAll()
        itemSix.invalidateAll()
        itemFour.invalidateAll()
        itemOne.invalidateAll()
        requestRebind()
    }

    /**
     * Routes local field ids 0–8 to their handlers, and any other id returns false. A true result
     * makes the base class request a rebind. For example, a LiveData change arrives as id 7, sets
     * 0x80, and the next pass refreshes the texts and the action bar value but leaves listeners,
     * titles and label models alone.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onBirthDateChanged(`object`, fieldId)
            1 ->
                return onAddressNumberChanged(fieldId)
            2 ->
                return onExpiryDateChanged(fieldId)
            3 ->
                return onChangeItemFiveResLayoutId(fieldId)
            4 ->
                return onGenderChanged(fieldId)
            5 ->
                return onCardNumberChanged(fieldId)
            6 ->
                return onIssueDateChanged(fieldId)
            7 ->
                return onLiveDataChanged(fieldId)
            8 ->
                return onOldNumberChanged(fieldId)
        }
        return false
    }

    /**
     * The changed object is not used. Only fieldId 0 counts as a change.
     */
    private fun onBirthDateChanged(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }


    fun onAddressNumberChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }


    fun onExpiryDateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }


    fun onChangeItemFiveResLayoutId(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }


    fun onGenderChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }


    fun onCardNumberChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }


    fun onIssueDateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }


    /**
     * Bit 0x80 is tested by the 0xe80 and 0xc80 masks, so a new LiveData value refreshes all nine
     * texts and howTo.
     */
    fun onLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }


    fun onOldNumberChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Calls the base class first and then passes the same owner to the action bar and every label,
     * so their LiveData observations follow one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topActionBar.setLifecycleOwner(lifecycleOwner)
        itemThree.setLifecycleOwner(lifecycleOwner)
        itemEight.setLifecycleOwner(lifecycleOwner)
        itemSeven.setLifecycleOwner(lifecycleOwner)
        itemFive.setLifecycleOwner(lifecycleOwner)
        itemTwo.setLifecycleOwner(lifecycleOwner)
        itemSix.setLifecycleOwner(lifecycleOwner)
        itemFour.setLifecycleOwner(lifecycleOwner)
        itemOne.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x200 passes 0xe80 and 0xa00 but not 0xc80, so a new fragment recomputes howTo and
     * rebinds the label models while leaving the entity texts as they are. Property id 10 matches
     * the fragment case in setVariable.
     */
    override fun setFragment(fragment: IdCardResultFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Bit 0x400 passes 0xe80 and 0xc80 but not 0xa00. The LiveData is re-registered and the texts
     * refreshed, but the label models are not set again.
     */
    override fun setViewModel(viewModel: IdCardViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * An unknown id returns false and changes nothing. A non-null value of the wrong type throws
     * ClassCastException, while null is accepted and clears the variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            10 -> setFragment(variable as IdCardResultFragment?)
            17 -> setViewModel(variable as IdCardViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Copying and zeroing the flags under the lock means bits set during this pass trigger a later
     * pass instead of being lost. All text locals start as null, so with no entity every row is
     * set to null.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var howTo: String? = null
        var address: String? = null
        var createDate: String? = null
        var issueDate: String? = null
        var name: String? = null
        var bdInfo1: String? = null
        var check: String? = null
        var number: String? = null
        var expiryDate: String? = null
        var gender: String? = null
        var tabItem = this.mFragment
        var tabSelection = this.mViewModel
        // 0xe80 = 0x80 | 0x200 | 0x400 | 0x800, so the LiveData is re-registered whenever
        // viewModel may have changed.
        if ((dirtyFlags and 0xe80L) != 0L) {
            // With a null viewModel, liveData is null, and registering null under id 7 removes any
            // earlier observation.
            val liveData = tabSelection?.liveData
            updateLiveDataRegistration(7, liveData)
            // The value is read once, so every field in this pass comes from the same entity.
            val cccdEntity = liveData?.value

            // 0xc80 drops 0x200, because the entity fields do not depend on fragment.
            if ((dirtyFlags and 0xc80L) != 0L) {
                if (cccdEntity != null) {
                    name = cccdEntity.name
                    address = cccdEntity.address
                    createDate = cccdEntity.createDate
                    gender = cccdEntity.gender
                    check = cccdEntity.oldCardNumber
                    bdInfo1 = cccdEntity.birthDate
                    expiryDate = cccdEntity.expiryDate
                    number = cccdEntity.cardNumber
                    issueDate = cccdEntity.issueDate
                }
            }
            // Without an entity, format falls back to 0 before it is passed to barcodeFormatName.
            val format = cccdEntity?.format ?: 0

            // howTo is set only when fragment is non-null.
            tabItem?.apply {
                howTo = ImageUtils.barcodeFormatName(format)
            }
        }
        // Listeners, icon and titles are constant, so they are set only on a full invalidate.
        if ((dirtyFlags and 0x800L) != 0L) {
            btnOne.setOnClickListener(actionListener)
            btnTwo.setOnClickListener(addressListener)
            btnThree.setOnClickListener(backListener)
            topActionBar.setIconResource(R.drawable.ic_id_card)
            topActionBar.setTextResource(R.string.result_cccd)
            itemOne.setTitleRes(R.string.text_card_address)
            itemTwo.setTitleRes(R.string.text_birth_date)
            itemThree.setTitleRes(R.string.text_cccd_number)
            itemFour.setTitleRes(R.string.text_expiry_date)
            itemFive.setTitleRes(R.string.text_gender)
            itemSix.setTitleRes(R.string.text_cccd_issue_date)
            itemSeven.setTitleRes(R.string.text_card_full_name)
            itemEight.setTitleRes(R.string.text_old_cmnd_number)
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            // createDate goes to the action bar label rather than to one of the eight rows.
            topActionBar.setLabelText(createDate)
            itemOne.setText(address)
            itemTwo.setText(bdInfo1)
            itemThree.setText(number)

            itemFour.setText(expiryDate)
            itemFive.setText(gender)
            itemSix.setText(issueDate)
            itemSeven.setText(name)
            itemEight.setText(check)
        }
        if ((dirtyFlags and 0xe80L) != 0L) {
            // howTo stays null when fragment is null, which clears the action bar value.
            topActionBar.setValueText(howTo)
        }
        // 0xa00 = 0x200 | 0x800: only a new fragment or a full invalidate rebinds the eight label
        // models.
        if ((dirtyFlags and 0xa00L) != 0L) {
            // Every label gets the same fragment as its model, including null.
            itemOne.setModel(tabItem)
            itemTwo.setModel(tabItem)
            itemThree.setModel(tabItem)
            itemFour.setModel(tabItem)
            itemFive.setModel(tabItem)
            itemSix.setModel(tabItem)
            itemSeven.setModel(tabItem)
            itemEight.setModel(tabItem)
        }
        // Children run their own pending bindings after the parent has pushed their new values.
        executeBindingsOn(topActionBar)
        executeBindingsOn(itemThree)
        executeBindingsOn(itemEight)
        executeBindingsOn(itemSeven)
        executeBindingsOn(itemFive)
        executeBindingsOn(itemTwo)
        executeBindingsOn(itemSix)
        executeBindingsOn(itemFour)
        executeBindingsOn(itemOne)
    }

    // Callback ids match the ClickCallback instances created in init.
    override fun handleCallback(callback: Int) {
        when (callback) {
            // Needs only fragment; without it the click is ignored.
            1 -> {
                mFragment?.also {
                    it.shareViewAsImage(R.id.container)
                }
            }
            // This needs fragment, viewModel and a loaded value; otherwise the click is ignored.
            2 -> {
                mFragment?.also { item ->
                    mViewModel?.also { selection ->
                        selection.liveData?.value?.also {
                            item.openMap(it.address)
                        }
                    }
                }
            }
            // Unlike case 2, this needs only fragment.
            3 -> mFragment?.also {
                it.onBindingReady()
            }
        }
    }

    /**
     * The tables are built once per class and shared by every instance passed to mapBindings.
     */
    companion object {
        private val includes: ViewDataBinding.IncludedLayouts
        val viewIds: SparseIntArray

        init {
            // The size 31 must equal the count given to mapBindings.
            includes = ViewDataBinding.IncludedLayouts(31)
            // Layout index 1 holds the action bar include in slot 10. Indexes 2–6 hold the label
            // includes in slots 11–18, two in index 2 and three in index 5.
            includes.setIncludes(
                1,
                arrayOf("top_action_bar_frg_result"),
                intArrayOf(10),
                intArrayOf(R.layout.top_action_bar_frg_result)
            )
            includes.setIncludes(2, arrayOf(
                "lyt_textview_label",
                "lyt_textview_label"), intArrayOf(11, 12), intArrayOf(
                R.layout.lyt_textview_label,
                R.layout.lyt_textview_label))
            includes.setIncludes(3, arrayOf("lyt_textview_label"), intArrayOf(13),
                intArrayOf(R.layout.lyt_textview_label))
            includes.setIncludes(4, arrayOf("lyt_textview_label"), intArrayOf(14),
                intArrayOf(R.layout.lyt_textview_label))
            includes.setIncludes(
                5, arrayOf(
                    "lyt_textview_label",
                    "lyt_textview_label",
                    "lyt_textview_label"
                ), intArrayOf(15, 16, 17), intArrayOf(
                    R.layout.lyt_textview_label,
                    R.layout.lyt_textview_label,
                    R.layout.lyt_textview_label
                )
            )
            includes.setIncludes(6, arrayOf("lyt_textview_label"), intArrayOf(18),
                intArrayOf(R.layout.lyt_textview_label))
            // Views found by id fill slots 19–30. Only slot 30 is passed to the superclass, and
            // the view with id container is the one that callback 1 shares.
            viewIds = SparseIntArray()
            viewIds.put(R.id.container, 19)
            viewIds.put(R.id.lnCardNumber, 20)
            viewIds.put(R.id.imgCardNumber, 21)
            viewIds.put(R.id.lnName, 22)
            viewIds.put(R.id.imgName, 23)
            viewIds.put(R.id.lnGender, 24)
            viewIds.put(R.id.imgGender, 25)
            viewIds.put(R.id.lnBirthDate, 26)
            viewIds.put(R.id.imgBirthDate, 27)
            viewIds.put(R.id.lnAddress, 28)
            viewIds.put(R.id.imgAddress, 29)
            viewIds.put(R.id.adsContainer, 30)
        }
    }
}
