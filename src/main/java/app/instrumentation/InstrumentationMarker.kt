/*
 * Empty class with no members, carrying only the Instrumented annotation.
 */
package app.instrumentation

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InstrumentationMarker
