/*
 * Does nothing to the listener except cast it to PlaybackListener and null-check it.
 */
package playback.metrics;

import util.ListenerSet;

public final class NoOpInvoker5 implements ListenerSet.Invoker {
    @Override
    public final void invoke(Object o) {

        ((PlaybackListener) o).getClass();
    }
}
