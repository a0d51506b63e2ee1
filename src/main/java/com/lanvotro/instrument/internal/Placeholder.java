/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class Placeholder {
}
