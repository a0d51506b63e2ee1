/*
 * Builds the Intent that opens AuthorizationActivity, plus a matching flags value, both keyed on
 * the stored landing login method.
 */
package ca.renlerix.app

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.navigation.IntentFactory
import ca.renlerix.retail.authorization.AuthorizationActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import app.prefs.AppPreferences

/**
 * Factory to hold the methods to create the Authorization flow [Intent] based on the user's login state.
 */
@Instrumented
class AuthorizationIntentFactory(val authState: AppPreferences) : IntentFactory {

    /**
     * BANK_LOGIN gives 12. TRIANGLE_LOGIN and any other value give 11.
     */
    override val flags: Int
        get() = when (authState.getLandingLoginMethod()) {
            "BANK_LOGIN" -> 12
            "TRIANGLE_LOGIN" -> 11
            else -> 11
        }

    override fun createIntent(activity: FragmentActivity) = Intent(activity, AuthorizationActivity::class.java).apply {
        // isRegistration is false in every branch, and isBankLogin is true only for BANK_LOGIN.
        // The method is read apart from flags, so the two agree only if the stored value does not
        // change between the reads.
        when (authState.getLandingLoginMethod()) {
            "BANK_LOGIN" -> {
                putExtra("isRegistration", false)
                putExtra("isBankLogin", true)
            }
            "TRIANGLE_LOGIN" -> {
                putExtra("isRegistration", false)
                putExtra("isBankLogin", false)
            }
            else -> {
                putExtra("isRegistration", false)
                putExtra("isBankLogin", false)
            }
        }
    }

}
