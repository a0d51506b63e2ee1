/*
 * Declares MarkerOne, an empty interface with no members to implement.
 */
package app.markers

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MarkerOne
