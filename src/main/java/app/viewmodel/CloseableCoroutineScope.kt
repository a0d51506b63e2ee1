package app.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that cancels its context when closed.
 */
class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        // This cancels the context's Job and its children. A context without a Job is left as it
        // is.
        coroutineContext.cancel(null)
    }
}
