/*
 * Shows a dialog that lists the given strings under the given title. onCreateView inflates the
 * layout and attaches ValueAdapter, and each row reports its value to the callback and then closes
 * the dialog. The title, values and callback arrive as constructor arguments, and the inner
 * adapter reads values and callback directly from the fragment.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogCommonListBinding
import com.quavobex.readerqrfromimage.R

/**
 * A titled list dialog: a tapped value goes to the callback and the dialog closes.
 */
class ListDialogFragment(
    val title: String,
    val values: List<String>,
    val callback: TextCallback,
) : DialogFragment() {
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCommonListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false the view comes back unattached, and the fragment places the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cmm_list, container, false)
        binding.setMessage(title)
        binding.rcvList.adapter = ValueAdapter()
        return binding.root
    }

    /**
     * One framework list row per value.
     */
    inner class ValueAdapter : RecyclerView.Adapter<ValueAdapter.ValueHolder>() {
        inner class ValueHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueHolder {
            /**
             * The framework row layout's root is a TextView, which this cast relies on.
             */
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            return ValueHolder(view)
        }

        override fun onBindViewHolder(holder: ValueHolder, position: Int) {
            val value = values[position]
            holder.textView.text = value
            // Each bind installs a new listener holding this position's value, so a recycled
            // holder never reports a stale value.
            holder.textView.setOnClickListener {
                callback.onText(value)
                // This is the fragment's dismiss, reachable because the adapter is an inner class.
                dismiss()
            }
        }

        /**
         * An empty list shows only the title, with no rows.
         */
        override fun getItemCount(): Int = values.size
    }
}
