/*
 * Runs as a prioritized startup task that syncs install state, push opt-in and logged-in identity
 * to Braze and the Tracker. execute records first launch or the upgrade flag in shared
 * preferences, pushes the push opt-in attribute, and registers an AccountUpdateListener on the
 * account state LiveData. updateUserIdentity writes ids into the session cache, links them in
 * Tracker and dispatches login events. Behind a feature flag, it also switches the Braze user and
 * mirrors loyalty and login attributes into both preferences and Braze. getLoyaltyCardPair turns
 * an account's loyalty card into a version and status pair.
 */
package app.account

import analytics.events2.UserLoggedInEvent
import analytics.events2.UserLoggedInStatusEvent
import analytics2.AnalyticsEventBus
import analytics2.TrackedEventNames
import android.content.SharedPreferences
import android.util.Pair
import app.analytics.events2.BrazeAttributeTracker
import app.braze.BrazeAttributeKeys
import app.gigya.GigyaClient
import app.bootstrap.AppSettings
import notifications.NotificationManager as NotificationManager2
import account.LoginLevel
import app.prefs.AppPreferences
import app.prefs.LoginType
import app.storage.ApplicationSettings
import ca.renlerix.app.SharedPreferencesHelper
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.analytics.event.dratabex.TriangleAppLaunchEvent
import ca.renlerix.retail.common.data.networking.CtcCookieManager
import ca.renlerix.retail.common.domain.model.Account
import com.braze.Braze
import com.kochava.tracker.Tracker
import tasks.PrioritizedTask

