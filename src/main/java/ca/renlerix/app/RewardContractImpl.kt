/*
 * Handles the terms-fragment callbacks for the rewards screens. Many methods dispatch one
 * analytics event and then navigate through the given NavController or start AuthorizationActivity
 * with a request code. The landing login method from AppPreferences chooses between triangle and
 * bank branches, and onBackPressed also reads the loyalty card's subscription status from the
 * account repository. Coach-mark flags live in shared preferences under a key ending in the user
 * id, which fetchUserId reads from the encrypted store by suspending until UserIdCallback resumes
 * it.
 */
package ca.renlerix.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import analytics2.AnalyticsEventBus
import app.biometric.EncryptedFileStore
import app.biometric.UserIdType
import credentials.UserIdCredential
import app.signin.ui.SignInFragmentArgs
import app.storage.ApplicationSettings
import androidx.fragment.app.FragmentActivity
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent
import ca.renlerix.retail.analytics.event.dratabex.OpenTriangleCardsTabEvent
import ca.renlerix.retail.analytics.event.dratabex.TriangleRewardEvent
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberBankRefreshFirebaseEvent
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberLoyaltyFirebaseEvent
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.common.domain.model.LoyaltyCard
import analytics.benefits.AccountAnalyticsEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import androidx.navigation.NavController
import app.prefs.AppPreferences
import ui.fragment.TermsFragmentCallbacks

/**
 * Implements the terms-fragment callbacks by sending analytics events and starting navigation or
 * activities. Login-type checks read AppPreferences at call time.
 */
