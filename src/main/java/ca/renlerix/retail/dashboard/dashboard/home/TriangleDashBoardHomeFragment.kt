/*
 * Hosts the Triangle dashboard home tab as a Compose view and wires its UI callbacks to navigation
 * through a map of string-keyed actions built in onCreateView. onViewCreated does several things
 * in turn: it starts a credentials read for coach marks, records whether location is granted for
 * flyer filtering, observes UI state for interrupt dialogs when enabled, copies the launch
 * arguments into the open* flags and posts handleDeepLink 500 ms later. handleDeepLink then acts
 * on the first flag that is set, usually clearing both that flag and its matching DateFormatUtils
 * field. onDestroyView cancels the pending post and dismisses both dialogs, so neither outlives
 * the view.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.analytics.event.dratabex.OpenTriangleHomeTabEvent
import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.dashboard.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.base.BaseViewModelFragment
import app.util.date.DateFormatUtils
import app.prefs.AppPreferences
import account.LoginLevel
import ui.cttinterrupt.CttInterruptData
import ui.cttinterrupt.CttInterruptDialog
import app.biometric.UserIdType
import resources.ResourceHelper
import dialog.BaseDialogFragment

@Instrumented
class TriangleDashBoardHomeFragment :
    BaseViewModelFragment<TriangleDashBoardViewModel>(TriangleDashBoardViewModel::class.java) {
    /**
     * These flags are copied from the launch arguments in onViewCreated; handleDeepLink tests them
     * in this same order and acts only on the first true one.
     */
    var openRewardsCard = false
    var openWeeklyOffers = false
    var openValleNex = false
    var openMasterCard = false
    var openPromoCard = false
    var openPaymentCard = false
    var openProfile = false
    var openTalraTro = false
    var openLoyaltyCard = false
    var openCtmCard = false
    @JvmField
    var showPopupEnabled = false
    /**
     * Must be assigned before onViewCreated, which reads isInterruptEnabled and writes the sign-in
     * state through it; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var cttUserSettings: AppPreferences
    /**
     * Holds the interrupt dialog built by showStoreDialog; onDestroyView dismisses it and drops
     * the reference.
     */
    internal var dialog: CttInterruptDialog? = null
    lateinit var imageLoader: ResourceHelper
    var activeDialogFragment: BaseDialogFragment? = null
    /**
     * A single runnable instance, so the object given to postDelayed is the same one
     * removeCallbacks can cancel in onDestroyView.
     */
    private val deepLinkRunnable = Runnable { handleDeepLink() }
    /**
     * Created for each view in onViewCreated and set back to null in onDestroyView; while it is
     * null there is no post to cancel.
     */
    private var deepLinkHandler: Handler? = null

    override fun allowsScreenCapture() = true

    /**
     * Built once per fragment and attached to uiState in onViewCreated only when interrupts are
     * enabled.
     */
    private val stateObserver = NotificationPermissionObserver(this)

    fun dismissActiveDialog() {
        // When there is no dialog, or it is not visible, the check fails and nothing is dismissed.
        if (activeDialogFragment?.isVisible == true) {
            activeDialogFragment?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window lay content out inside the system bars; this step is skipped when there
        // is no activity or window yet.
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
        // Seeds the view model's account LiveData with the repository's current account before any
        // view is created.
        viewModel.account.value = viewModel.accountRepository.account
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Keys are the names that handlers such as OffersEventHandler and RewardClickAction look
        // up. Each value is built around this fragment so it can navigate from it.
        // RewardClickAction uses !! on its key, so removing that entry makes a reward tap throw.
        val actions = mapOf(
            "triangle_dashboard_inbox_action" to NavigateToFirstDestination(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_reward_click_action" to OpenRewardsCardAction(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_scan_card_action" to OpenLoyaltyCardAction(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_top_banner_click_action" to CardClickHandler(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_unhandled_error" to PermissionResultHandler(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_setting_action" to OpenAccountSettingsAction(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_tsn_banner" to OpenDashboardSelectAction(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_flyers_see_all_clicked" to FlyersSeeAllHandler(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_flyers_clicked" to FlyerCarouselViewHandler(this@TriangleDashBoardHomeFragment),
            "triangle_dashboard_flyers_change_store_clicked" to FlyerListNavigationHandler(
                this@TriangleDashBoardHomeFragment
            ),
            "offers_see_all_action" to NavigateToSecondDestination(this@TriangleDashBoardHomeFragment),
            "offers_shop_now_action" to DashboardLinkHandler(this@TriangleDashBoardHomeFragment, this),
            "offers_tile_click_action" to { args: Array<Any?> ->
                val offer = args.firstOrNull() as? OfferTile
                // A missing argument, or one that is not an offer tile, passes no offer to the
                // details screen.
                findNavController().navigate(OpenOfferDetailsArgs(ScreenType.WeeklyOffers, offer))
            }
        )
        // The content is built from the fragment and this map and invoked inside setContent, so it
        // is recomposed within this ComposeView.
        setContent {
            HomeComposeContent(
                this@TriangleDashBoardHomeFragment,
                actions
            ).invoke()
        }
    }

    /**
     * The dialogs are dismissed and the pending deep link is cancelled before super so they do
     * not outlive the view they belong to.
     */
    override fun onDestroyView() {
        deepLinkHandler?.removeCallbacks(deepLinkRunnable)
        deepLinkHandler = null
        dismissActiveDialog()
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The secret is read asynchronously, so its result reaches this consumer through the
        // adapter after onViewCreated has returned.
        val credentialDataConsumer = CoachMarkVisibilityConsumer(viewModel)

        // Reads the Triangle user id when the preferences report a Triangle login, and the bank
        // user id otherwise.
        viewModel.credentialsStorage.readSecretAsync(
            if (viewModel.cttUserSettings.isTriangleLogin()) UserIdType.TRIANGLE_USER_ID else UserIdType.BANK_USER_ID,
            ResultConsumerAdapter(credentialDataConsumer)
        )

        // True when either coarse or fine location is granted; the fine check runs only if coarse
        // was denied.
        viewModel.flyersFilterActive =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed; with
        // interrupts disabled it is never attached.
        if (cttUserSettings.isInterruptEnabled()) {
            viewModel.uiState.observe(viewLifecycleOwner, stateObserver)
        }
        // For an account at TRIANGLE_LOGGED or above, this block stores that level's name under
        // the sign-in-state key, with apply writing in the background, and sends the home-tab open
        // event. Lower levels do neither.
        if (viewModel.accountRepository.account.loginStatus.isAtLeast(LoginLevel.TRIANGLE_LOGGED)) {
            cttUserSettings.preferences.edit()
                .putString("ca.renlerix.retail.prefs_triangle_user_sign_in_state", LoginLevel.TRIANGLE_LOGGED.toString())
                .apply()
            viewModel.analyticsEventBus.dispatch(OpenTriangleHomeTabEvent("triangle"))
        }

        // fromBundle takes requireArguments, which throws if the fragment has no arguments. Some
        // flags come from differently named arguments, for example isOpenFlyers sets openCtmCard
        // and isOpenMessageTab sets openProfile.
        TriangleDashBoardHomeFragmentArgs.fromBundle(requireArguments()).apply {
            openRewardsCard = isOpenRewardsCard
            openWeeklyOffers = isOpenOfferCard
            openValleNex = isOpenSwapOfferCard
            openMasterCard = isOpenMasterCard
            openPromoCard = isOpenBenefitsTab
            openPaymentCard = isOpenAccountTab
            openProfile = isOpenMessageTab
            openTalraTro = isOpenTalraTroTab
            openLoyaltyCard = isOpenScanCard
            openCtmCard = isOpenFlyers
        }
        // The no-argument Handler binds to the calling thread's looper, the main thread here, and
        // runs handleDeepLink 500 ms later; the handler is kept so onDestroyView can cancel the
        // post.
        deepLinkHandler = Handler().also { it.postDelayed(deepLinkRunnable, 500) }

        // Flyer events reach FlyersLoadedCallback only while the view lifecycle is at least
        // started.
        viewModel.flyersEventView.observe(viewLifecycleOwner, Observer(FlyersLoadedCallback(this)::invoke))

        // Added to the view's lifecycle rather than the fragment's, so it is tied to this view and
        // is released along with it.
        viewLifecycleOwner.lifecycle.addObserver(CoachMarkOnResumeObserver(this))
    }

    fun showStoreDialog(cttInterruptData: CttInterruptData) {
        // With popups disabled the call does nothing, and any dialog already shown is left as it
        // is.
        if (showPopupEnabled) {
            // Any open feedback dialog is dismissed first, so the interrupt dialog is not stacked
            // on top of it.
            viewModel.feedback.dismissDialog()
            dialog = CttInterruptDialog(
                requireContext(),
                cttInterruptData,
                InterruptDialogListener(this, cttInterruptData)
            ).also {
                if (!it.isShowing) it.show()
            }
        }
    }

    // Opens the first screen requested by the launch arguments and clears its pending flag.
    fun handleDeepLink() {
        // The deep-link URI is copied out before the arguments are cleared. With no arguments the
        // bundle gets no URI, and parseDeepLink then works from an empty Uri.
        val bundle = Bundle()
        if (arguments != null) {
            bundle.putString("deepLinkUri", requireArguments().getString("deepLinkUri"))
        }
        arguments?.clear()
        // Only the first true flag is handled; any later flags that are also set keep their
        // values. Example: with openRewardsCard and openMasterCard both true, only the rewards
        // card screen opens, with isOpenRewardsCard true and the URI in the bundle.
        when {
            openRewardsCard -> {
                bundle.putBoolean("isOpenRewardsCard", true)
                arguments?.clear()
                findNavController().navigate(R.id.nav_rewards_card, bundle)
                // Both the shared DateFormatUtils flag and the fragment's own flag are reset, so
                // neither asks for this screen again.
                DateFormatUtils.openRewardsCard = false
                openRewardsCard = false
            }
            openWeeklyOffers -> {
                // parseDeepLink picks offer details when the URI carries a code and the offers
                // list otherwise, scoped here to weekly offers.
                findNavController().navigate(
                    OpenDeeplinkArgs(
                        parseDeepLink(
                            bundle.getString("deepLinkUri"),
                            ScreenType.WeeklyOffers
                        )
                    )
                )
                DateFormatUtils.openOfferCard = false
                openWeeklyOffers = false
            }
            openValleNex -> {
                findNavController().navigate(
                    OpenDeeplinkArgs(
                        parseDeepLink(
                            bundle.getString("deepLinkUri"),
                            ScreenType.ValleNex
                        )
                    )
                )
                DateFormatUtils.openSwapOfferCard = false
                openValleNex = false
            }
            openMasterCard -> {
                // Uses the same destination as the rewards branch, but with isOpenRewardsCard
                // false and isOpenMasterCard true in the bundle.
                bundle.putBoolean("isOpenRewardsCard", false)
                bundle.putBoolean("isOpenMasterCard", true)
                findNavController().navigate(R.id.nav_rewards_card, bundle)
                DateFormatUtils.openMasterCard = false
                openMasterCard = false
            }
            openPromoCard -> {
                findNavController().navigate(R.id.promotion_navigation)
                DateFormatUtils.openBenefitsTab = false
                openPromoCard = false
            }
            openPaymentCard -> {
                findNavController().navigate(R.id.nav_account)
                DateFormatUtils.openAccountTab = false
                openPaymentCard = false
            }
            openProfile -> {
                findNavController().navigate(R.id.nav_my_triangle)
                DateFormatUtils.openMessageTab = false
                openProfile = false
            }
            openTalraTro -> {
                // The select destination receives both card flags as false, isTalraTro as true,
                // and the URI.
                bundle.putBoolean("isOpenRewardsCard", false)
                bundle.putBoolean("isOpenMasterCard", false)
                bundle.putBoolean("isTalraTro", true)
                findNavController().navigate(R.id.nav_triangle_select, bundle)
                DateFormatUtils.openTalraTroTab = false
                openTalraTro = false
            }
            openLoyaltyCard -> {
                DateFormatUtils.openScanCard = false
                arguments?.clear()
                // Navigates to the barcode screen only when the account has a loyalty card that
                // has a number; otherwise the branch ends without navigating.
                val card = viewModel.accountRepository.account.loyaltyCard
                if (card != null) {
                    // A fresh bundle shadows the outer one, so the deep-link URI is not passed to
                    // the barcode screen.
                    val bundle = Bundle()
                    card.number?.let { number ->
                        bundle.putString("cardNumber", number)
                        // The balance is sent as its toString text under the ctmAmount key.
                        bundle.putString("ctmAmount", card.balance.toString())
                        findNavController().navigate(R.id.nav_barcode_card, bundle)
                    }
                }
            }
            openCtmCard -> {
                DateFormatUtils.openFlyers = false
                arguments?.clear()
                // This branch navigates nowhere; it only sets the view model's flyersPending flag.
                viewModel.flyersPending = true
            }
        }
    }

    companion object {
        /**
         * Example: a URI whose query has code=A1 gives OpenOfferDetailsDeepLink("A1", type), while
         * one with only brand=B gives OpenOffersListDeepLink("B", null, type).
         */
        fun parseDeepLink(deeplinkUri: String?, type: ScreenType): OffersDeepLink {
            // A null string becomes Uri.EMPTY, which has no query parameters, so the result is a
            // list link with null brand and category.
            val uri = deeplinkUri?.let { Uri.parse(it) } ?: Uri.EMPTY
            val code: String? = uri.getQueryParameter("code")
            val brand: String? = uri.getQueryParameter("brand")
            val category: String? = uri.getQueryParameter("category")
            // Brand and category are read even when a code is present, but only the list link uses
            // them.
            return code?.run {
                OffersDeepLink.OpenOfferDetailsDeepLink(code, type)
            } ?: OffersDeepLink.OpenOffersListDeepLink(brand, category, type)
        }
    }
}
