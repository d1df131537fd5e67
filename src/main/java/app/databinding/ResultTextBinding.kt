/*
 * Binds one result row that shows a text value, an optional title from a string resource, and a
 * model that handles clicks. Each of the three setters ORs its bit into dirtyFlags and requests a
 * rebind. executeBindings copies and clears the bits and updates only the views tied to them.
 * Three tap targets report back through ClickCallback to handleCallback, which hands the current
 * text and title to the model.
 */
package app.databinding

import adapter.setVisibilityFromText
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import model.DataItemModel
import com.quavobex.readerqrfromimage.R

/**
 * Binds one text result row. Bits: text 0x1, titleRes 0x2, model 0x4, and 0x8 for a full rebind.
 * Each mask in executeBindings is one of these bits OR 0x8.
 */
class ResultTextBinding private constructor(
    component: DataBindingComponent?, view: View, os: Array<Any?>
) : LabelTextBinding(component, view, os[1] as ConstraintLayout, os[2] as TextView), ClickCallback.ClickHandler {
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x8.
     */
    var dirtyFlags: Long = -1
    val actionLayout: ConstraintLayout
    val descriptionView: TextView
    val startView: TextView
    val endView: TextView
    val textView: TextView
    /**
     * The callback ids are 2 for startListener, 3 for endListener and 1 for descriptionListener,
     * matching the cases in handleCallback.
     */
    val startListener: ClickCallback?
    val endListener: ClickCallback?
    val descriptionListener: ClickCallback?

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setTitleRes(titleRes: Int?) {
        this.titleRes = titleRes
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setModel(model: DataItemModel?) {
        this.model = model
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    /**
     * No observable fields are registered, so changes arrive only through the three setters.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, value: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            15 -> setText(variable as String?)
            16 -> setTitleRes(variable as Int?)
            7 -> setModel(variable as DataItemModel?)
            else -> return false
        }
        return true
    }

    /**
     * Reads the current values at tap time. Nothing happens when model is null, a null text
     * becomes an empty string and a null titleRes becomes 0.
     */
    override fun handleCallback(itemId: Int) {
        val text = this.text
        val titleRes = this.titleRes
        val model = this.model
        when (itemId) {
            1 -> model?.copyToClipboard(text.orEmpty())
            2 -> model?.shareTextWithPrefix(ViewDataBinding.safeUnbox(titleRes), text.orEmpty())
            3 -> model?.copyTextWithPrefix(ViewDataBinding.safeUnbox(titleRes), text.orEmpty())
        }
    }

    override fun executeBindings() {
        val text: String?
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        text = this.text
        val model = this.model
        // safeUnbox turns a null titleRes into 0, and 0 hides textView further down until a
        // resource is set.
        val titleResId = if (dirtyFlags and 0xAL != 0L) ViewDataBinding.safeUnbox(titleRes) else 0
        // 0xc is model or full rebind. The model is the container's click listener, so a null
        // model leaves the container without one.
        if (dirtyFlags and 0xcL != 0L) {
            container.setOnClickListener(model)
        }
        // For example, setText alone leaves the flags at 0x1, so only this branch runs; titleResId
        // is then 0, but the titleRes branch is skipped and textView keeps its current state.
        if (dirtyFlags and 0x9L != 0L) {
            setVisibilityFromText(actionLayout, text)
            TextViewBindingAdapter.setText(label, text)
        }
        // Tap listeners are attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            descriptionView.setOnClickListener(descriptionListener)
            startView.setOnClickListener(startListener)
            endView.setOnClickListener(endListener)
        }
        if (dirtyFlags and 0xaL != 0L) {
            // Show the string resource, or hide the view when none is set
            // 0 means no string resource is set.
            if (titleResId != 0) {
                textView.setText(textView.getContext().getString(titleResId))
                textView.setVisibility(View.VISIBLE)
            } else {
                textView.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        /**
         * Only lytTextAction is mapped by id, to slot 7 of the eight slots; slots 0 to 6 hold the
         * views cast in the init block.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.lytTextAction, 7)
        }
    }

    init {
        container.setTag(null as Any?)
        actionLayout = os[0] as ConstraintLayout
        actionLayout.setTag(null as Any?)
        descriptionView = os[3] as TextView
        descriptionView.setTag(null as Any?)
        startView = os[4] as TextView
        startView.setTag(null as Any?)
        endView = os[5] as TextView
        endView.setTag(null as Any?)
        textView = os[6] as TextView
        textView.setTag(null as Any?)
        label.setTag(null as Any?)
        setRootTag(view)
        // The listeners exist before invalidateAll() requests the first full bind, which attaches
        // them.
        startListener = ClickCallback(this, 2)
        endListener = ClickCallback(this, 3)
        descriptionListener = ClickCallback(this, 1)
        invalidateAll()
    }
}
