/*
 * Extends the shared sign-in view model with app-specific hooks. On creation it resets a
 * user-selected setting and sends the push opt-in state to Braze as a custom attribute. A failed
 * sign-in is mapped to an analytics event and dispatched, and a successful one may clear the
 * previous user's stored state before saving the signed-in email. Constructor arguments not
 * declared as vals are only forwarded to the base class, and analyticsEventBus and appSettings are
 * kept as analyticsEventBus2 and appSettings2 for use here.
 */
package app.signin.ui

import app.analytics.events2.BrazeAttributeTracker
import app.biometric.BiometricSupport
import app.biometric.EncryptedFileStore
import app.biometric.UserIdType
import app.bootstrap.AppSettings
import notifications.NotificationManager as NotificationManager2
import app.di.ThreatMetrixManager
import app.estatement.view.LocaleHelper
import app.estatement.view.StatementView
import app.prefs.AppPreferences
import app.storage.ApplicationSettings
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import com.newrelic.agent.android.instrumentation.Instrumented
import account.api.AccountApiClient
import analytics2.AnalyticsEventBus
import net.dralafen.NetworkLiveData
import signin.SignInViewModel as BaseSignInViewModel
import java.nio.charset.StandardCharsets

@Instrumented
class SignInViewModel(
    connectivityLiveData: NetworkLiveData,
    analyticsEventBus: AnalyticsEventBus,
    accountRepository: AccountRepositoryImpl,
    userSettingsRepository: StatementView,
    coreApplicationSettings: AppSettings,
    credentialsStorage: EncryptedFileStore,
    biometricManager: BiometricSupport,
    appSettings: LocaleHelper,
    val cttUserSettings: AppPreferences,
    val applicationSettings: ApplicationSettings,
    accountNetworkClient: AccountApiClient,
    tmxProfiler: ThreatMetrixManager,
    notificationManager: NotificationManager2,
    triangleBrazeAnalytics: BrazeAttributeTracker,
    val signInExceptionAnalyticsMapper: SignInInstrumentation
) : BaseSignInViewModel(
    connectivityLiveData,
    analyticsEventBus,
    accountRepository,
    userSettingsRepository,
    coreApplicationSettings,
    appSettings,
    credentialsStorage,
    biometricManager,
    accountNetworkClient,
    tmxProfiler
) {
    var signInPending = false

    val analyticsEventBus2: AnalyticsEventBus = analyticsEventBus

    val appSettings2: LocaleHelper = appSettings

    init {
        cttUserSettings.userSelectedPunchimetics = null
        val pushNotificationsEnabled = notificationManager.areNotificationsEnabled()
        // Map.of builds an immutable one-entry map, for example push_notification_opt_in to false
        // when notifications are turned off.
        val params = java.util.Map.of("push_notification_opt_in", pushNotificationsEnabled)
        triangleBrazeAnalytics.setCustomUserAttributes(params)
    }

    override fun onSignInError(ex: Throwable) {
        val event = signInExceptionAnalyticsMapper.computeExceptionEvent(ex)
        analyticsEventBus2.dispatchToOthers(event)
    }

    override fun onSignInSuccess2(email: String) {
        // A different user than the last one: drop the stored state of the previous user
        if (!email.equals(lastLoginUser.value as String?, ignoreCase = true)) {
            cttUserSettings.clearCarAuthTokens()
            cttUserSettings.clearCTBankAccountCredentialStatus()
        }
        // The email is written after the comparison has read the previous user, as UTF-8 bytes
        // under LAST_LOGIN_USER, asynchronously.
        val bytes = email.toByteArray(StandardCharsets.UTF_8)
        credentialsStorage.writeTokenAsync(bytes, UserIdType.LAST_LOGIN_USER)
    }
}
