/*
 * A Runnable that notifies the player's listeners at the current event time with a fixed event
 * code and a NoOpInvoker6, then flushes the listener set.
 */
package playback.metrics;

import util.ListenerSet;

public final class RefreshTask implements Runnable {
    public final PlaybackPlayer player;


    public RefreshTask(PlaybackPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        PlaybackPlayer player = this.player;
        player.notifyListeners(player.getEventTime(), 1028, new NoOpInvoker6());

        ListenerSet listeners = player.listeners;
        listeners.flush();
    }
}
