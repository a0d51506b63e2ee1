/*
 * Holds an installation ID and its auth token, either of which may be null.
 */
package firebase.installations

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FirebaseInstallationId(val fid: String?, val authToken: String?)
