// Stand-in for the New Relic Android agent's TraceFieldInterface (the agent is not served by a registry).
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

/** A class that holds the trace of its current instrumented call. */
public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
