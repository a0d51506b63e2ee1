package credentials

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Data class to hold the user id.
 **/
@Instrumented
data class UserIdCredential(
    val userId: String
)
