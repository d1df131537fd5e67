/*
 * Binds a URL result screen to a fragment and a view model: an included image label shows the URL,
 * and a top bar shows the creation date and format name. It uses the same dirty-bit scheme over 9
 * slots. onFieldChange sets 0x1 or 0x2, setFragment sets 0x4, setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings clears the bits in one locked step and applies each
 * view group by mask. Three callbacks cover copy, open and share, and they read fragment and view
 * model only when clicked.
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
import app.url.UrlViewModel
import app.url.UrlResultFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.quavobex.readerqrfromimage.R

/**
 * Binds the URL result layout. Slots 2–8 of bindings feed the FrgResultUrlBinding fields, and slots 6 and
 * 7 hold the included bindings declared in the companion object.
 */
class UrlResultBinding(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>,
) : FrgResultUrlBinding(
    bindingComponent,
    root,
    bindings[8] as RelativeLayout,
    bindings[5] as MaterialButton,
    bindings[4] as MaterialButton,
    bindings[3] as MaterialButton,
    bindings[2] as LinearLayout,
    bindings[6] as TopActionBarBinding,
), ClickCallback.ClickHandler {
    /**
     * Image label from slot 7, filled by the include at layout index 2.
     */
    val label: ImageLabelBinding

    /**
     * Id 2 on btnNegative; opens the loaded entity's URL.
     */
    val urlClickListener: ClickCallback
    /**
     * Id 3 on btnPositive; copies the loaded entity's URL.
     */
    val copyListener: ClickCallback
    /**
     * Id 1 on btnNeutral; shares the view with id lnTextResult as an image.
     */
    val resultClickListener: ClickCallback

    /**
     * Bits 0x1 and 0x2 follow onFieldChange local ids 0 and 1, with 0x2 being the LiveData. 0x4 is
     * fragment, 0x8 viewModel and 0x10 a full invalidate. The value stays at -1 until init calls
     * invalidateAll.
     */
    var dirtyFlags: Long = -1


    /**
     * mapBindings fills 9 slots: 0–5 from the layout, 6–7 from includes and 8 from viewIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 9, includes, viewIds)
    )

    /**
     * label must be assigned before invalidateAll, which calls label.invalidateAll.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as CollapsingToolbarLayout).tag = null
        contentLayout.tag = null
        btnPositive.tag = null
        btnNegative.tag = null
        btnNeutral.tag = null
        label = bindings[7] as ImageLabelBinding
        setContainedBinding(label)
        setContainedBinding(topBar)

        setRootTag(root)
        // The ids must match the cases in handleCallback.
        copyListener = ClickCallback(this, 3)
        resultClickListener = ClickCallback(this, 1)
        urlClickListener = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (topBar.hasPendingBindings()) return true
        if (label.hasPendingBindings()) return true
        return false
    }

    /**
     * 0x10 passes all four masks in executeBindings (0x1e, 0x1a, 0x14, 0x10), so assigning it
     * covers every branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        topBar.invalidateAll()
        label.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topBar.setLifecycleOwner(lifecycleOwner)
        label.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local id 1 is the LiveData registered in executeBindings. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onTopActionBarChanged(`object`, fieldId)
            1 ->
                return onResultChanged(fieldId)
        }
        return false
    }

    private fun onTopActionBarChanged(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }


    /**
     * Bit 0x2 passes 0x1e and 0x1a, so url, createDate and title refresh, while listeners and the
     * label model stay.
     */
    fun onResultChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 passes 0x1e and 0x14: the title is recomputed and the label model rebound, but the
     * url text is not.
     */
    override fun setFragment(fragment: UrlResultFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Bit 0x8 passes 0x1e and 0x1a: the LiveData is re-registered and the url and date refreshed.
     */
    override fun setViewModel(viewModel: UrlViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            10 -> setFragment(variable as UrlResultFragment?)
            17 -> setViewModel(variable as UrlViewModel?)
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var title: String? = null
        var url: String? = null
        var createDate: String? = null
        var tabItem = this.mFragment
        var tabSelection = this.mViewModel
        // 0x1e = 0x2 | 0x4 | 0x8 | 0x10, so any change can re-register the LiveData.
        if ((dirtyFlags and 0x1eL) != 0L) {
            val liveData = tabSelection?.liveData
            updateLiveDataRegistration(1, liveData)
            val urlEntity = liveData?.value

            // 0x1a leaves out 0x4, because url and createDate do not depend on fragment.
            if ((dirtyFlags and 0x1aL) != 0L) {
                if (urlEntity != null) {
                    url = urlEntity.url
                    createDate = urlEntity.createDate
                }
            }
            // Without an entity, format falls back to 0.
            val format = urlEntity?.format ?: 0

            // title is set only when fragment is non-null; otherwise the top bar value is cleared.
            tabItem?.apply {
                title = ImageUtils.barcodeFormatName(format)
            }
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            btnPositive.setOnClickListener(copyListener)
            btnNegative.setOnClickListener(urlClickListener)
            btnNeutral.setOnClickListener(resultClickListener)
            label.setIconRes(R.drawable.ic_baseline_link_24)
            label.setSubtitleRes(R.string.text_url)
            topBar.setIconResource(R.color.transparent)
            topBar.setTextResource(R.string.result_url)
        }
        // 0x14 = 0x4 | 0x10: only a new fragment or a full invalidate resets the label model.
        if ((dirtyFlags and 0x14L) != 0L) {
            label.setModel(tabItem)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            label.setTitle(url)
            topBar.setLabelText(createDate)
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            topBar.setValueText(title)
        }
        // Children apply their pending bindings after the parent has set their values.
        executeBindingsOn(topBar)
        executeBindingsOn(label)
    }

    // Callback ids match the ClickCallback instances created in init.
    override fun handleCallback(callback: Int) {
        // Cases 2 and 3 need fragment, viewModel and a loaded value. Case 1 needs only fragment,
        // and unknown ids return.
        when (callback) {
            1 -> {
                mFragment?.also {
                    it.shareViewAsImage(R.id.lnTextResult)
                }
            }
            2 -> {
                mFragment?.also { item ->
                    mViewModel?.also { selection ->
                        selection.liveData?.value?.also {
                            item.openUrl(it.url)
                        }
                    }
                }
            }
            3 -> {
                mFragment?.also { item ->
                    mViewModel?.also { selection ->
                        selection.liveData?.value?.also {
                            item.copyText(it.url)
                        }
                    }
                }
            }
            else -> return
        }
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts
        val viewIds: SparseIntArray

        init {
            includes = ViewDataBinding.IncludedLayouts(9)
            includes.setIncludes(
                1, arrayOf("top_action_bar_frg_result"), intArrayOf(6),
                intArrayOf(R.layout.top_action_bar_frg_result)
            )
            includes.setIncludes(2, arrayOf("lyt_textview_label_cmm"), intArrayOf(7),
                intArrayOf(R.layout.lyt_textview_label_cmm))
            viewIds = SparseIntArray()
            // Slot 8 is the RelativeLayout passed to FrgResultUrlBinding.
            viewIds.put(R.id.adsContainer, 8)
        }
    }
}
