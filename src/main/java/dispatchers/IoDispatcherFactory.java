package dispatchers;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The IO dispatcher that repositories run their calls on.
 */
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public final CoroutineDispatcher get() {
        return Dispatchers.getIO();
    }
}
