/*
 * Drives the event result screen by pulling an event from the view model's eventEntity LiveData
 * and writing its fields into a top bar binding and six included label bindings. It also turns
 * three button taps into a share, a calendar insert or a fragment insertEvent call. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values. Included
 * bindings are registered in the constructor, get their lifecycle owner, invalidation and pending
 * checks from this class, and are executed after the parent has set their values.
 */
package app.databinding

import android.content.Intent
import android.provider.CalendarContract
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseBindingFragment
import app.base.ImageUtils
import callback.ClickCallback
import app.event.EventViewModel
import app.event.EventResultFragment
import app.event.parseDate
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.quavobex.readerqrfromimage.R

/**
 * Binds the event result screen. Bits 0x1–0x80 are the eight local fields, with 0x8 being the
 * eventEntity LiveData. 0x100 is fragment, 0x200 is viewModel and 0x400 is a full rebind.
 */
class EventResultBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    FrgResultEventBinding(
        component, view, os[13] as RelativeLayout, os[4] as MaterialButton, os[5] as MaterialButton,
        os[3] as MaterialButton, os[2] as LinearLayout, os[6] as TopActionBarBinding, os[8] as ImageLabelBinding,
        os[12] as ImageLabelBinding, os[9] as ImageLabelBinding, os[10] as ImageLabelBinding,
        os[11] as ImageLabelBinding, os[7] as ImageLabelBinding
    ), ClickCallback.ClickHandler {
    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll() replaces it with
     * 0x400; every write holds the lock on this binding.
     */
    var mDirtyFlags: Long = -1
    /**
     * The three callbacks route taps into handleCallback with ids 1, 3 and 2 respectively, and
     * they are attached to buttons only during a full (0x400) bind.
     */
    val openListener: ClickCallback?
    val insertListener: ClickCallback?
    val deleteListener: ClickCallback?

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds)
    )

    /**
     * Local field 3, the LiveData, sets 0x8 and field 4 sets 0x10, so field ids and bits do not
     * follow the same order. Returning true tells the framework a rebind is needed; unknown ids
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onLabelChanged(`object` as ImageLabelBinding, fieldId)
            1 -> onTitleChanged(`object` as ImageLabelBinding, fieldId)
            2 -> onDescriptionChanged(`object` as TopActionBarBinding?, fieldId)
            4 -> onStartDateChanged(`object` as ImageLabelBinding, fieldId)
            3 -> onEndDateChanged(`object` as MutableLiveData<*>, fieldId)
            5 -> onLocationChanged(`object` as ImageLabelBinding, fieldId)
            6 -> onOrganizerChanged(`object` as ImageLabelBinding, fieldId)
            7 -> onEmailChanged(`object` as ImageLabelBinding, fieldId)
            else -> false
        }
    }

    /**
     * Each of these handlers reacts only to fieldId 0, a change to the whole object, by setting
     * its own bit; any other fieldId is ignored and returns false.
     */
    private fun onLabelChanged(`object`: ImageLabelBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    private fun onTitleChanged(`object`: ImageLabelBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    private fun onDescriptionChanged(`object`: TopActionBarBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
        }
        return false
    }

    private fun onStartDateChanged(`object`: ImageLabelBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
        }
        return false
    }

    /**
     * Reached for local field 3, which updateLiveDataRegistration ties to eventEntity, so a new
     * event value sets 0x8 and causes every text field to be read again.
     */
    private fun onEndDateChanged(`object`: MutableLiveData<*>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                return true
            }
        }
        return false
    }

    private fun onLocationChanged(`object`: ImageLabelBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                return true
            }
        }
        return false
    }

    private fun onOrganizerChanged(`object`: ImageLabelBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                return true
            }
        }
        return false
    }

    private fun onEmailChanged(`object`: ImageLabelBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                return true
            }
        }
        return false
    }

    /**
     * The id 10 passed to notifyPropertyChanged matches the id setVariable routes here.
     */
    override fun setFragment(fragment: EventResultFragment?) {
        this.mFragment = fragment
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * 0x200 falls inside both 0x708 and 0x608, so a new view model re-registers the observer on
     * its eventEntity and reads all event text again.
     */
    override fun setViewModel(viewModel: EventViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * True when this binding has dirty bits or any of the seven included bindings still has
     * pending work; the checks stop at the first hit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (topBar!!.hasPendingBindings()) return true
        if (itemSix!!.hasPendingBindings()) return true
        if (itemOne!!.hasPendingBindings()) return true
        if (itemThree!!.hasPendingBindings()) return true
        if (itemFour!!.hasPendingBindings()) return true
        if (itemFive!!.hasPendingBindings()) return true
        return if (itemTwo!!.hasPendingBindings()) true else false
    }

    /**
     * Assigns instead of ORing, so earlier partial bits are replaced by the full-rebind bit, which
     * every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x400L }
        topBar!!.invalidateAll()
        itemSix!!.invalidateAll()
        itemOne!!.invalidateAll()
        itemThree!!.invalidateAll()
        itemFour!!.invalidateAll()
        itemFive!!.invalidateAll()
        itemTwo!!.invalidateAll()
        requestRebind()
    }

    /**
     * Forwards the owner to every included binding so their LiveData-backed values follow the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topBar!!.setLifecycleOwner(lifecycleOwner)
        itemSix!!.setLifecycleOwner(lifecycleOwner)
        itemOne!!.setLifecycleOwner(lifecycleOwner)
        itemThree!!.setLifecycleOwner(lifecycleOwner)
        itemFour!!.setLifecycleOwner(lifecycleOwner)
        itemFive!!.setLifecycleOwner(lifecycleOwner)
        itemTwo!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 10 and 17 match the ids the two setters pass to notifyPropertyChanged; any other id is
     * rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            10 -> setFragment(variable as EventResultFragment?)
            17 -> setViewModel(variable as EventViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Id 1 comes from openListener on the email button, 2 from deleteListener on the ok button,
     * and 3 from insertListener on the cancel button.
     */
    override fun handleCallback(itemId: Int) {
        when (itemId) {
            1 -> {
                // When fragment is non-null it must be a BaseBindingFragment, or this cast
                // throws.
                val fragment = mFragment as BaseBindingFragment<*>?
                fragment?.shareViewAsImage(R.id.lnTextResult)
            }
            // Needs a fragment, a view model and a current event; if any of them is null the tap
            // is ignored.
            2 -> {
                val fragment1 = mFragment as BaseBindingFragment<*>?
                val result = mViewModel
                if (fragment1 != null && result != null) {
                    val event = result.eventEntity.value
                    if (event != null) {
                        // Opens the calendar app with the scanned event prefilled
                        try {
                            // Both times are parsed before the intent is built. A date that
                            // parseDate cannot handle, or no activity to receive the intent, lands
                            // in the empty catch below and the tap has no further effect.
                            val startTime = parseDate(event.startTime).time
                            val endTime = parseDate(event.endTime).time
                            fragment1.startActivity(Intent(Intent.ACTION_INSERT)
                                    .setData(CalendarContract.Events.CONTENT_URI)
                                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                                    .putExtra(CalendarContract.Events.TITLE, event.summary)
                                    .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                                    .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
                                    .putExtra(CalendarContract.Events.ORGANIZER, event.organizer)
                                    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY))
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // Delegates straight to the fragment; a null fragment makes this a no-op.
            3 -> mFragment?.insertEvent()
        }
    }

    /**
     * Flags are copied and cleared under the lock, so setters that run during binding set fresh
     * bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These locals stay null unless their branch below runs, and are then written to the views
        // as null.
        var formatLabel: String? = null
        var description: String? = null
        var title: String? = null
        var location: String? = null
        var organizer: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var createDate: String? = null
        val topbar = mFragment
        val topBarContent = mViewModel
        // 0x708 covers the LiveData (0x8), fragment (0x100), view model (0x200) and full rebind
        // (0x400). For example, after setFragment alone the flags are 0x100, so this block runs
        // and rebuilds the format label, but the 0x608 text block is skipped.
        if (dirtyFlags and 0x708L != 0L) {
            val data = topBarContent?.eventEntity
            // Re-registers local field 3 on the current view model's LiveData and drops the
            // previous observer. A null view model passes null, which leaves nothing observed.
            updateLiveDataRegistration(3, data)
            val event = data?.value
            var format = 0
            // Event text is read again only for LiveData, content or full changes. A change to
            // fragment alone (0x100) skips it.
            if (dirtyFlags and 0x608L != 0L) {
                if (event != null) {
                    createDate = event.createDate
                    description = event.description
                    title = event.summary
                    location = event.location
                    organizer = event.organizer
                    startDate = event.startTime
                    endDate = event.endTime
                }
            }
            // format stays 0 when there is no event. The label is built only when fragment is
            // set; otherwise the top bar value is cleared.
            if (event != null) {
                format = event.format
            }
            if (topbar != null) {
                formatLabel = ImageUtils.barcodeFormatName(format)
            }
        }
        // Runs only on a full rebind, because no other bit touches the static icons, subtitles or
        // button listeners.
        if (dirtyFlags and 0x400L != 0L) {
            okButton!!.setOnClickListener(deleteListener)
            cancelButton!!.setOnClickListener(insertListener)
            emailButton!!.setOnClickListener(openListener)
            topBar!!.setIconResource(R.drawable.ic_event)
            topBar.setTextResource(R.string.result_event)
            itemOne!!.setIconRes(R.drawable.ic_baseline_description_24)
            itemOne.setSubtitleRes(R.string.text_description)
            itemTwo!!.setIconRes(R.drawable.ic_date_to_24)
            itemTwo.setSubtitleRes(R.string.text_end_date)
            itemThree!!.setIconRes(R.drawable.ic_baseline_location_on_24)
            itemThree.setSubtitleRes(R.string.result_location)
            itemFour!!.setIconRes(R.drawable.ic_baseline_person_pin_24)
            itemFour.setSubtitleRes(R.string.text_organizer)
            itemFive!!.setIconRes(R.drawable.ic_date_from_24)
            itemFive.setSubtitleRes(R.string.text_start_date)
            itemSix!!.setIconRes(R.drawable.ic_baseline_title_24)
            itemSix.setSubtitleRes(R.string.text_email_subject)
        }
        // itemOne shows the description, itemTwo the end date, itemThree the location, itemFour
        // the organizer, itemFive the start date and itemSix the summary; the top bar label shows
        // the creation date.
        if (dirtyFlags and 0x608L != 0L) {
            topBar!!.setLabelText(createDate)
            itemOne!!.setTitle(description)
            itemTwo!!.setTitle(endDate)
            itemThree!!.setTitle(location)
            itemFour!!.setTitle(organizer)
            itemFive!!.setTitle(startDate)
            itemSix!!.setTitle(title)
        }
        if (dirtyFlags and 0x708L != 0L) {
            topBar!!.setValueText(formatLabel)
        }
        // 0x500 is fragment or full rebind, and each item receives the fragment as its model.
        if (dirtyFlags and 0x500L != 0L) {
            itemOne!!.setModel(topbar)
            itemTwo!!.setModel(topbar)
            itemThree!!.setModel(topbar)
            itemFour!!.setModel(topbar)
            itemFive!!.setModel(topbar)
            itemSix!!.setModel(topbar)
        }
        // Included bindings run after their values are set above, so they apply the new values in
        // this same pass.
        executeBindingsOn(topBar)
        executeBindingsOn(itemSix)
        executeBindingsOn(itemOne)
        executeBindingsOn(itemThree)
        executeBindingsOn(itemFour)
        executeBindingsOn(itemFive)
        executeBindingsOn(itemTwo)
    }

    companion object {
        /**
         * The fourteen slots match the count passed to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(14)
        val sViewsWithIds = SparseIntArray()

        init {
            // The top bar layout is included under view index 1 and stored at slot 6.
            sIncludes.setIncludes(1,
                    arrayOf("top_action_bar_frg_result"),
                    intArrayOf(6),
                    intArrayOf(R.layout.top_action_bar_frg_result))
            // Six label layouts included under index 2 fill slots 7 through 12, which the
            // constructor casts to ImageLabelBinding.
            sIncludes.setIncludes(2,
                    arrayOf("lyt_textview_label_cmm",
                            "lyt_textview_label_cmm",
                            "lyt_textview_label_cmm",
                            "lyt_textview_label_cmm",
                            "lyt_textview_label_cmm",
                            "lyt_textview_label_cmm"),
                    intArrayOf(7, 8, 9, 10, 11, 12),
                    intArrayOf(R.layout.lyt_textview_label_cmm,
                            R.layout.lyt_textview_label_cmm,
                            R.layout.lyt_textview_label_cmm,
                            R.layout.lyt_textview_label_cmm,
                            R.layout.lyt_textview_label_cmm,
                            R.layout.lyt_textview_label_cmm))
            // The ads container is mapped by its id to slot 13 and has no binding expressions
            // here.
            sViewsWithIds.put(R.id.adsContainer, 13)
        }
    }

    init {
        // Clearing the tags removes the layout tags used during mapping, so these views are
        // reached only through this binding's fields.
        okButton!!.setTag(null)
        cancelButton!!.setTag(null)
        emailButton!!.setTag(null)
        contentLayout!!.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        (os[1] as CollapsingToolbarLayout).setTag(null)
        // Registering the included bindings makes this binding their container, so their rebinds
        // are driven from here.
        setContainedBinding(this.topBar)
        setContainedBinding(itemOne)
        setContainedBinding(itemTwo)
        setContainedBinding(itemThree)
        setContainedBinding(itemFour)
        setContainedBinding(itemFive)
        setContainedBinding(this.itemSix)
        // Tags the root view so DataBindingUtil can later find this binding from it.
        setRootTag(view)
        // The listeners are created before invalidateAll() requests the first full bind, which is
        // the bind that attaches them to the buttons.
        openListener = ClickCallback(this, 1)
        insertListener = ClickCallback(this, 3)
        deleteListener = ClickCallback(this, 2)
        invalidateAll()
    }
}
