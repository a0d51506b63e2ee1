package credentials

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Data class to hold the user related input credentials
 **/
@Instrumented
data class Credentials(
    val userId: String,
    val password: String,
    val rememberMe: Boolean
)
