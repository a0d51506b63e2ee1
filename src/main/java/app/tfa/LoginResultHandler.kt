/*
 * Observes login results and hides the spinner first. A partially authorized flow then finishes
 * with RESULT_OK. Otherwise it tracks a sign-in event and returns a destination name in the type
 * of the result Intent.
 */
package app.tfa

import analytics.events2.AnalyticsEventName
import android.app.Activity.RESULT_OK
import android.content.Intent
import logging.AppLogger

class LoginResultHandler(
    private val fragment: OtpVerificationFragment<*>
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        val loginResult = result
        // A null result throws here, before the spinner is hidden.
        AppLogger.d("Login: %s ", loginResult!!)
        fragment.setLoading(false)
        if (fragment.args.forPartiallyAuthorized) {
            fragment.requireActivity().setResult(RESULT_OK)
            fragment.requireActivity().finish()
        } else {
            fragment.viewModel.trackSignInEvent(AnalyticsEventName.TRIANGLE_LOGIN_SUCCESS)
            // Any other value leaves the activity open with the spinner stopped.
            when(loginResult) {
                "CARD_LINKED" -> finishSignIn(fragment, "DASHBOARD")
                "CARD_NOT_LINKED" -> finishSignIn(fragment, "CARD_OPTIONS")
            }
        }
    }

    private fun finishSignIn(fragment: OtpVerificationFragment<*>, resultType: String) {
        Intent().apply {
            type = resultType
            fragment.requireActivity().setResult(RESULT_OK, this)
            fragment.requireActivity().finish()
        }
    }
}
