/*
 * Empty marker interface with no members, carrying only the instrumentation annotation.
 */
package com.braze.managers;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface g0_2 {
}
