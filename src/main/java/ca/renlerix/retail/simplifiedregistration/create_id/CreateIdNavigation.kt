/*
 * Declares the possible outcomes of a registration attempt: two navigation targets that carry the
 * email and registration token, and one failure outcome with no data.
 */
package ca.renlerix.retail.simplifiedregistration.create_id

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class CreateIdNavigation {
    @Instrumented
    data class NavigateToOTP(val email: String, val regToken: String) : CreateIdNavigation()

    @Instrumented
    data class NavigateToResetPassword(val email: String, val regToken: String) : CreateIdNavigation()

    @Instrumented
    data object RegistrationFailed : CreateIdNavigation()

}