class RewardContractImpl(
    private val accountRepository: AccountRepositoryImpl,
    private val analyticsEventBus: AnalyticsEventBus,
    private val cttUserSettings: AppPreferences,
    private val credentialsStorage: EncryptedFileStore,
    private val applicationSettings: ApplicationSettings,
) : TermsFragmentCallbacks {
        /**
         * Only dispatches a TriangleRewardEvent named for the toggle state, on for true and off
         * for false; no view is changed here.
         */
        override fun setProgressVisible(visible: Boolean) {
            val analyticsEvent = TriangleRewardEvent(
                if (visible) {
                    "ctm_redemption_lock_toggle_on"
                } else {
                    "ctm_redemption_lock_toggle_off"
                }
            )
            analyticsEventBus.dispatch(analyticsEvent)
        }

        /**
         * The event is dispatched before navigating, so it is sent even if navigate throws.
         */
        override fun openTalraTro(navigator: NavController) {
            analyticsEventBus.dispatch(TriangleRewardEvent("triangle_open_select"))
            navigator.navigate(R.id.triangleRewardFragment)
        }

    override fun onRewardTransactionTapped() {
        analyticsEventBus.dispatch(TriangleRewardEvent("triangle_reward_transaction_tap"))
    }

    /**
     * The for_partially_authorized flag travels as an extra through the SignInFragmentArgs bundle.
     * Request code 100 lets onActivityResult tell this flow apart from the login flows started
     * with 11 and 12 in startLogin.
     */
    override fun openPartialAuthorization(activity: FragmentActivity) {
        val argsMap = HashMap<String, Any>()
        argsMap["for_partially_authorized"] = true
        val args = SignInFragmentArgs(argsMap).createBundle()
        activity.startActivityForResult(
            Intent(activity, AuthorizationActivity::class.java).apply { putExtras(args) },
            100
        )
    }

    override fun openAccountSettings(navigator: NavController) {
        analyticsEventBus.dispatch(
            AccountSettingEvent(
                AccountAnalyticsEvent.TRIANGLE_OPEN_ACCOUNT_SETTINGS.analyticsName
            )
        )
        navigator.navigate(R.id.accountSettingsFragment)
    }

    override fun openLink(activity: FragmentActivity, uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * The login method is compared ignoring case, so "triangle_login" also takes the triangle
     * branch with request code 11 and isRegistration false. Every other value takes the bank
     * branch with request code 12 and isBankLogin true.
     */
    override fun startLogin(activity: FragmentActivity) {

        if (cttUserSettings.getLandingLoginMethod().equals(
                "TRIANGLE_LOGIN", true
            )
        ) {
            activity.startActivityForResult(
                Intent(activity, AuthorizationActivity::class.java).apply {
                    putExtra("isRegistration", false)
                },
                11
            )
        } else {
            // logging in with the bank method
            try {
                val cardProvisionIntent = Intent(
                    activity,
                    AuthorizationActivity::class.java
                ).apply {
                    putExtra("isBankLogin", true)
                }
                activity.startActivityForResult(
                    cardProvisionIntent,
                    12
                )
            } catch (ex: IllegalStateException) {
                // Only the bank branch catches IllegalStateException; it is logged, no activity
                // starts and no result for code 12 arrives.
                AppLogger.e(
                    ex,
                    "RewardsCardFragment: Activity not found"
                )
            }
        }
    }

    /**
     * Reports whether a feature flag is enabled; no connectivity is checked.
     */
    override fun isConnected() = applicationSettings.featureFlags.isEnabled("featureFlagCTMoneyCoachmark_Android")

    /**
     * Chooses the skin the same case-insensitive way startLogin chooses its branch, and sends the
     * event through dispatchToOthers rather than dispatch.
     */
    override fun showError() {
        val skin =
            if (cttUserSettings.getLandingLoginMethod().equals("TRIANGLE_LOGIN", ignoreCase = true)) {
                "triangle"
            } else {
                "mastercard"
            }
        analyticsEventBus.dispatchToOthers(
            OpenTriangleCardsTabEvent(skin)
        )
    }

    /**
     * Unlike startLogin and showError, these checks are case-sensitive. A stored "triangle_login"
     * matches neither flag, the outer when has no else, and no event is sent. Inside each branch,
     * A maps to TS_active and E to TS_expired, and anything else maps to TS_empty; for example,
     * status "x" under BANK_LOGIN sends bank_refresh_TS_empty.
     */
    override fun onBackPressed() {

        // The value is trimmed so padded values still match. A missing loyalty card or status stays null
        // and falls through to TS_empty. For example, " e " becomes "e" and matches E ignoring
        // case.
        val tsAsStatus = accountRepository.account.loyaltyCard?.tsSubscriptionStatus?.trim()
        val selectMember = cttUserSettings.getLandingLoginMethod()
            .equals("TRIANGLE_LOGIN")
        val bankMember = cttUserSettings.getLandingLoginMethod()
            .equals("BANK_LOGIN")

        when {
            selectMember -> when {
                tsAsStatus.equals("A", true) ->
                    analyticsEventBus.dispatch(
                        TalraTroMemberLoyaltyFirebaseEvent(
                            "loyalty_refresh_user : TS_active",
                            "loyalty_refresh_TS_active"
                        )
                    )
                tsAsStatus.equals("E", true) ->
                    analyticsEventBus.dispatch(
                        TalraTroMemberLoyaltyFirebaseEvent(
                            "loyalty_refresh_user : TS_expired",
                            "loyalty_refresh_TS_expired"
                        )
                    )
                else ->
                    analyticsEventBus.dispatch(
                        TalraTroMemberLoyaltyFirebaseEvent(
                            "loyalty_refresh_user : TS_empty",
                            "loyalty_refresh_TS_empty"
                        )
                    )
            }
            bankMember -> when {
                tsAsStatus.equals("A", true) ->
                    analyticsEventBus.dispatch(
                        TalraTroMemberBankRefreshFirebaseEvent(
                            "bank_refresh_user : TS_active",
                            "bank_refresh_TS_active"
                        )
                    )
                tsAsStatus.equals("E", true) ->
                    analyticsEventBus.dispatch(
                        TalraTroMemberBankRefreshFirebaseEvent(
                            "bank_refresh_user : TS_expired",
                            "bank_refresh_TS_expired"
                        )
                    )
                else ->
                    analyticsEventBus.dispatch(
                        TalraTroMemberBankRefreshFirebaseEvent(
                            "bank_refresh_user : TS_empty",
                            "bank_refresh_TS_empty"
                        )
                    )
            }
        }
    }

    /**
     * Stores false under coach_mark_rewards followed by the user id, so the flag is per user; for
     * user id 42 the key is coach_mark_rewards42. apply writes in the background, but later reads
     * see the new value at once.
     */
    override suspend fun markCTMoneyTutorialComplete() {
        val userId = fetchUserId()
        cttUserSettings.preferences.edit()
            .putBoolean("coach_mark_rewards" + userId, false)
            .apply()
    }

    /**
     * A missing key yields true, so each user id sees the coach mark until
     * markCTMoneyTutorialComplete stores false for it.
     */
    override suspend fun shouldShowCoachMarkOnRewards(): Boolean {
        // get the user id of the login
        val userId = fetchUserId()
        return cttUserSettings.preferences.getBoolean("coach_mark_rewards" + userId, true)
    }

    /**
     * The caller chooses both bundle keys and the balance is passed as its toString text. A fixed
     * rewardsCardFragment extra set to RewardCard goes along to barScannerFragment.
     */
    override fun openBarcodeScanner(
        navigator: NavController,
        cardNumberKey: String,
        cardBalanceKey: String,
        card: LoyaltyCard,
    ) {
        analyticsEventBus.dispatch(
            TriangleRewardEvent("triangle_reward_barcode_scanner_tap")
        )
        val bundle = Bundle()
        bundle.putString(cardNumberKey, card.number)
        bundle.putString(cardBalanceKey, card.balance.toString())
        bundle.putString(
            "rewardsCardFragment",
            "RewardCard"
        )
        navigator.navigate(R.id.barScannerFragment, bundle)
    }

    // reads the user id from the credentials storage
    suspend fun fetchUserId() = suspendCancellableCoroutine<String> { continuation ->
        val forTriangleSalesLogin = cttUserSettings.isTriangleLogin()
        // isTriangleLogin decides whether the triangle or the bank user id is read from storage.
        val userIdType = if (forTriangleSalesLogin) UserIdType.TRIANGLE_USER_ID else UserIdType.BANK_USER_ID
        // The coroutine stays suspended until the store calls UserIdCallback.onResult, which
        // resumes it with the credential's userId; cancelling the caller ends the wait instead.
        credentialsStorage.readSecretAsync(userIdType, UserIdCallback<UserIdCredential>(continuation))
    }

}
