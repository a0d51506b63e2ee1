/*
 * Service entry with a nullable id and a required name.
 */
package app.hours

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class StoreService(val id: String?, val name: String)
