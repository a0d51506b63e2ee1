/*
 * An invoker that casts its argument to PlaybackListener and null-checks it, calling no listener
 * method.
 */
package playback.metrics;

import util.ListenerSet;

public final class NoOpInvoker implements ListenerSet.Invoker {
    @Override
    public final void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }
}
