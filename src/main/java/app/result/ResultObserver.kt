/*
 * Stores each emitted row, possibly null, in the fragment's view model state, then asks the
 * fragment to bind.
 */
package app.result

import androidx.lifecycle.Observer
import app.data.TextEntity

class ResultObserver(private val fragment: ResultFragment) : Observer<TextEntity?> {
    override fun onChanged(t: TextEntity?) {
        fragment.viewModel.resultState.value = t
        fragment.bindIfNeeded()
    }
}
