/*
 * When invoked, casts the store helper's client to zj0 and calls a.
 */
package app.tasks

import com.google.android.gms.internal.ads.zj0

class StopTask(private val store: Store) : () -> Unit {
    override fun invoke() {
        (store.helper.client as zj0).a()
    }
}
