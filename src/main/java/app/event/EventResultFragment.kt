package app.event

import android.content.Intent
import android.provider.CalendarContract
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultEventBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The event result page: shows the event, adds it to the calendar, copies and shares it.
 */
class EventResultFragment : BaseBindingFragment<FrgResultEventBinding>() {
    val viewModel: EventViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.frg_result_event

    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    override fun setupListeners() {
        arguments?.let {
            val scanId: Long = it.getLong("SCANNING_RESULT_ID")
            // 0 is getLong's default for a missing key, so nothing is observed.
            if (scanId != 0L) {
                viewModel.repository.database.eventDao().findById(scanId).observe(this) { event ->
                    viewModel.eventEntity.value = event
                    bindIfNeeded()
                }
            }
        }
    }

    override fun getAdContainer(): ViewGroup? = binding.adsContainer

    override fun onBindingReady() {
        // Copied in the order the rows are shown: title, description, location, organizer, start
        // and end.
        copyText(
            formatEntries(
                binding.itemSix,
                binding.itemOne,
                binding.itemThree,
                binding.itemFour,
                binding.itemFive,
                binding.itemTwo,
            )
        )
    }

    /**
     * Opens the calendar app with the event prefilled; nothing happens before the event is loaded
     * or when no calendar app handles the intent.
     */
    fun insertEvent() {
        viewModel.eventEntity.value?.let {
            try {
                startActivityFromFragment(
                    this,
                    Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, it.summary)
                        .putExtra(CalendarContract.Events.DESCRIPTION, it.description)
                        .putExtra(CalendarContract.Events.EVENT_LOCATION, it.location)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, parseDate(it.startTime).time)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, parseDate(it.endTime).time)
                )
            } catch (e: Exception) {
            }
        }
    }
}
