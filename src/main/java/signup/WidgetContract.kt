package signup

import androidx.fragment.app.FragmentActivity

/**
 * What the simplified registration screens ask of the app around them: store the new user,
 * start sign-in, record a sign-in and go back to the dashboard. AuthSessionCallbacks implements it.
 */
interface WidgetContract {
    fun onRegistrationComplete(value: String)

    fun launchAuthorization(activity: FragmentActivity)

    fun onLoginSuccess(value: String)

    fun returnToDashboard(activity: FragmentActivity)
}
