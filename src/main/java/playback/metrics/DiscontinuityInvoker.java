/*
 * A ListenerSet invoker that calls onDiscontinuity on the listener passed to invoke, using the
 * event and position discontinuity captured at construction.
 */
package playback.metrics;

import player.source.PositionDiscontinuity;
import util.ListenerSet;

public final class DiscontinuityInvoker implements ListenerSet.Invoker {
    public final PlaybackListener.Event callback;
    public final PositionDiscontinuity discontinuity;


    public DiscontinuityInvoker(PlaybackListener.Event callback, PositionDiscontinuity discontinuity) {
        this.callback = callback;
        this.discontinuity = discontinuity;
    }

    @Override
    public final void invoke(Object o) {
        // The object received must be a PlaybackListener, otherwise the cast below throws
        // ClassCastException.
        PositionDiscontinuity discontinuity1 = discontinuity;
        ((PlaybackListener) o).onDiscontinuity(callback, discontinuity1);
    }

}
