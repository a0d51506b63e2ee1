/*
 * Hosts the app's navigation graph and decides, at creation, on each deeplink, on each
 * push-notification intent and after each sign-in result, whether the user goes to the landing
 * page, a sign-in screen, AuthorizationActivity or the home tabs. Routing reads
 * mainViewModel.onboardingState by enum name, the account's login level and static flags on
 * DateFormatUtils, which carry state between deeplink handling, login results and
 * openHomeWithTabs. AuthorizationActivity is launched under request code 10 for registration, 11
 * for triangle login, 12 for bank login and 13 for join-now, and onActivityResult chooses the next
 * step from the returned intent's type. onCreate must set binding, mainViewModel and navController
 * before any routing runs, because every routing method uses them. The notification receiver, the
 * feedback manager's references and the in-app message manager are set up in onCreate and onResume
 * and released in onDestroy.
 */
package ca.renlerix.app

import account.LoginLevel
import account.AccountCategory
import analytics.LoginTimestamp
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import app.bank.repository.BankAccountRepository
import app.util.date.DateFormatUtils
import app.signin.ui.SignInFragmentArgs
import ca.renlerix.app.notification.TriangleBroadcastReceiver
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.common.data.networking.model.OtpNavigationEvents
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog
import ca.renlerix.retail.common.presentation.widget.WindowInsetsFrameLayout
import ca.renlerix.retail.common.widget.OfflineModeTriangleWidget
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.lanvotro.instrument.LanvoTro
import app.inappmessage.InAppMessageHandler
import app.connectivity.InjectorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.home.HomeBinding
import app.ui.screens.ContentWidgetBinding
import livedata.ext.LiveDataCombiner
import app.util2.LocaleHelper
import app.prefs.LoginType
import app.navigation.logging.LoggingNavController
import product.ProductCode
import registration.Origin
import sessioncookie.SessionCookieHolder
import sessioncookie.SessionCookieListener
import androidx.viewbinding.ViewBindings
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * binding, mainViewModel and navController are lateinit and first set in onCreate, so calling a
 * routing method before onCreate throws UninitializedPropertyAccessException.
 */
@Instrumented
class TriangleMainActivity : BaseFragmentActivity() {
    /**
     * Built by hand in onCreate from views looked up by id, not by a generated inflate call.
     */
    lateinit var binding: HomeBinding
    /**
     * Created in onCreate, registered on every onResume and unregistered in onDestroy.
     */
    var notificationReceiver: TriangleBroadcastReceiver? = null
    /**
     * Holds the single push-notification action that onResume registers the receiver for.
     */
    var receiverFilter: IntentFilter? = null
    /**
     * Set to true only when onCreate starts a triangle login for an account below LOGGED, and
     * cleared in onNewIntent. While it is true, navigateByLoginState and handleDeeplink do not
     * launch a second triangle login on top of that one.
     */
    var authPending = false
    /**
     * onCreate uses this factory when it is set and otherwise falls back to the activity's default
     * view model factory.
     */
    var viewModelFactory: InjectorFactory? = null
    /**
     * Dereferenced with !! in openLoyaltyDashboard, openHomeWithTabs and onCreate, so it must be
     * assigned before onCreate reaches the feedback listener step. onDestroy catches the failure
     * when it is null.
     */
    var feedbackManager: FeedbackTriangleApp? = null
    /**
     * The same instance is returned after a configuration change, because onCreate takes it from
     * this activity's ViewModelStore.
     */
    lateinit var mainViewModel: AccountViewModel
    /**
     * Cast from the nav host's controller in onCreate, so a nav host that supplies any other
     * controller type fails there with ClassCastException.
     */
    lateinit var navController: LoggingNavController

    /**
     * Both flags start false; onCreate observes combinedState with MainActivityVisibilityObserver,
     * and isRefreshingState is also joined with the network state for the offline widget.
     */
    @JvmField val isReadyState = LiveDataCombiner.ofValue(false)
    val isRefreshingState = LiveDataCombiner.ofValue(false)
    val combinedState =
        LiveDataCombiner.combineTwo(isReadyState, isRefreshingState, EitherFlagCombiner())
    /**
     * Attached to mainViewModel.networkLiveData in onCreate.
     */
    val viewStateObserver = ConnectivityEventObserver(this)

    // when set, the next updateBottomNav call keeps the current menu
    var skipMenuUpdate: Boolean? = false

    /**
     * Reads the "deeplink" string extra, stores it as a Uri in the companion deepLinkUri and
     * routes it. When the extra is absent, nothing happens and deepLinkUri keeps its previous
     * value.
     */
    fun consumeDeeplink() {
        intent.getStringExtra("deeplink")?.let {
            deepLinkUri = Uri.parse(it)
            // Replacing the intent with an empty one drops the extra, so a later consumeDeeplink
            // call, or a recreation that reads getIntent, does not route the same link again.
            intent = Intent()
            // deepLinkUri was set from this extra on the line above, so it is not null here.
            handleDeeplink(deepLinkUri!!)
        }
    }

