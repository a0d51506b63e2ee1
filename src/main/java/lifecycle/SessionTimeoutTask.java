/*
 * Timer task that, when it fires, marks the shared TimeoutState inactive and then calls its
 * callback with true, if one is set.
 */
package lifecycle;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.TimerTask;

@Instrumented
public final class SessionTimeoutTask extends TimerTask {
    public final TimeoutState state;

    public SessionTimeoutTask(TimeoutState state) {
        super();
        this.state = state;
    }

    @Override
    public final void run() {
        TimeoutState timeoutState = this.state;
        // The flag is cleared before the callback runs, so the callback already sees the state as
        // inactive.
        timeoutState.active = false;
        TimeoutCallback callback = timeoutState.callback;
        if (callback != null) {
            callback.call(Boolean.TRUE);
        }
    }
}
