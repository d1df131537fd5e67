/*
 * When invoked, clears the store's helper.
 */
package app.tasks

class ClearTask(private val store: Store) : () -> Unit {
    override fun invoke() {
        store.helper.clear()
    }
}