    /**
     * Routes by the stored login type, compared by enum name. Used as the fallback for unknown
     * deeplinks.
     */
    fun navigateByLoginState() {
        // Matches on the enum name as a string, so any onboarding state other than these two falls
        // to the sign-in fragment branch.
        when (mainViewModel.onboardingState.name) {
            LoginType.BANK_LOGIN.name -> {
                // When the recorded login status is neither OMP nor OMR, a logged-in bank account
                // opens home on the bank graph. A NOT_LOGGED account starts bank login only when
                // retryBankLogin is set.
                if (
                    DateFormatUtils.loginStatus != ProductCode.OMP &&
                    DateFormatUtils.loginStatus != ProductCode.OMR
                ) {
                    // Identity comparison; for an enum constant it gives the same result as !=.
                    if (mainViewModel.loginType !== ProductCode.NOT_LOGGED) {
                        openHomeWithTabs(true, deepLinkUri)
                    } else if (DateFormatUtils.retryBankLogin) {
                        // retryBankLogin is set by onActivityResult after a cancelled login when
                        // stayOnLoginCancel was set. Clearing it before the launch means the
                        // cancel permits one retry and the next fallback does not relaunch bank
                        // login again.
                        DateFormatUtils.retryBankLogin = false
                        startBankLogin()
                    }
                } else if (
                    DateFormatUtils.loginStatus == ProductCode.OMP ||
                    DateFormatUtils.loginStatus == ProductCode.OMR
                ) {
                    // OMP and OMR statuses go straight to the scan card destination instead of
                    // home.
                    NavigationController.navigate(navController, R.id.eliteScanCarFragment, null, null, null)
                } else if (mainViewModel.loginType !== ProductCode.NOT_LOGGED) {
                    openHomeWithTabs(true, deepLinkUri)
                } else if (DateFormatUtils.retryBankLogin) {
                    DateFormatUtils.retryBankLogin = false
                    startBankLogin()
                }
            }

            LoginType.TRIANGLE_LOGIN.name -> {
                // Three levels: TRIANGLE_LOGGED opens home, LOGGED (no card linked) goes to the card options,
                // anything lower starts login unless one is already pending.
                if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                    // Passing false makes openHomeWithTabs inflate nav_graph_gp instead of the
                    // bank graph.
                    openHomeWithTabs(false, deepLinkUri)
                } else if (mainViewModel.accountInfo.isAtLeast(LoginLevel.LOGGED)) {
                    // An account at LOGGED but below TRIANGLE_LOGGED is sent to the standard
                    // sign-in fragment instead of a new login.
                    NavigationController.navigate(
                        navController,
                        R.id.standardSignInFragment,
                        null,
                        null,
                        null,
                    )
                } else if (!authPending) {
                    startTriangleLogin()
                }
            }

            else -> {
                // Covers every onboarding state other than BANK_LOGIN and TRIANGLE_LOGIN,
                // including the landing states.
                NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
            }
        }
    }

    /**
     * Records TRIANGLE_LOGIN as the landing login method before launching, so the stored
     * preference matches the flow whose result returns under request code 11.
     */
    fun startTriangleLogin() {
        mainViewModel.preferences.setLandingLoginMethod(
            LoginType.TRIANGLE_LOGIN.name
        )
        val intent =
            Intent(
                this,
                AuthorizationActivity::class.java
            )
        intent.putExtra(
            "isRegistration",
            false
        )
        // Request code 11 routes the result to the triangle-login branch of onActivityResult,
        // which reads the returned intent's type.
        startActivityForResult(intent, 11)
    }

    /**
     * Records BANK_LOGIN as the landing login method and launches AuthorizationActivity with
     * isBankLogin set; its result comes back under request code 12.
     */
    fun startBankLogin() {
        mainViewModel.preferences.setLandingLoginMethod(
            LoginType.BANK_LOGIN.name
        )
        val intent =
            Intent(
                this,
                AuthorizationActivity::class.java
            )
        // With CLEAR_TOP and SINGLE_TOP, an AuthorizationActivity already in the task is brought
        // forward and handed the intent instead of a second copy being stacked.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra(
            "isBankLogin",
            true
        )
        // Request code 12 is handled by the bank branch of onActivityResult, which opens home on
        // the bank graph for a DASHBOARD result.
        startActivityForResult(intent, 12)
    }

    /**
     * The sign-in that a first start shows in this activity's nav host hands its result here: a triangle login, as
     * startTriangleLogin records it, whose result is routed as AuthorizationActivity's under request code 11.
     */
    fun onSignInResult(data: Intent) {
        mainViewModel.preferences.setLandingLoginMethod(LoginType.TRIANGLE_LOGIN.name)
        // Reuses the request-code-11 branch, so data must carry a non-null type, or the !! there
        // throws. For example, a data type of "DASHBOARD" sets loginStatus, tracks the loyalty
        // login and opens home on nav_graph_gp.
        onActivityResult(11, Activity.RESULT_OK, data)
    }

    /**
     * With hide true, the bar is set to GONE at once with no animation, and skipMenuUpdate is left
     * unchanged. Otherwise the menu is rebuilt for the current account unless skipMenuUpdate is
     * set, and the bar is faded in.
     */
    fun updateBottomNav(hide: Boolean) {
        val menuRes: Int
        if (hide) {
            binding.bottomNavigation.visibility = View.GONE
            return
        }
        // Throws when skipMenuUpdate is null. A true value is consumed once: it is reset to false
        // and the current menu is kept, but the bar is still shown below.
        if (skipMenuUpdate!!) {
            skipMenuUpdate = false
        } else {
            // The login type is read from the current account for each comparison; OMP or OMR
            // selects the bank menu, and any other type selects scancard_menu.
            if (
                BankAccountRepository.getLoginType(mainViewModel.bankAccountRepository.getAccount()) == ProductCode.OMP ||
                BankAccountRepository.getLoginType(mainViewModel.bankAccountRepository.getAccount()) == ProductCode.OMR
            ) {
                menuRes = R.menu.scancard_menu_bank
                // Inflating adds items to the existing menu, so clearing first keeps items from
                // the previous menu from being added to.
                binding.bottomNavigation.menu.clear()
                binding.bottomNavigation.inflateMenu(menuRes)
            } else {
                menuRes = R.menu.scancard_menu
                binding.bottomNavigation.menu.clear()
                binding.bottomNavigation.inflateMenu(menuRes)
                // The talraTroFragment item is hidden only for CTT accounts and shown for
                // every other non-bank type.
                if (
                    BankAccountRepository.getLoginType(mainViewModel.bankAccountRepository.getAccount()) ==
                    ProductCode.CTT
                ) {
                    // findItem returns null when scancard_menu lacks talraTroFragment, so that
                    // menu must contain this item.
                    binding.bottomNavigation.menu.findItem(R.id.talraTroFragment).isVisible =
                        false
                } else {
                    binding.bottomNavigation.menu.findItem(R.id.talraTroFragment).isVisible =
                        true
                }
            }
        }
        // VISIBLE is set when the animation starts, so a bar left at a lower alpha fades up to
        // full alpha. A bar already at alpha 1 simply appears.
        binding.bottomNavigation.animate()
            .alpha(1f)
            .withStartAction {
                binding.bottomNavigation.visibility = View.VISIBLE
            }
            .start()
    }

    /**
     * Unlike the login starters, records no landing login method and sets no flags; its result
     * returns under request code 10.
     */
    fun startRegistration() {
        val intent =
            Intent(
                this,
                AuthorizationActivity::class.java
            )
        intent.putExtra(
            "isRegistration",
            true
        )
        // The request-code-10 branch handles only the SignIn, DASHBOARD and BANK_LOGIN types and
        // ignores any other type.
        startActivityForResult(intent, 10)
    }

    /**
     * Runs the dashboard steps shared with the DASHBOARD results: starts a feedback timer, records
     * the account's login type, tracks the loyalty login and opens home on the non-bank graph with
     * the bottom bar shown.
     */
    fun openLoyaltyDashboard() {
        val feedback = feedbackManager!!
        // The job is stored on the feedback manager; openHomeWithTabs, called below, cancels it
        // and stores a fresh one.
        feedback.sessionJob =
            CoroutineScope(feedback.scopeContext).launch { feedback.startFeedbackTimer() }
        // loginStatus is read later by navigateByLoginState, by the swap and weekly-offer
        // deeplinks and by the bank-account checks, so it is set before home opens.
        DateFormatUtils.loginStatus =
            BankAccountRepository.getLoginType(mainViewModel.bankAccountRepository.getAccount())
        mainViewModel.trackLoyaltyEvent(LoginTimestamp.LOYALTY_LOGIN_TS)
        openHomeWithTabs(false, deepLinkUri)
        // Rebuilds the bottom menu for the account type just recorded and fades the bar in.
        updateBottomNav(false)
    }

    /**
     * Clears the current graph, inflates nav_graph when isLoggedInBank is true and nav_graph_gp
     * otherwise, then navigates to eliteHomeFragment with every DateFormatUtils open* flag in the
     * arguments. The deepLinkUri parameter shadows the companion field of the same name.
     */
    fun openHomeWithTabs(
        isLoggedInBank: Boolean,
        deepLinkUri: Uri?,
    ) {
        val feedback = feedbackManager!!
        // Cancels the previous session job, if any, before launching a new one, so each call
        // restarts the feedback timer instead of adding a second timer.
        feedback.sessionJob?.cancel(null)
        feedback.sessionJob =
            CoroutineScope(feedback.scopeContext).launch { feedback.startFeedbackTimer() }
        // Each open* flag is copied as it stands; nothing here resets them. For example, after an
        // "inbox" deeplink, isOpenMessageTab is true in this bundle and in every later call.
        val bundle = Bundle()
        bundle.putBoolean(
            "isOpenRewardsCard",
            DateFormatUtils.openRewardsCard
        )
        bundle.putBoolean(
            "isOpenOfferCard",
            DateFormatUtils.openOfferCard
        )
        bundle.putBoolean(
            "isOpenSwapOfferCard",
            DateFormatUtils.openSwapOfferCard
        )
        bundle.putBoolean(
            "isOpenMasterCard",
            DateFormatUtils.openMasterCard
        )
        bundle.putBoolean(
            "isOpenAccountTab",
            DateFormatUtils.openAccountTab
        )
        bundle.putBoolean(
            "isOpenBenefitsTab",
            DateFormatUtils.openBenefitsTab
        )
        bundle.putBoolean(
            "isOpenMessageTab",
            DateFormatUtils.openMessageTab
        )
        bundle.putBoolean(
            "isOpenTalraTroTab",
            DateFormatUtils.openTalraTroTab
        )
        bundle.putBoolean(
            "isOpenGoogleWallet",
            DateFormatUtils.openGoogleWallet
        )
        bundle.putBoolean(
            "isOpenScanCard",
            DateFormatUtils.openScanCard
        )
        bundle.putBoolean(
            "isOpenNotifyMeTab",
            DateFormatUtils.openNotifyMeTab
        )
        bundle.putBoolean(
            "isOpenContactInfoTab",
            DateFormatUtils.openContactInfoTab
        )
        bundle.putBoolean(
            "isOpenFlyers",
            DateFormatUtils.openFlyers
        )
        // The link is passed as a string and only when present, so the key is absent, not null,
        // when no link has been consumed.
        if (deepLinkUri != null) {
            bundle.putString(
                "deepLinkUri",
                deepLinkUri.toString()
            )
        }
        // empty the current graph before replacing it
        val destinations = navController.graph.iterator()
        while (destinations.hasNext()) {
            destinations.next()
            destinations.remove()
        }
        // For example, a DASHBOARD result for request code 12 passes true and gets nav_graph; a
        // loyalty login passes false and gets nav_graph_gp.
        if (isLoggedInBank) {
            navController.setGraph(navController.navInflater.inflate(R.xml.nav_graph), null)
        } else {
            navController.setGraph(navController.navInflater.inflate(R.xml.nav_graph_gp), null)
        }
        // popUpTo eliteHomeFragment with inclusive false pops any entries above an existing home
        // entry and keeps that entry.
        NavigationController.navigate(
            navController,
            R.id.eliteHomeFragment,
            bundle,
            NavOptions.Builder()
                .setPopUpTo(R.id.eliteHomeFragment, false)
                .build(),
            null
        )
        // After the navigate call, the current entry is the home destination just opened. Its
        // "IN_APP_DEEPLINK" saved-state value is observed for as long as this activity's lifecycle
        // allows, and each call attaches a new observer to the new entry.
        val navBackStackEntry = navController.currentBackStackEntry
        if (navBackStackEntry != null) {
            navBackStackEntry.savedStateHandle
                .getLiveData<String>(
                    "IN_APP_DEEPLINK"
                )
                .observe(
                    this,
                    DeepLinkUriObserver(this)
                )
        }
    }

    /**
     * A URI with no path segment is routed by navigateByLoginState, like an unknown one.
     * Most cases set an open* flag for openHomeWithTabs. They clear
     * retryBankLogin, then either open home or start the login that fits the stored type. The flag
     * stays set, so the tab still opens once login finishes.
     */
    fun handleDeeplink(uri: Uri) {
        // An empty path yields null here, which reaches the else branch.
        when (uri.pathSegments.firstOrNull()) {
            "accounts", "settings.html" -> {
                // For BANK_LOGIN, a NOT_LOGGED account starts bank login and any other account
                // opens home on the bank graph. For TRIANGLE_LOGIN, a TRIANGLE_LOGGED account
                // opens home on nav_graph_gp. Any other state marks the sign-in as coming from a
                // deeplink and opens the sign-in fragment.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openAccountTab = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    // The deeplink marker is recorded on the view model before the generic sign-in
                    // fragment opens.
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "mastercard", "compare-credit-cards.html", "credit-cards.html" -> {
                // Same routing as the accounts link; only the flag differs, here openMasterCard.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openMasterCard = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "open-wallet" -> {
                // For TRIANGLE_LOGIN this link starts bank login regardless of the account level
                // or authPending, unlike the tab links that check TRIANGLE_LOGGED first.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openGoogleWallet = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    // Triangle accounts are sent through bank login for the wallet link.
                    startBankLogin()
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "swap.html", "offerswap" -> {
                // For BANK_LOGIN with a recorded status of OMP or OMR, nothing is opened: the flag
                // stays set and retryBankLogin is cleared. For example, loginStatus OMR leaves the
                // user on the current screen.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openSwapOfferCard = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (
                        DateFormatUtils.loginStatus != ProductCode.OMP &&
                        DateFormatUtils.loginStatus != ProductCode.OMR
                    ) {
                        if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                            startBankLogin()
                        } else {
                            openHomeWithTabs(true, deepLinkUri)
                        }
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "flyers" -> {
                // Same routing as the accounts link with the openFlyers flag.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openFlyers = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "flyout" -> {
                // Opens a fixed web address in whatever app handles ACTION_VIEW, with no login
                // check and no flag set. startActivity throws ActivityNotFoundException when no
                // app handles it.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("https://www.google.com")
                startActivity(intent)
            }

            "signIn", "triangle-signin.html", "connectez-vous.html" -> {
                // Sets no open* flag. BANK_LOGIN starts bank login whatever the account state, and
                // TRIANGLE_LOGIN starts triangle login unless one is pending.
                val loginType = mainViewModel.onboardingState.name
                if (loginType == LoginType.BANK_LOGIN.name) {
                    DateFormatUtils.retryBankLogin = false
                    startBankLogin()
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    // Unlike the tab links, records the sign-in request in preferences as
                    // deeplinkLoggedIn instead of calling markDeeplinkSignIn.
                    mainViewModel.preferences.deeplinkLoggedIn = true
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "scancard" -> {
                // The bank check here is isLoggedOut on the account info instead of a comparison
                // of loginType with NOT_LOGGED.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openScanCard = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.getAccountInfo().isLoggedOut()) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "register", "triangle-registration.html", "registre.html" -> {
                // Both known login types clear retryBankLogin and start registration under request
                // code 10. Any other state sets deeplinkRegistering in preferences and opens the
                // sign-in fragment.
                val loginType = mainViewModel.onboardingState.name
                if (loginType == LoginType.BANK_LOGIN.name) {
                    DateFormatUtils.retryBankLogin = false
                    startRegistration()
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    DateFormatUtils.retryBankLogin = false
                    startRegistration()
                } else {
                    mainViewModel.preferences.deeplinkRegistering = true
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "triangle-select" -> {
                // Same routing as the accounts link with the openTalraTroTab flag.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openTalraTroTab = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "contactInfo" -> {
                // Like the wallet link, a TRIANGLE_LOGIN state starts bank login whatever the
                // account level.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openContactInfoTab = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    startBankLogin()
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "inbox" -> {
                // Same routing as the accounts link with the openMessageTab flag.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openMessageTab = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "rewards", "maximize-rewards.html" -> {
                // Same routing as the accounts link with the openRewardsCard flag.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openRewardsCard = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "partners", "partners.html"
            -> {
                // Same routing as the accounts link with the openBenefitsTab flag.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openBenefitsTab = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "offersweekly", "weekly-offers.html" -> {
                // Shares the swap link's guard: a BANK_LOGIN state with OMP or OMR status opens
                // nothing and leaves openOfferCard set.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openOfferCard = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (
                        DateFormatUtils.loginStatus != ProductCode.OMP &&
                        DateFormatUtils.loginStatus != ProductCode.OMR
                    ) {
                        if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                            startBankLogin()
                        } else {
                            openHomeWithTabs(true, deepLinkUri)
                        }
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (!authPending) {
                        startTriangleLogin()
                    }
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }

            "notifyme" -> {
                // As with the wallet and contact links, a TRIANGLE_LOGIN state starts bank login
                // directly.
                val loginType = mainViewModel.onboardingState.name
                DateFormatUtils.openNotifyMeTab = true
                DateFormatUtils.retryBankLogin = false
                if (loginType == LoginType.BANK_LOGIN.name) {
                    if (mainViewModel.loginType === ProductCode.NOT_LOGGED) {
                        startBankLogin()
                    } else {
                        openHomeWithTabs(true, deepLinkUri)
                    }
                } else if (loginType == LoginType.TRIANGLE_LOGIN.name) {
                    startBankLogin()
                } else {
                    mainViewModel.markDeeplinkSignIn()
                    NavigationController.navigate(navController, R.id.signInFragment, null, null, null)
                }
            }
            else -> navigateByLoginState()
        }
    }

    /**
     * Routes results from the four AuthorizationActivity launches. On RESULT_OK, data must not be
     * null, and for codes 11 and 12 data.type must not be null either, or !! throws. Any other
     * combination of code and result is ignored after the super call.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        @Nullable data: Intent?,
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Registration result: SignIn starts triangle login, DASHBOARD opens the loyalty dashboard
        // and BANK_LOGIN starts bank login; any other type does nothing.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if ("SignIn" == data!!.type) {
                startTriangleLogin()
            } else if ("DASHBOARD" == data.type) {
                openLoyaltyDashboard()
            } else if ("BANK_LOGIN" == data.type) {
                startBankLogin()
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Triangle-login result; an unknown type falls to the last branch and starts triangle
            // login again.
            when (data!!.type!!) {
                "SignIn" -> startTriangleLogin()
                "DASHBOARD" -> {
                    // Repeats openLoyaltyDashboard's steps inline except its opening timer launch;
                    // openHomeWithTabs still starts a feedback timer.
                    DateFormatUtils.loginStatus =
                        BankAccountRepository.getLoginType(mainViewModel.bankAccountRepository.getAccount())
                    mainViewModel.trackLoyaltyEvent(LoginTimestamp.LOYALTY_LOGIN_TS)
                    openHomeWithTabs(false, deepLinkUri)
                    updateBottomNav(false)
                }
                "BANK_LOGIN" -> startBankLogin()
                "CARD_OPTIONS" ->
                    if (
                        mainViewModel.appVersionConfig.featureFlags.isEnabled(
                            "featureFlagSimplifiedRegistration_Android"
                        )
                    ) {
                        // With the simplified-registration flag enabled, card options open the
                        // registration web page with origin CardOption; otherwise they open the
                        // standard sign-in fragment.
                        NavigationController.navigate(
                            navController,
                            R.id.registrationWebPage,
                            Bundle().apply {
                                putString("origin", Origin.CardOption.name)
                            },
                            null,
                            null,
                        )
                    } else {
                        NavigationController.navigate(
                            navController,
                            R.id.standardSignInFragment,
                            null,
                            null,
                            null,
                        )
                    }
                "INBOX_MESSAGE_LIST" ->
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        // TRIANGLE_LOGGED opens the inbox and LOGGED opens standard sign-in; an
                        // account below LOGGED stays where it is.
                        NavigationController.navigate(
                            navController,
                            R.id.inboxMessageListFragment,
                            null,
                            null,
                            null,
                        )
                    } else if (mainViewModel.accountInfo.isAtLeast(LoginLevel.LOGGED)) {
                        NavigationController.navigate(
                            navController,
                            R.id.standardSignInFragment,
                            null,
                            null,
                            null,
                        )
                    }
                "TRIANGLE_SIGNUP" -> startRegistration()
                "TRIANGLE_JOIN_NOW" -> {
                    // Join-now opens registration under code 13 instead of 10, so a cancel returns
                    // to triangle login and a DASHBOARD result opens the dashboard.
                    val intent =
                        Intent(
                            this,
                            AuthorizationActivity::class.java
                        )
                    intent.putExtra(
                        "isRegistration",
                        true
                    )
                    startActivityForResult(intent, 13)
                }

                else -> startTriangleLogin()
            }
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) { // bank login
            // Bank-login result; only DASHBOARD differs from code 11, tracking BANK_LOGIN_TS and
            // opening home on the bank graph.
            when (data!!.type!!) {
                "SignIn" -> startTriangleLogin()
                "DASHBOARD" -> {
                    DateFormatUtils.loginStatus =
                        BankAccountRepository.getLoginType(mainViewModel.bankAccountRepository.getAccount())
                    // BANK_LOGIN_TS separates this event from the loyalty login tracked for code
                    // 11.
                    mainViewModel.trackLoyaltyEvent(LoginTimestamp.BANK_LOGIN_TS)
                    openHomeWithTabs(true, deepLinkUri)
                    updateBottomNav(false)
                }

                "BANK_LOGIN" -> startBankLogin()
                else -> startTriangleLogin()
            }
        } else if (
            (
                requestCode == 11 ||
                requestCode == 12
                ) &&
            resultCode == Activity.RESULT_CANCELED
        ) {
            // A cancelled login keeps the activity only when stayOnLoginCancel was set. Both stay
            // flags are then cleared and retryBankLogin is set, so the next navigateByLoginState
            // under BANK_LOGIN starts bank login once more. Without the flag, finish closes the
            // activity.
            if (DateFormatUtils.stayOnLoginCancel) {
                DateFormatUtils.stayOnLoginCancel = false
                DateFormatUtils.stayOnRegistrationCancel = false
                DateFormatUtils.retryBankLogin = true
            } else {
                finish()
            }
        } else if (requestCode == 10 && resultCode == Activity.RESULT_CANCELED) {
            // Same rule for a cancelled registration, using stayOnRegistrationCancel;
            // stayOnLoginCancel is left as it is.
            if (DateFormatUtils.stayOnRegistrationCancel) {
                DateFormatUtils.stayOnRegistrationCancel = false
                DateFormatUtils.retryBankLogin = true
            } else {
                finish()
            }
        } else if (requestCode == 13 && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled join-now returns to triangle login instead of closing the activity.
            startTriangleLogin()
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            // Join-now success opens the dashboard only for the DASHBOARD type; every other type
            // restarts triangle login.
            if ("DASHBOARD" == data!!.type) {
                openLoyaltyDashboard()
            } else {
                startTriangleLogin()
            }
        }
    }

    /**
     * Order matters: the cookie listener and locale come first, then the hand-built binding, view
     * model and nav controller, then the initial routing, widgets and receiver, and only then the
     * deeplink and feedback wiring.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The holder is static, so the cookie listener is added to LanvoTro once per process.
        // Recreating the activity does not register duplicates.
        if (SessionCookieHolder.listener == null) {
            val cookieListener = SessionCookieListener(this)
            SessionCookieHolder.listener = cookieListener
            LanvoTro.addSessionCookieOnChangeListener(cookieListener)
        }
        // The static cookie listener is registered before the base onCreate runs.
        super.onCreate(savedInstanceState)
        LocaleHelper.applyDefaultLanguage(this)
        // Inflated without a parent; the root is attached by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_triangle_main, null, false)
        // Builds the exception thrown when a required child view is missing, naming the view by
        // its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val bottomNavigation =
            ViewBindings.findChildViewById(view, R.id.bottomNavigation) as BottomNavigationView?
                ?: throw missingView(R.id.bottomNavigation)
        val offlineModeView =
            ViewBindings.findChildViewById<View>(view, R.id.offlineModeWidget)
                ?: throw missingView(R.id.offlineModeWidget)
        val offlineMode = ContentWidgetBinding(offlineModeView as OfflineModeTriangleWidget)
        val statusBarSpacer =
            ViewBindings.findChildViewById<View>(view, R.id.statusBarSpacer)
                ?: throw missingView(R.id.statusBarSpacer)
        // The coordinator and insets layouts are looked up only to check that they exist with the
        // expected types; the results are not kept.
        ViewBindings.findChildViewById(view, R.id.coordinatorLayout) as CoordinatorLayout?
            ?: throw missingView(R.id.coordinatorLayout)
        ViewBindings.findChildViewById(view, R.id.windowInsetsLayout) as WindowInsetsFrameLayout?
            ?: throw missingView(R.id.windowInsetsLayout)
        val root = view as ConstraintLayout
        binding = HomeBinding(root, bottomNavigation, offlineMode, statusBarSpacer)
        setContentView(root)
        // viewModelFactory is used when set, and the default factory otherwise.
        mainViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory ?: defaultViewModelProviderFactory)[
                AccountViewModel::class.java
            ]
        mainViewModel.attachTo(this)
        // Resetting both stay flags means a cancelled login or registration finishes this activity
        // unless something sets a flag again after this point.
        DateFormatUtils.stayOnLoginCancel = false
        DateFormatUtils.stayOnRegistrationCancel = false

        // The controller comes from the nav_host view in the layout just set, so setContentView
        // must run first.
        navController = Navigation.findNavController(this, R.id.nav_host) as LoggingNavController
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)

        // Setting this listener replaces the item-selected listener that setupWithNavController
        // installed, so tab taps go through BottomNavItemSelectedListener.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(
            BottomNavItemSelectedListener(this, navController)
        )
        // Adds scancard_menu items to whatever the bar already holds; updateBottomNav later clears
        // and re-inflates the menu for the account type.
        binding.bottomNavigation.inflateMenu(R.menu.scancard_menu)

        navController.addOnDestinationChangedListener(NavigationVisibilityListener(this))
        navController.addOnDestinationChangedListener(mainViewModel.navigationListener)
        // A null merge status counts as NONE. Only PENDING shows the merge dialog, and in that
        // case none of the initial routing below runs.
        if (
            (mainViewModel.accountRepository.account.mergeStatus ?: AccountCategory.NONE) ==
            AccountCategory.PENDING
        ) {
            // The dialog is shown through a transaction added to the back stack, with SIGN_IN as
            // the source and the current merge status as arguments.
            MergeStatusErrorDialog().apply {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                arguments =
                    Bundle().apply {
                        putSerializable(
                            "merge_status_error_source",
                            MergeStatusErrorDialog.Source.SIGN_IN
                        )
                        putSerializable(
                            "merge_status",
                            mainViewModel.accountRepository.account.mergeStatus ?: AccountCategory.NONE
                        )
                    }
                show(
                    transaction,
                    "MergeStatus"
                )
            }
        } else {
            // Initial routing by onboarding state name; a later deeplink in consumeDeeplink can
            // navigate again on top of it.
            when (mainViewModel.onboardingState.name) {
                LoginType.LANDING_PAGE.name, LoginType.LOGIN_NOTHING.name -> {
                    NavigationController.navigate(
                        navController,
                        R.id.landingFragment,
                        null,
                        null,
                        null
                    )
                }

                // If the pending-profile flag is set but no valid session exists, the flag is
                // cleared and triangle login starts. Otherwise the registration web page opens,
                // with origin PendingProfile when the flag is still set.
                LoginType.SIMPLIFIED_REGISTRATION.name -> {
                    val preferences = mainViewModel.preferences.preferences
                    if (
                        preferences.getBoolean("simplified_registration_profile_pending", false) &&
                        !mainViewModel.accountRepository.service.hasValidSession()
                    ) {
                        // commit writes synchronously, so the cleared flag is stored before the
                        // login starts.
                        preferences.edit()
                            .putBoolean("simplified_registration_profile_pending", false)
                            .commit()
                        startTriangleLogin()
                    } else {
                        NavigationController.navigate(
                            navController,
                            R.id.registrationWebPage,
                            Bundle().apply {
                                putString(
                                    "origin",
                                    if (preferences.getBoolean("simplified_registration_profile_pending", false)) {
                                        Origin.PendingProfile.name
                                    } else {
                                        ""
                                    }
                                )
                            },
                            null,
                            null
                        )
                    }
                }

                // The bank state starts bank login at once, with no check of the account's login
                // level.
                LoginType.BANK_LOGIN.name -> {
                    startBankLogin()
                }
                LoginType.TRIANGLE_LOGIN.name -> {
                    // loginStatus is recorded before the level check, so later OMP or OMR checks
                    // see this account's type.
                    DateFormatUtils.loginStatus =
                        BankAccountRepository.getLoginType(mainViewModel.bankAccountRepository.getAccount())
                    if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                        mainViewModel.trackLoyaltyEvent(LoginTimestamp.RM_LOYALTY_LOGIN_TS)
                        openHomeWithTabs(false, deepLinkUri)
                    } else if (mainViewModel.accountInfo.isAtLeast(LoginLevel.LOGGED)) {
                        NavigationController.navigate(
                            navController,
                            R.id.standardSignInFragment,
                            null,
                            null,
                            null
                        )
                    } else {
                        // Marks the login started here, so consumeDeeplink, which runs below, does
                        // not start a second triangle login.
                        authPending = true
                        startTriangleLogin()
                    }
                }
                // Sign-up state opens registration under request code 10.
                LoginType.TRIANGLE_SIGN_UP.name -> {
                    startRegistration()
                }
                else -> {
                    NavigationController.navigate(
                        navController,
                        R.id.signInFragment,
                        null,
                        null,
                        null
                    )
                }
            }
        }

        // networkLiveData must already be set on the view model, or !! throws.
        val triangleData =
            LiveDataCombiner.combineTwo(
                mainViewModel.networkLiveData!!,
                isRefreshingState,
                EitherFlagCombiner()
            )
        // The combined value is cast unchecked to LiveData of Boolean for the offline widget.
        @Suppress("UNCHECKED_CAST")
        binding.contentBinding.triangleWidget.setup(triangleData as LiveData<Boolean>)
        val triangleWidgetObserver =
            MainActivityVisibilityObserver(
                this
            )
        combinedState.observe(this, triangleWidgetObserver)
        // Only created here; registration waits for onResume.
        notificationReceiver = TriangleBroadcastReceiver()
        receiverFilter =
            IntentFilter().also { intentFilter ->
                intentFilter.addAction("ca.renlerix.FIREBASE_PUSH_NOTIFICATION")
            }

        // Runs after the initial routing and after authPending is set, so a link navigates on top
        // of the start screen and respects a pending login.
        consumeDeeplink()

        // move the feedback destination listener onto this activity's nav controller
        val feedback = feedbackManager!!
        // The nav controller behind navHostRef is held weakly; the listener is removed from it if
        // it is still alive, then both references point to this activity and controller.
        val feedbackDestinationListener = feedback.destinationListener
        feedback.navHostRef.get()?.removeOnDestinationChangedListener(feedbackDestinationListener)
        feedback.activityRef = WeakReference(this)
        feedback.navHostRef = WeakReference(navController)
        navController.addOnDestinationChangedListener(feedbackDestinationListener)

        // The observer's lifecycle is this activity, so it stops with onDestroy.
        mainViewModel.networkLiveData!!.observe(this, viewStateObserver)

        // In-app messages are set up only when the feature flag is enabled; onDestroy unregisters
        // the manager whether or not it was registered here.
        if (
            mainViewModel
            .appVersionConfig.featureFlags.isEnabled("featureFlagTriangleInapp_Android")
        ) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
            // The first argument is true when the onboarding state name equals TRIANGLE_SIGN_UP,
            // compared ignoring case.
            val handler =
                InAppMessageHandler(
                    mainViewModel.onboardingState.name.equals(
                        LoginType.TRIANGLE_SIGN_UP.name,
                        ignoreCase = true
                    ),
                    ActionCallback(this, 0),
                    InAppMessageFlagClearer(this),
                    InAppMessageDismissedAction(this)
                )
            // Installs the handler's listener as the manager's custom listener.
            BrazeInAppMessageManager.getInstance()
                .setCustomInAppMessageManagerListener(handler.InAppMessageListener())
        }
        mainViewModel.registrationStatus.observe(
            this,
            ForceUpdatePromptObserver(
                this
            )
        )
        // OTP navigation events come from a shared object, but the observer stops with this
        // activity's lifecycle.
        OtpNavigationEvents.navigationEvents.observe(
            this,
            OtpStateObserver(
                this
            )
        )
    }

    /**
     * The try block covers a null feedbackManager as well as failures while detaching, and prints
     * them instead of stopping teardown. It cancels the collect job, detaches the destination
     * listener and clears both weak references.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            feedbackManager!!.collectJob?.cancel(null)
            val feedback = feedbackManager!!
            feedback.navHostRef.get()?.removeOnDestinationChangedListener(feedback.destinationListener)
            feedback.activityRef.clear()
            feedback.navHostRef.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pairs with the registration in onResume.
        unregisterReceiver(notificationReceiver)
        // Hides any message on screen before unregistering this activity from the in-app message
        // manager.
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before consumeDeeplink, which reads the "deeplink" extra from
        // getIntent.
        setIntent(intent)
        // A new intent releases the pending-login guard, so a deeplink may start triangle login
        // again.
        authPending = false
        consumeDeeplink()

        // A null action skips this block; the push action is compared ignoring case.
        if (
            intent.action != null &&
            intent.action.equals(
                "ca.renlerix.FIREBASE_PUSH_NOTIFICATION",
                ignoreCase = true
            )
        ) {
            // The login type is consulted only after both level checks fail.
            val loginType = mainViewModel.onboardingState.name
            // TRIANGLE_LOGGED opens the inbox list and LOGGED opens standard sign-in.
            if (mainViewModel.accountInfo.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
                NavigationController.navigate(
                    navController,
                    R.id.inboxMessageListFragment,
                    null,
                    null,
                    null,
                )
            } else if (mainViewModel.accountInfo.isAtLeast(LoginLevel.LOGGED)) {
                NavigationController.navigate(
                    navController,
                    R.id.standardSignInFragment,
                    null,
                    null,
                    null,
                )
            } else if (loginType.equals(LoginType.BANK_LOGIN.name)) {
                // The scan card takes the member's card as the Scan card tab hands it.
                NavigationController.navigate(navController, R.id.eliteScanCarFragment,
                    BottomNavItemSelectedListener(this, navController).tabArguments(R.id.eliteScanCarFragment), null, null)
            } else if (loginType.equals(LoginType.TRIANGLE_LOGIN.name)) {
                // The notification marker goes through SignInFragmentArgs so AuthorizationActivity
                // receives it as a sign-in argument bundle.
                val map = HashMap<String, Any>()
                map["for_triangle_notification"] = true
                val extras =
                    SignInFragmentArgs(map)
                        .createBundle()
                val intent =
                    Intent(
                        this,
                        AuthorizationActivity::class.java
                    )
                intent.putExtras(extras)
                // Request code 11 sends the result through the triangle-login branch of
                // onActivityResult.
                this.startActivityForResult(intent, 11)
            }
        }
    }

    /**
     * Registers the receiver on every resume. From Android 13, RECEIVER_NOT_EXPORTED keeps other
     * apps from delivering broadcasts to it.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, receiverFilter)
        } else {
            registerReceiver(notificationReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED)
        }
        // From Android 11, the insets controller requests the light status bar appearance, which
        // draws dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or 8192
            window.statusBarColor = -1
        }
        // The status bar color set next takes effect only while the window draws its own system
        // bar backgrounds and the bar is not translucent. This color replaces the one set on older
        // versions above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(
                this,
                R.color.colorPrimaryHollow
            )
    }

    /**
     * The remote config fetch runs on each start until the "firebaseFetchStatus" preference is
     * true; the completion listener receives the view model.
     */
    override fun onStart() {
        super.onStart()
        // Local copy shadowing the lateinit property.
        val mainViewModel = mainViewModel
        if (
            !mainViewModel
            .appVersionConfig
            .preferences
            .getBoolean("firebaseFetchStatus", false)
        ) {
            mainViewModel.firebaseConfig
                .fetch()
                .addOnCompleteListener(FirebaseFetchStatusListener(mainViewModel))
        }
    }

    companion object {
        /**
         * Static, so it outlives any one activity instance. Only consumeDeeplink assigns it, so
         * every later openHomeWithTabs call passes the last consumed link until another one
         * replaces it.
         */
        @JvmField var deepLinkUri: Uri? = null

        // R.id values
        @JvmField val navItemIds = listOf(
            2131363635,
            2131363491,
            2131363497,
            2131363426,
            2131363494,
            2131363495,
            2131363418,
            2131363503,
            2131363422,
            2131363026,
            2131363184,
            2131363057,
            2131363082,
            2131363872,
            2131363705,
            2131363707,
            2131363666,
            2131363668,
            2131364009,
            2131363655,
            2131363676,
            2131362550,
            2131362465,
            2131362481,
            2131363421,
            2131364012,
            2131363760,
            2131363759,
            2131363761,
            2131362825,
            2131362760,
            2131362761,
            2131362762,
            2131362351,
            2131362360,
            2131362490,
            2131362455,
            2131363888,
            2131362837,
            2131362690,
            2131362902,
            2131362903,
            2131362666,
            2131362443,
            2131362557,
            2131362585,
            2131362840,
            2131362655,
            2131362656,
            2131362495,
            2131362496,
            2131362540,
            2131362498,
            2131362501,
            2131362847,
            2131363762,
            2131362336,
            2131363821,
            2131363306,
            2131362488,
            2131362553,
            2131362554,
            2131362555,
            2131362668,
            2131363428,
            2131362362,
            2131362493,
            2131363886,
            2131363808,
            2131363717,
            2131363649,
            2131363673,
            2131364009,
            2131363427,
            2131362422,
            2131362425,
            2131363509,
            2131362480,
            2131362847,
            2131362644,
            2131362485,
            2131363181,
            2131362340,
            2131362342,
            2131362409,
            2131362441,
            2131362445,
            2131363649,
            2131363516,
            2131363084,
            2131363331,
            2131362647,
            2131362646,
            2131362648,
            2131362556,
            2131362649,
            2131362645,
            2131362659
        )
    }
}
