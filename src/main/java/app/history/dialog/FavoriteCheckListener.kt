package app.history.dialog

import android.widget.CompoundButton

internal class FavoriteCheckListener(private val owner: ResultDetailFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The checkbox stays disabled while the favorite flag is saved.
        owner.binding.chkFavorite.isEnabled = false
        val viewModel = owner.viewModelLazy.value
        // The save runs inside this launched block; updateFavorite returns early when no history
        // entry has loaded.
        w6.f_2.b(i6.g_2.c) {
            updateFavorite(viewModel, isChecked)
        }
        owner.binding.chkFavorite.isEnabled = true
    }
}
