/*
 * Casts the listener to PlaybackListener and null-checks it, but makes no callback.
 */
package playback.metrics;

import util.ListenerSet;

public final class NoOpInvoker2 implements ListenerSet.Invoker {
    @Override
    public final void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }
}
