/*
 * Sets the favorite flag on the history entry held by the view model and saves it through the DAO;
 * with no entry loaded, nothing is written.
 */
package app.history.dialog

internal suspend fun updateFavorite(viewModel: HistoryViewModel, checked: Boolean) {
    val history = viewModel.historyLiveData.value ?: return
    history.isFavorite = checked
    viewModel.historyRepository.dao.update(arrayOf(history))
}
