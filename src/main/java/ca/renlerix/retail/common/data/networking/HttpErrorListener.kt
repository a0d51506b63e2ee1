/*
 * Marker interface with no members, held weakly by HttpExceptionHandler.
 */
package ca.renlerix.retail.common.data.networking

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface HttpErrorListener
