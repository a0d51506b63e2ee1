/*
 * Declares a package-private interface whose only method, trigger, takes no arguments.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
interface Resettable {

    void trigger();
}
