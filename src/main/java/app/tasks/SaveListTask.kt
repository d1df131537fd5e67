/*
 * When invoked, passes its items list to the store helper's save.
 */
package app.tasks

class SaveListTask(
    private val store: Store,
    private val items: List<Any>
) : () -> Unit {
    override fun invoke() {
        store.helper.save(items)
    }
}
