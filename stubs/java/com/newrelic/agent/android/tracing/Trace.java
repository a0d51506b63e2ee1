// Stand-in for the New Relic Android agent's method trace (the agent is not served by a registry).
package com.newrelic.agent.android.tracing;

/** One traced method call: its name and when it began and ended. */
public class Trace {
    public final String displayName;
    public final long entryTimestamp;
    public long exitTimestamp;

    public Trace(String displayName) {
        this.displayName = displayName;
        this.entryTimestamp = System.currentTimeMillis();
    }
}
