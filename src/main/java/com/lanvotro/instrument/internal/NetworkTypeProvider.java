/*
 * Supplies the current network type as a string; NetworkStatusMonitor implements it.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface NetworkTypeProvider {
    String getNetworkType();
}
