/*
 * Passed in by RefreshTask. It casts and null-checks the listener without calling it.
 */
package playback.metrics;

import util.ListenerSet;

public final class NoOpInvoker6 implements ListenerSet.Invoker {
    @Override
    public final void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }
}
