package model

import android.view.View

/**
 * What a result row's buttons call on the page that shows it.
 */
interface DataItemModel : View.OnClickListener {
    fun copyToClipboard(text: String)

    fun shareTextWithPrefix(stringId: Int, text: String)

    fun copyTextWithPrefix(stringId: Int, text: String)

    fun showText(text: String)
}
