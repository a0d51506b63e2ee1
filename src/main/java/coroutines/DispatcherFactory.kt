package coroutines

import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that the store and location repositories run their calls on. */
class DispatcherFactory : Factory<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = Dispatchers.IO
}
