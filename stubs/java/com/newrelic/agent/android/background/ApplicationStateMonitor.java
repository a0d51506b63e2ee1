// Stand-in for the New Relic Android agent's ApplicationStateMonitor (the agent is not served by a registry).
package com.newrelic.agent.android.background;

/** Counts started activities to tell whether the app is in the foreground. */
public final class ApplicationStateMonitor {
    private static final ApplicationStateMonitor instance = new ApplicationStateMonitor();
    private int started;

    public static ApplicationStateMonitor getInstance() {
        return instance;
    }

    public synchronized void activityStarted() {
        started++;
    }

    public synchronized void activityStopped() {
        if (started > 0) started--;
    }

    public synchronized boolean isApplicationInForeground() {
        return started > 0;
    }
}
