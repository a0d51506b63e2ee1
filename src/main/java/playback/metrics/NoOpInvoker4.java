/*
 * A listener invoker whose only effect is a PlaybackListener cast and a null check.
 */
package playback.metrics;

import util.ListenerSet;

public final class NoOpInvoker4 implements ListenerSet.Invoker {
    @Override
    public final void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }
}