class BrazeUserSync(
    val eventBus: AnalyticsEventBus,
    val sessionManager: AppPreferences,
    val accountRepository: AccountRepositoryImpl,
    val preferences: ApplicationSettings,
    val appVersion: String,
    @JvmField val networking: CtcCookieManager,
    @JvmField val brazeHelper: BrazeAttributeTracker,
    val pushSettings: NotificationManager2,
    @JvmField val coroutineScope: GigyaClient,
    @JvmField val featureFlags: AppSettings
) : PrioritizedTask {

    /**
     * Returns a fixed priority of 5 for this PrioritizedTask.
     */
    override fun priority(): Int {
        return 5
    }

    override fun execute() {
        //Upgrade existing Android users to Braze User
        val isFirstLaunch = preferences.preferences.getBoolean("ca.renlerix.retail.prefs_first_app_launched", false)
        val sharedPreferences: SharedPreferences = preferences.preferences
        val brazeTracker = brazeHelper
        // A missing first-launch flag means a fresh install: the launch event fires once, the flag
        // is set, and the user is recorded as not upgraded. An install that already has the flag
        // but no upgradedToBrazeUser value is recorded as upgraded. Both values go to preferences
        // and to Braze, so later runs skip this whole block.
        if (!isFirstLaunch) {
            eventBus.dispatch(TriangleAppLaunchEvent())
            preferences.preferences.edit().putBoolean("ca.renlerix.retail.prefs_first_app_launched", true).apply()
            SharedPreferencesHelper.putString(sharedPreferences, "upgradedToBrazeUser", false.toString())
            brazeTracker.brazeUser.setCustomAttribute(false, "upgradedToBrazeUser")
        } else if (preferences.preferences.getString("upgradedToBrazeUser", null) == null) {
            SharedPreferencesHelper.putString(sharedPreferences, "upgradedToBrazeUser", true.toString())
            brazeTracker.brazeUser.setCustomAttribute(true, "upgradedToBrazeUser")
        }

        // The opt-in is read again on every execute, so the Braze attribute always reflects the
        // current value at launch.
        val isPushOptIn = pushSettings.isPushEnabled()
        brazeTracker.setCustomUserAttributes(mapOf("push_notification_opt_in" to isPushOptIn))
        // observeForever takes no lifecycle owner, so the listener stays registered until it is
        // removed explicitly.
        accountRepository.accountState.observeForever(AccountUpdateListener(this))
    }

    /**
     * The string "00000" in either id argument is treated as an absent id by every check below.
     */
    fun updateUserIdentity(epsilonId: String, sfcc: String, account: Account?) {

        val cache = sessionManager.cache
        cache["gigya_uid"] = sfcc
        cache["epsilon_id"] = epsilonId
        // Any landing login method other than TRIANGLE_LOGIN is stored as Bank.
        cache["loggedin_type"] = when (sessionManager.getLandingLoginMethod()) {
            LoginType.TRIANGLE_LOGIN.name -> "Loyalty"
            else -> "Bank"
        }

        // Each id is linked in Tracker only when it is not "00000", so one id can be linked
        // without the other.
        if (sfcc != "00000" || epsilonId != "00000") {
            if (sfcc != "00000") Tracker.getInstance().registerIdentityLink("user_id", sfcc)
            if (epsilonId != "00000") Tracker.getInstance().registerIdentityLink("epsilon_id", epsilonId)
        }

        eventBus.dispatch(UserLoggedInEvent(epsilonId, sfcc))
        // A null account counts as logged out, as does LoginLevel.NOT_LOGGED.
        val loggedIn = account != null && account.loginStatus != LoginLevel.NOT_LOGGED
        eventBus.dispatch(UserLoggedInStatusEvent(loggedIn))

        if (preferences.featureFlags.isEnabled("featureFlagTriangleBraze_Android")) {

            val brazePair = HashMap<String, String>()
            // Three cases follow: an epsilon id gives loyalty_user T and logged_in T; only an sfcc
            // id gives F and T; neither gives F and F.
            val isLoggedOut = "00000" == epsilonId
            val boolean = BrazeAttributeKeys.booleanKeys
            val brazeTracker = brazeHelper
            if (!isLoggedOut) {
                val user = brazeTracker.brazeUser
                val store = brazeTracker.brazeUser
                // Comparing against Braze's current user id means changeUser and the attribute
                // migration run only when the identity changes, not on every call.
                var alias = Braze.getInstance(store.context).currentUser?.userId
                if (epsilonId != "00000" && epsilonId != alias) {
                    alias = epsilonId
                    Braze.getInstance(store.context).changeUser(alias)
                    user.setCustomAttribute(sfcc, "gigya_uid")
                    if (sfcc.isNotEmpty()) Braze.getInstance(user.context).currentUser?.addAlias(sfcc, "gigya_uid")

                    //Upgrade existing non-Braze Android users
                    val migratedPreferences = HashMap<String, Any>()
                    // Boolean keys are read with false as the default and others as strings with
                    // "" as the default, so every listed key is sent even if it was never saved.
                    for (it in TrackedEventNames.storeAttributeKeys) {
                        if (boolean.contains(it)) migratedPreferences[it] = store.preferences.getBoolean(it, false)
                        else migratedPreferences[it] = store.preferences.getString(it, "") ?: ""
                    }

                    for ((key, value) in migratedPreferences) {
                        store.setCustomAttribute(value, key)
                    }
                }
                brazePair["loyalty_user"] = "T"
                brazePair["logged_in"] = "T"
            } else if ("00000" != sfcc) {
                brazeTracker.brazeUser.setCustomAttribute(sfcc, "gigya_uid")
                brazePair["loyalty_user"] = "F"
                brazePair["logged_in"] = "T"
            } else {
                brazePair["loyalty_user"] = "F"
                brazePair["logged_in"] = "F"
            }
            val user = brazeTracker.brazeUser
            // Only keys listed in loyaltyAttributeKeys are written. For boolean keys the strings
            // are converted: "T", "t" or "true" gives true, so "F" gives false. Each value is
            // stored in preferences and sent to Braze.
            for ((key, value) in brazePair) {
                if (TrackedEventNames.loyaltyAttributeKeys.contains(key)) {
                    if (boolean.contains(key)) {
                        val booleanValue = value.equals("T", ignoreCase = true) || value == "true"
                        user.preferences.edit().putBoolean(key, booleanValue).apply()
                        user.setCustomAttribute(booleanValue, key)
                    } else {
                        user.preferences.edit().putString(key, value).apply()
                        user.setCustomAttribute(value, key)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getLoyaltyCardPair(account: Account?): Pair<String?, String?> {
            account?.loyaltyCard?.let {
                val status = it.tsSubscriptionStatus
                val talraTroMerge = it.tsSubscriptionVersion
                //handle active and expired, set the mergeVersion value for both
                if ("A".equals(status, ignoreCase = true)) {
                    return Pair(talraTroMerge, "A")
                } else if ("E".equals(status, ignoreCase = true)) {
                    return Pair(talraTroMerge, "E")
                }
            }
            //Any other case gets null values for both
            return Pair(null, null)
        }
    }
}
