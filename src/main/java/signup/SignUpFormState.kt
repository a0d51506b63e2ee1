/*
 * Holds the sign-up form's entered text and its validity flags. Every flag defaults to true, so a
 * fresh instance counts as accepted and valid.
 */
package signup

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SignUpFormState(
    val email: String = "",
    val password: String = "",
    val retypePassword: String = "",
    val isTermsAccepted: Boolean = true,
    val validEmail: Boolean = true,
    val validPassword: Boolean = true,
    val passwordMatched: Boolean = true,
    val isFormValid: Boolean = true
) {
    /**
     * Lists all eight fields, both password values included, under the label InputFormState
     * instead of the class name.
     */
    override fun toString(): String {
        return "InputFormState(email=$email, " +
                "password=$password, " +
                "retypePassword=$retypePassword, " +
                "isTermsAccepted=$isTermsAccepted, " +
                "validEmail=$validEmail, " +
                "validPassword=$validPassword, " +
                "passwordMatched=$passwordMatched, " +
                "isFormValid=$isFormValid)"
    }
}
