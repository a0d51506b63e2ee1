/*
 * Empty final class carrying only the instrumentation annotation, with no members.
 */
package cache;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class Markers {
}
