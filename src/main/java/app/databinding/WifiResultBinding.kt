/*
 * Binds the Wi-Fi result screen from a WifiResultFragment and a WifiResultViewModel. The view
 * model's results LiveData supplies the network name, password, creation date and barcode format,
 * which are pushed into a top bar and two included label rows. Setters and change notifications
 * only set dirty bits. executeBindings clears them under a lock, updates the views its masks
 * select, then flushes the three included bindings. Three buttons report numbered clicks to
 * handleCallback, which calls back into the fragment. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the included bindings.
 */
package app.databinding

import android.content.Intent
import android.provider.Settings
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import callback.ClickCallback
import app.base.ImageUtils
import app.data.WifiEntity
import app.wifiresult.WifiResultFragment
import app.wifiresult.WifiResultViewModel
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.quavobex.readerqrfromimage.R

/**
 * Slot indexes in bindings follow the INCLUDES and VIEWS_WITH_IDS tables below. Slots 6 to 8 hold
 * included bindings, and slots 9 and 10 hold the views found by id.
 */
class WifiResultBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<out Any?>,
) : FrgResultWifiBinding(
    _bindingComponent, _root,
    bindings[10] as RelativeLayout,
    bindings[5] as MaterialButton,
    bindings[4] as MaterialButton,
    bindings[3] as MaterialButton,
    bindings[2] as LinearLayout,
    bindings[9] as TabLayout,
    bindings[6] as TopActionBarBinding,
    bindings[8] as ImageLabelBinding,
    bindings[7] as ImageLabelBinding,
), ClickCallback.ClickHandler {
    /**
     * Dirty bits: 0x1 local field 0, 0x2 results LiveData, 0x4 topBar, 0x8 label binding,
     * 0x10 tabsItem, 0x20 tabsSelection, 0x40 full rebind. All bits are set until init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1

    // Click listeners; each forwards its id to handleCallback
    val shareResultCallback: ClickCallback =
        ClickCallback(this, 1)

    /**
     * Ids follow handleCallback: 1 shares, 2 copies the password and opens settings, 3 signals
     * readiness. btnNeutral, btnNegative and btnPositive use them in that order.
     */
    val connectCallback: ClickCallback =
        ClickCallback(this, 2)

    val readyCallback: ClickCallback =
        ClickCallback(this, 3)

    /**
     * Registers the three included bindings as contained in this one before the first
     * invalidateAll runs.
     */
    init {
        btnPositive.tag = null
        btnNegative.tag = null
        btnNeutral.tag = null
        contentLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as CollapsingToolbarLayout).tag = null
        setContainedBinding(topBar)
        setContainedBinding(itemOne)
        setContainedBinding(itemTwo)
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Sets only the full-rebind bit 0x40, which every mask in executeBindings includes. It also
     * invalidates each included binding so that binding's own next pass redraws it too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        topBar.invalidateAll()
        itemTwo.invalidateAll()
        itemOne.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has dirty bits, or if any included binding reports
     * pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (topBar.hasPendingBindings()) return true
        if (itemTwo.hasPendingBindings()) return true
        if (itemOne.hasPendingBindings()) return true
        return false
    }

    /**
     * Passes the owner on so the included bindings get the same lifecycle owner as this one.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        topBar.setLifecycleOwner(owner)
        itemTwo.setLifecycleOwner(owner)
        itemOne.setLifecycleOwner(owner)
    }

    /**
     * Only ids 10 and 17 are known; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> setFragment(value as WifiResultFragment?)
            17 -> setViewModel(value as WifiResultViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setFragment(fragment: WifiResultFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: WifiResultViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Maps each observed slot to its dirty bit. Only fieldId 0 marks a change; any other field id
     * returns false and schedules nothing. Slot 1 is the results LiveData registered in
     * executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onResultsChanged(fieldId)
            2 -> return onTabsBindingChanged(fieldId)
            3 -> return onLabelBindingChanged(fieldId)
        }
        return false
    }

    /**
     * Called when the registered results LiveData changes. Setting 0x2 selects the 0x72 and 0x62
     * blocks, so the title, password, date and format name are read again.
     */
    fun onResultsChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onTabsBindingChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onLabelBindingChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * The 0x72 block re-reads the view model's results and re-registers them in slot 1. Switching
     * view models therefore moves the observer to the new LiveData, and null is passed when there
     * is no view model.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        var resultsResultsForm: String? = null
        var resultsResultsResult: String? = null
        var resultsResultsResultError: String? = null
        var tabsItemGetBarcodeFormatName: String? = null
        var presentActionName = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val tabsItem = this.mFragment
        val tabsSelection = this.mViewModel
        var resultsResults: LiveData<WifiEntity>? = null

        if ((dirtyFlags and 0x72L) != 0L) {
            if (tabsSelection != null) {
                resultsResults = tabsSelection.results
            }
            updateLiveDataRegistration(1, resultsResults)

            var resultsResultsValue: WifiEntity? = null
            if (resultsResults != null) {
                resultsResultsValue = resultsResults.value
            }

            // The text fields are taken only for results, view model or full-rebind changes. When
            // the value is null they stay null, and the 0x62 block below sets the titles to null.
            if ((dirtyFlags and 0x62L) != 0L && resultsResultsValue != null) {
                resultsResultsForm = resultsResultsValue.ssid
                resultsResultsResult = resultsResultsValue.createDate
                resultsResultsResultError = resultsResultsValue.password
            }

            // With no value the format stays 0 and is still passed to barcodeFormatName. The name
            // is computed only while a fragment is set; without one, the top bar's value text is
            // set to null.
            if (resultsResultsValue != null) {
                presentActionName = resultsResultsValue.format
            }

            if (tabsItem != null) {
                tabsItemGetBarcodeFormatName =
                    ImageUtils.barcodeFormatName(presentActionName)
            }
        }

        // The fixed text and icon resources and the button listeners are set only on a full
        // rebind.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.btnPositive.setOnClickListener(readyCallback)
            this.btnNegative.setOnClickListener(connectCallback)
            this.btnNeutral.setOnClickListener(shareResultCallback)
            this.topBar.setTextResource(R.string.result_wifi)
            this.topBar.setIconResource(R.drawable.ic_wifi)
            this.itemOne.setSubtitleRes(R.string.text_password)
            this.itemOne.setIconRes(R.drawable.ic_baseline_password_24)
            this.itemTwo.setSubtitleRes(R.string.text_wifi_name)
            this.itemTwo.setIconRes(R.drawable.ic_baseline_wifi_24)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            this.topBar.setLabelText(resultsResultsResult)
            this.itemTwo.setTitle(resultsResultsForm)
            this.itemOne.setTitle(resultsResultsResultError)
        }
        if ((dirtyFlags and 0x72L) != 0L) {
            this.topBar.setValueText(tabsItemGetBarcodeFormatName)
        }
        // Both label rows get the fragment as their model, updated when the fragment changes or on
        // a full rebind.
        if ((dirtyFlags and 0x50L) != 0L) {
            this.itemTwo.setModel(tabsItem)
            this.itemOne.setModel(tabsItem)
        }
        // Flushes each included binding now, so the values just set above reach their views in
        // this same pass.
        executeBindingsOn(topBar)
        executeBindingsOn(itemTwo)
        executeBindingsOn(itemOne)
    }

    /**
     * Each case reads mFragment and mViewModel at click time and does nothing when a needed one is
     * null.
     */
    override fun handleCallback(callbackId: Int) {
        when (callbackId) {
            1 -> {
                val tabsItem = mFragment
                tabsItem?.shareViewAsImage(R.id.lnTextResult)
            }
            2 -> {
                // Copies the password, then opens the system Wi-Fi settings
                val tabsItem = mFragment
                val tabsSelection = mViewModel
                if (tabsItem != null && tabsSelection != null) {
                    val value = tabsSelection.results?.value
                    if (value != null) {
                        val password = value.password
                        tabsItem.copyToClipboard(password)
                        // The password is copied before the settings screen is launched. Any
                        // exception from startActivity is caught, so a failed launch still leaves
                        // the password copied.
                        try {
                            tabsItem.startActivity(
                                Intent(
                                    Settings.ACTION_WIFI_SETTINGS
                                )
                            )
                        } catch (e: Exception) {
                            // ignored
                        }
                    }
                }
            }
            3 -> {
                val tabsItem = mFragment
                tabsItem?.onBindingReady()
            }
        }
    }
    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(11)

        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        init {

            // Slot 1 holds the top action bar include, mapped into slot 6.
            INCLUDES.setIncludes(
                1, arrayOf("top_action_bar_frg_result"),
                intArrayOf(6),
                intArrayOf(R.layout.top_action_bar_frg_result)
            )

            // Slot 2, the content layout, holds two label includes in slots 7 and 8.
            INCLUDES.setIncludes(
                2, arrayOf("lyt_textview_label_cmm", "lyt_textview_label_cmm"),
                intArrayOf(7, 8),
                intArrayOf(R.layout.lyt_textview_label_cmm, R.layout.lyt_textview_label_cmm)
            )

            // The security tab layout goes into slot 9 and the ads container into slot 10, for 11
            // slots in all, matching the count passed to mapBindings below.
            VIEWS_WITH_IDS.put(R.id.tabWifiSecurity, 9)
            VIEWS_WITH_IDS.put(R.id.adsContainer, 10)
        }
    }

    constructor(
        _root: View,
        _bindingComponent: DataBindingComponent?
    ) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(
            _bindingComponent,
            _root,
            11,
            INCLUDES,
            VIEWS_WITH_IDS
        )
    )
}
