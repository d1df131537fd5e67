package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The contexts that the scan screen runs its database work in.
 */
object CoroutineContexts {
    val resultContext: CoroutineContext = Dispatchers.IO
}
