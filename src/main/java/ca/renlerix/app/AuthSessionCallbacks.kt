/*
 * Reacts to simplified-registration and login events by writing flags and the landing login method
 * into preferences and storing the user id. It also routes an activity to authorization or to the
 * dashboard. onRegistrationComplete marks a profile as pending, and onLoginSuccess clears that
 * mark and records the signed-in level. launchAuthorization and returnToDashboard either finish
 * the current activity with a typed result Intent or open another screen. The choice depends on
 * the stored landing login method and on the activity's type.
 */
package ca.renlerix.app

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ca.renlerix.retail.authorization.AuthorizationActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import app.util.date.DateFormatUtils
import java.nio.charset.StandardCharsets
import account.LoginLevel
import app.prefs.AppPreferences
import app.prefs.LoginType
import product.ProductCode
import app.biometric.EncryptedFileStore
import app.biometric.UserIdType
import signup.WidgetContract

/**
 * Callbacks for auth state changes in the context of Simplified Registration.
 */
@Instrumented
class AuthSessionCallbacks(
    val authState: AppPreferences,
    val userIdStore: EncryptedFileStore,
) : WidgetContract {

    override fun onRegistrationComplete(value: String) {
        // commit() writes synchronously, so the pending flag is stored before the token write
        // starts. The value is stored as its UTF-8 bytes.
        authState.preferences.edit().putBoolean("simplified_registration_profile_pending", true).commit()
        userIdStore.writeTokenAsync(value.toByteArray(StandardCharsets.UTF_8), UserIdType.TRIANGLE_USER_ID)
        authState.setLandingLoginMethod("SIMPLIFIED_REGISTRATION")
    }

    override fun launchAuthorization(activity: FragmentActivity) {
        // LOGIN_NOTHING and ON_BOARDING only finish the activity. Inside AuthorizationActivity the
        // caller gets RESULT_OK with type SignIn. Anywhere else AuthorizationActivity is started
        // with request code 11, and its result comes back to the starting activity.
        if (authState.getLandingLoginMethod() == "LOGIN_NOTHING" ||
            authState.getLandingLoginMethod() == "ON_BOARDING"
        ) {
            activity.finish()
        } else {
            if (activity is AuthorizationActivity) {
                with(Intent()) {
                    type = "SignIn"
                    activity.setResult(Activity.RESULT_OK, this)
                }
                activity.finish()
            } else {
                Intent(activity, AuthorizationActivity::class.java).apply {
                    putExtra("isRegistration", false)
                    activity.startActivityForResult(this, 11)
                }
            }
        }
    }

    override fun onLoginSuccess(value: String) {
        val prefs = authState.preferences
        // The pending flag is cleared with a synchronous commit, while terms acceptance is written
        // with an asynchronous apply.
        prefs.edit().putBoolean("simplified_registration_profile_pending", false).commit()
        prefs.edit().putBoolean("ca.renlerix.retail.prefs_tc_accept", true).apply()
        authState.setLandingLoginMethod(LoginType.TRIANGLE_LOGIN.name)
        // Sets a static field, so the value is shared by everything that reads it.
        DateFormatUtils.loginStatus = ProductCode.CTT
        SharedPreferencesHelper.putString(
            prefs,
            "ca.renlerix.retail.prefs_triangle_user_sign_in_state",
            LoginLevel.TRIANGLE_LOGGED.toString()
        )
    }

    override fun returnToDashboard(activity: FragmentActivity) {
        // TriangleMainActivity opens the dashboard itself. Other activities get a result of type
        // DASHBOARD, but only an AuthorizationActivity is finished, so any other activity stays
        // open.
        when (activity) {
            is TriangleMainActivity -> {
                activity.openLoyaltyDashboard()
            }
            else -> {
                with(Intent()) {
                    type = "DASHBOARD"
                    activity.setResult(Activity.RESULT_OK, this)
                    if (activity is AuthorizationActivity) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
