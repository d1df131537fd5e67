/*
 * Binds a shared list of history entries to a RecyclerView, showing each entry either as a result
 * row or as a native ad row. getItemViewType turns an entry's row kind into an int, and
 * onCreateViewHolder builds a NativeAdHolder when that int equals TYPE_AD and a ResultHolder for
 * any other value. onBindViewHolder fills a result row with a label and icon picked from the
 * entry's numeric type, its time, its format name, a static-image marker and a click handler. The
 * items list is held by reference, so callers change it in place and then notify the adapter.
 */
package app.history.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads3.NativeAdItemView
import app.base.ImageUtils
import app.data.HistoryEntity
import com.google.android.material.card.MaterialCardView
import com.quavobex.readerqrfromimage.R
import mapper.ResultTypeMapper
import listener.ItemClickListener

class HistoryAdapter(
    val items: ArrayList<HistoryEntity>,
    val type: Int,
    val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * onCreateViewHolder compares against this value; ad entries get an ad view only if their
         * computed view type equals it.
         */
        private const val TYPE_AD = 1
    }

    // The view type is the position of the item's row kind (result or native ad).
    override fun getItemViewType(position: Int): Int {
        return ResultTypeMapper.ordinalOf(items[position].itemViewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ResultHolder) {
            val data = items[position]
            // The entry's numeric type picks a string and drawable pair; any type not listed falls
            // back to the plain-text label and icon.
            val (title, icon) = when (data.type) {

                1 -> R.string.result_card to R.drawable.ic_contact
                8 -> {
                    // For type 8 the code computed from format and displayValue picks a
                    // site-specific label; any code not listed shows the generic link.
                    when (ImageUtils.getUrlSourceCode(data.format, data.displayValue)) {
                        25 -> R.string.text_instagram to R.drawable.ic_instagram
                        15 -> R.string.text_twitter to R.drawable.ic_twitter
                        10 -> R.string.text_facebook to R.drawable.ic_facebook
                        5 -> R.string.text_youtube to R.drawable.ic_youtube
                        20 -> R.string.text_zalo to R.drawable.ic_zalo
                        35 -> R.string.text_map to R.drawable.ic_map
                        30 -> R.string.text_whatsapp to R.drawable.ic_whatsapp
                        else -> R.string.text_url to R.drawable.ic_link
                    }
                }

                9 -> R.string.result_wifi to R.drawable.ic_wifi
                6 -> R.string.result_sms to R.drawable.ic_sms
                -1 -> R.string.result_cccd to R.drawable.ic_id_card
                12 -> R.string.result_license to R.drawable.ic_id_card
                11 -> R.string.result_event to R.drawable.ic_event
                3 -> R.string.result_isbn to R.drawable.ic_book
                5 -> R.string.result_product to R.drawable.ic_barcode
                10 -> R.string.result_location to R.drawable.ic_location
                2 -> R.string.result_email to R.drawable.ic_email
                4 -> R.string.result_phone to R.drawable.ic_phone
                else -> R.string.result_text to R.drawable.ic_text
            }
            holder.setLabelAndIcon(title, icon)
            data.apply {
                holder.timeView.text = createDate
                holder.formatView.text = ImageUtils.barcodeFormatName(format)
                // The marker card is shown only for entries flagged isStatic and is removed from
                // layout otherwise.
                holder.markCard.visibility = if (isStatic) View.VISIBLE else View.GONE
            }
            // The handler reads the holder's position at click time rather than the bound
            // position, so it stays right after ads are inserted above the row.
            holder.itemView.setOnClickListener(ItemClickHandler(clickListener, holder))
        } else {
            // Any holder that is not a ResultHolder is taken to be a NativeAdHolder; the cast
            // below throws otherwise.
            val entity = items[position]
            val nativeAd = entity.nativeAd
            val bannerHolder = holder as NativeAdHolder
            // An entry without an ad leaves the ad view as it was.
            if (nativeAd != null) bannerHolder.adView.setNativeAd(nativeAd)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            val context = parent.context
            val adView = NativeAdItemView(context)
            NativeAdHolder(adView)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_review_item, parent, false)
            // The context is kept in the holder for resolving the label and icon resource ids.
            ResultHolder(parent.context, view)
        }
    }

    class NativeAdHolder(val adView: NativeAdItemView) : RecyclerView.ViewHolder(adView)

    class ResultHolder(context: Context, view: View) :
        RecyclerView.ViewHolder(view) {

        val context = context
        val thumbnail: ImageView = itemView.findViewById(R.id.rowReviewImg)
        val layout: LinearLayout = itemView.findViewById(R.id.rowReviewBg)
        val textView: TextView = itemView.findViewById(R.id.rowReviewText)
        val timeView: TextView = itemView.findViewById(R.id.rowReviewTime)
        val formatView: TextView = itemView.findViewById(R.id.rowReviewFormat)
        val markCard: MaterialCardView = itemView.findViewById(R.id.markStaticImage)


        /**
         * Both ids are resource ids, resolved through the holder's context on each bind.
         */
        fun setLabelAndIcon(title: Int, icon: Int) {
            textView.text = context.getString(title)
            thumbnail.setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
    }
}
