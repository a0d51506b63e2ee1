/*
 * Declares an empty class whose only content is the Instrumented annotation.
 */
package app.agent

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AgentMarker
