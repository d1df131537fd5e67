/*
 * Binds one result row: a label, an icon with its click listener, an optional text resource and a
 * DataItemModel are pushed into the row's views, and three text views trigger copy, send and share
 * actions on the model. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the views whose
 * bits are set. Clicks on the three action views arrive as numbered ids in handleCallback, which
 * reads the current label, textResId and dataModel at click time.
 */
package app.databinding

import adapter.setImageSrc
import adapter.setVisibilityFromText
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import model.DataItemModel
import com.quavobex.readerqrfromimage.R

/**
 * The primary constructor takes the views already found by mapBindings, indexed by slot. Slots 1
 * to 3 go to the superclass and slots 0 and 4 to 7 are kept here.
 */
class ResultItemBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<out Any?>,
) : ResultItemBinding(
    _bindingComponent, _root,
    bindings[3] as ImageView,
    bindings[1] as ConstraintLayout,
    bindings[2] as TextView,
), ClickCallback.ClickHandler {
    /**
     * One bit per input: 0x1 label, 0x2 iconResId, 0x4 clickListener, 0x8 textResId, 0x10
     * dataModel, 0x20 full rebind. It starts as -1, with every bit set, until init calls
     * invalidateAll, which narrows it to 0x20.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    val titleText: TextView = bindings[4] as TextView
    val subtitleText: TextView = bindings[5] as TextView
    val actionText: TextView = bindings[6] as TextView
    val valueText: TextView = bindings[7] as TextView

    // Click listeners; each forwards its id to onCallback
    val shareCallback: ClickCallback =
        ClickCallback(this, 3)

    /**
     * Id 1 runs the copy case in handleCallback. Id 2 below runs the send case and id 3 above runs
     * the share case; titleText, subtitleText and actionText use them.
     */
    val copyCallback: ClickCallback =
        ClickCallback(this, 1)

    val sendCallback: ClickCallback =
        ClickCallback(this, 2)

    /**
     * Clears the tags of the bound views and registers this binding on the root's tag. It then
     * marks a full rebind so the first executeBindings sets every view.
     */
    init {
        iconView.tag = null
        container.tag = null
        rootLayout.tag = null
        titleText.tag = null
        subtitleText.tag = null
        actionText.tag = null
        valueText.tag = null
        textView.tag = null
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Replaces the flags rather than ORing them, so any pending single-input bits collapse into
     * 0x20. Every mask in executeBindings includes 0x20, so nothing is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Routes a variable id to its typed setter. Unknown ids return false and change nothing; a
     * value of the wrong type fails the cast with an exception.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            3 -> setClickListener(value as View.OnClickListener?)
            4 -> setIconResId(value as Int?)
            7 -> setDataModel(value as DataItemModel?)
            15 -> setLabel(value as String?)
            16 -> setTextResId(value as Int?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify the property id, then request a rebind. The bit is set before requestRebind so the
     * scheduled pass sees it.
     */
    override fun setClickListener(value: View.OnClickListener?) {
        this.clickListener = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setIconResId(value: Int?) {
        this.iconResId = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun setDataModel(value: DataItemModel?) {
        this.dataModel = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setLabel(value: String?) {
        this.label = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setTextResId(value: Int?) {
        this.textResId = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a setter called during this pass
     * sets fresh bits and schedules another pass. Each mask is one input bit plus 0x20. For
     * example, after only setLabel the flags are 0x1, so only the 0x21 block runs and the icon,
     * listeners and value text are left as they are.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val label = this.label
        val iconResId = this.iconResId
        val clickListener = this.clickListener
        val textResId = this.textResId
        val dataModel = this.dataModel
        var textResIdValue = 0
        // safeUnbox turns a null iconResId into 0, and that 0 is then handed to setImageSrc.
        val iconResIdValue =
            if ((dirtyFlags and 0x22L) != 0L) ViewDataBinding.safeUnbox(iconResId) else 0
        if ((dirtyFlags and 0x28L) != 0L) {
            textResIdValue = ViewDataBinding.safeUnbox(textResId)
        }

        if ((dirtyFlags and 0x24L) != 0L) {
            this.iconView.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            setImageSrc(
                this.iconView,
                iconResIdValue
            )
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // The dataModel itself serves as the container's click listener, so a null model
            // clears the listener.
            this.container.setOnClickListener(dataModel)
        }
        if ((dirtyFlags and 0x21L) != 0L) {
            // The label drives two views: the root layout's visibility through
            // setVisibilityFromText, and the text of textView.
            setVisibilityFromText(
                this.rootLayout,
                label
            )
            TextViewBindingAdapter.setText(
                this.textView,
                label
            )
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // These three listeners never change, so they are attached only on a full rebind.
            this.titleText.setOnClickListener(copyCallback)
            this.subtitleText.setOnClickListener(sendCallback)
            this.actionText.setOnClickListener(shareCallback)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            // Shows the text resource, or hides the view when none is set
            val valueText = this.valueText
            if (textResIdValue != 0) {
                valueText.text = valueText.context.getString(textResIdValue)
                valueText.visibility = View.VISIBLE
            } else {
                valueText.visibility = View.GONE
            }
        }
    }

    /**
     * Every action does nothing without a dataModel. A null textResId is passed on as 0.
     */
    override fun handleCallback(callbackId: Int) {
        // The callbacks read label, textResId and dataModel at click time, so an action uses the
        // latest set values even before a rebind has run. A null label is passed on as an empty
        // string.
        when (callbackId) {
            1 -> {
                val label = label
                val dataModel = dataModel
                if (dataModel != null) {
                    dataModel.copyToClipboard(label.orEmpty())
                }
            }
            2 -> {
                val label = label
                val textResId = textResId
                val dataModel = dataModel
                if (dataModel != null) {
                    dataModel.copyTextWithPrefix(ViewDataBinding.safeUnbox(textResId), label.orEmpty())
                }
            }
            3 -> {
                val label = label
                val textResId = textResId
                val dataModel = dataModel
                if (dataModel != null) {
                    dataModel.shareTextWithPrefix(ViewDataBinding.safeUnbox(textResId), label.orEmpty())
                }
            }
        }
    }
    companion object {
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        init {
            VIEWS_WITH_IDS.put(R.id.lytTextAction, 8)
        }
    }

    constructor(
        _root: View,
        _bindingComponent: DataBindingComponent?
    ) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, VIEWS_WITH_IDS)
    )
}
