/*
 * An invoker that calls onPositionDiscontinuity with the reason stored at construction on the
 * PlaybackListener it receives.
 */
package playback.metrics;

import androidx.media3.common.C_2;

import util.ListenerSet;

public final class PositionDiscontinuityInvoker implements ListenerSet.Invoker {
    public final int positionReason;

    public PositionDiscontinuityInvoker(PlaybackListener.Event event, int positionReason, C_2.d_2 oldPosition, C_2.d_2 newPosition) {


        this.positionReason = positionReason;

    }


    @Override
    public final void invoke(Object o) {
        PlaybackListener listener = ((PlaybackListener) o);
        // Null-checks the listener before the call, so a null argument throws NullPointerException
        // here.
        listener.getClass();
        listener.onPositionDiscontinuity(positionReason);
    }

}
