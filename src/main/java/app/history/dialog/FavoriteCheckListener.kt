/*
 * Saves the favorite toggle's new state for the shown history entry by passing it to
 * updateFavorite, then turns the toggle back on.
 */
package app.history.dialog

import android.widget.CompoundButton
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

internal class FavoriteCheckListener(private val owner: ResultDetailFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The checkbox stays disabled while the favorite flag is saved.
        owner.binding.toggleButton.isEnabled = false
        val viewModel = owner.viewModelLazy.value
        // runBlocking holds this callback until the suspend update returns, so the toggle is
        // re-enabled only after the write has finished.
        runBlocking(EmptyCoroutineContext) {
            updateFavorite(viewModel, isChecked)
        }
        owner.binding.toggleButton.isEnabled = true
    }
}
