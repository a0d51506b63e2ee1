/*
 * Checks only that the listener is a non-null PlaybackListener and notifies nothing.
 */
package playback.metrics;

import util.ListenerSet;

public final class NoOpInvoker3 implements ListenerSet.Invoker {
    @Override
    public final void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }
}
