/*
 * Drives the bank dashboard home screen: the view is a single Compose tree, and the fragment turns
 * navigation arguments and deep links into one-shot open flags, restores or loads the bank
 * session, and wires many view model LiveData sources to dialogs and navigation. Account emissions
 * start payment loading, and the payment, promise and matched-payment lists feed
 * checkPendingDialogs, which publishes a promise-to-pay or collections banner through resultPair.
 * When loadingDone turns true, or handleDeepLink sets a flag, handleNavigationFlags consumes the
 * first set flag in a fixed order and clears it in both the fragment and DateFormatUtils. Loading
 * and interrupt dialogs are each tracked in one field, so a new one is built only while that field
 * is null.
 */
package ca.renlerix.bank.dashboard.home

import app.bank.repository.BankAccountRepository
import app.bank.repository.BankCardStrings
import app.bank.repository.DashboardSignInCallback
import app.biometric.UserIdType
import app.callbacks.NetworkCallback
import app.dialog3.ErrorDialogBuilder
import app.dialog3.ErrorDialogFragment
import app.dialog9.OfferSource
import app.prefs.AppPreferences
import app.shortcuts.provider.ShortcutsProvider
import app.ui.base.BaseViewModelFragment
import app.ui.dialog3.ConfirmationDialog
import app.util.date.DateFormatUtils
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.findNavController

import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesMatchedInfo
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.bank.signin.network.model.SignInResponse2
import ca.renlerix.retail.compose.components.ComponentHelpers
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.Publication

import dashboard.analytics.BrilaNixBannerModel
import dashboard.analytics.comb
import dashboard.analytics.observeSafely

import resources.ResourceHelper
import logging.AppLogger
import ui.cttinterrupt.CttInterruptData
import ui.cttinterrupt.CttInterruptDialog
import ui.cttinterrupt.CttInterruptListener

import javax.inject.Inject

/**
 * Screen fragment bound to BankDashBoardViewModel; the base class supplies viewModel, showSnackbar
 * and the onLoadingChanged hook overridden below.
 */
@Instrumented
class BankDashBoardHomeFragment : BaseViewModelFragment<BankDashBoardViewModel>(BankDashBoardViewModel::class.java) {
    var secondaryDialog: ErrorDialogFragment? = null
    /**
     * The PTP failure dialog; while it is non-null, showPtpFailureDialog still tracks the event
     * but builds no second dialog.
     */
    var promptDialog: ErrorDialogFragment? = null
    /**
     * Handle of the shared loading dialog: showLoadingDialog starts one only while this is null,
     * and hideLoadingDialog dismisses it and sets it back to null.
     */
    var offerBanner: OfferSource? = null
    /**
     * Observer instances are kept in fields so onDestroy can remove exactly these instances;
     * promisesObserver is attached to matchedPaymentList and promisesListObserver to promisesList.
     */
    private val paymentsObserver = PdAccountListObserver(this)
    private val promisesObserver = FragmentListObserver(this, 0)
    private val promisesListObserver = FragmentStateObserver(this, 0)
    private val paymentStatusObserver = FragmentObserver(this)
    private val selectionObserver = CollOfferObserver(this)
    var collectionOffers: MutableList<GartaZaModel> = mutableListOf()
    /**
     * Latest value from viewModel.paymentInfo; its minPaymentDueAmt is the amount shown by
     * showPromisePayReminder, and it may still be null when that runs.
     */
    var pendingPayment: BankPaymentInfo? = null

    var matchedPromise: PaymentPromisesMatchedInfo? = null
    /**
     * Gate for showInterruptDialog; onDismiss of an interrupt sets it back to false, after which
     * incoming interrupts are only cleared from dashboardState.
     */
    var interruptEnabled = false
    /**
     * One-shot navigation requests, set from arguments and handleDeepLink. handleNavigationFlags
     * acts on only the first true flag per call, in the order these fields are declared, and
     * resets that flag.
     */
    var openRewards = false
    var openWeeklyOffers = false
    var openValleNex = false
    var openMastercard = false
    var openPartners = false
    var openAccounts = false
    var openInbox = false
    var openTalraTro = false
    var openScanCard = false
    var openGoogleWallet = false
    var openNotifyMe = false
    var openContactInfo = false
    /**
     * Set only from the isOpenFlyers argument in onViewCreated; handled last, by returning to
     * home.
     */
    var openCardSection = false

    /**
     * Exposed to the Compose content through accountPreferences.
     */
    @Inject
    lateinit var cttUserSettings: AppPreferences

    @Inject
    lateinit var tracker: ShortcutsProvider

    /**
     * Maps a flyer's Publication.Attributes into the argument of the flyer details destination.
     */
    @Inject
    lateinit var resourceHelper: ResourceHelper
    /**
     * A non-null value blocks building another interrupt; onDestroyView dismisses it.
     */
    internal var interruptDialog: CttInterruptDialog? = null
    /**
     * Payment, promise and matched-payment buffers; checkPendingDialogs compares their sizes while
     * holding the lock on paymentInfoList.
     */
    var paymentInfoList: MutableList<BankPaymentInfo> = mutableListOf()
    var promisesList: MutableList<PaymentPromisesDto> = mutableListOf()
    var matchedPayments: MutableList<BankPaymentInfo> = mutableListOf()
    var promoDialogFragment: ConfirmationDialog? = null

    /**
     * Copies twelve open flags from the arguments; onViewCreated reads a subset again and adds
     * openCardSection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
        // requireArguments throws if the fragment was created without arguments.
        val args = DashboardHomeFragmentArgs.fromBundle(requireArguments())
        openRewards = args.isOpenRewardsCard
        openWeeklyOffers = args.isOpenOfferCard
        openValleNex = args.isOpenSwapOfferCard
        openMastercard = args.isOpenMasterCard
        openGoogleWallet = args.isOpenGoogleWallet
        openPartners = args.isOpenBenefitsTab
        openAccounts = args.isOpenAccountTab
        openInbox = args.isOpenMessageTab
        openTalraTro = args.isOpenTalraTroTab
        openScanCard = args.isOpenScanCard
        openNotifyMe = args.isOpenNotifyMeTab
        openContactInfo = args.isOpenContactInfoTab
    }

    /**
     * Overrides the base-class hook to return true for this screen.
     */
    override fun allowsScreenCapture(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole view is a ComposeView; ShortcutsSectionContent is built with this fragment and
        // invoked at once as the content.
        return ComposeView(requireContext()).apply {
            setContent {
                ShortcutsSectionContent(this@BankDashBoardHomeFragment)()
            }
        }
    }

    /**
     * removeObservers(this) drops only observers registered with the fragment itself as owner,
     * while removeObserver(instance) drops that instance whatever owner it used; observers bound
     * to viewLifecycleOwner are also dropped by LiveData when the view lifecycle is destroyed.
     * showLoadingState lives on the companion, so it outlives any one fragment.
     */
    override fun onDestroy() {
        BankDashBoardViewModel.showLoadingState.removeObservers(this)
        viewModel.loadFailed.removeObservers(this)
        viewModel.showSpinner.removeObservers(this)
        viewModel.showBanner.removeObservers(this)
        viewModel.account.removeObservers(this)
        viewModel.promisesList.removeObservers(this)
        viewModel.matchedPaymentList.removeObservers(this)
        viewModel.paymentList.removeObservers(this)
        viewModel.refreshEvent.removeObservers(this)
        viewModel.navigationEvent.removeObservers(this)
        viewModel.matchedPaymentList.removeObserver(promisesObserver)
        viewModel.promisesList.removeObserver(promisesListObserver)
        viewModel.showSpinner.removeObserver(paymentStatusObserver)
        viewModel.loadingDone.removeObservers(this)
        viewModel.collectionOffersView.removeObservers(this)
        super.onDestroy()
    }

    /**
     * Dismisses the promo dialog, only if it is visible, and the interrupt dialog before the view
     * goes away.
     */
    override fun onDestroyView() {
        dismissReminderFragment()
        interruptDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * The isVisible check leaves alone a dialog that is not showing; called from onDestroyView and
     * when showBanner turns false.
     */
    fun dismissReminderFragment() {
        promoDialogFragment?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    /**
     * On true, shows the snackbar and writes false back to viewModel.loading, so each true
     * emission shows it once.
     */
    override fun onLoadingChanged(isLoading: Boolean?) {
        if (isLoading == true) {
            showSnackbar(2132018913, null)
            viewModel.loading.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either coarse or fine location is enough; the result sets includeExpiredFlyers.
        val locationPermissionSet =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        viewModel.includeExpiredFlyers = locationPermissionSet
        // Resets the banner and the shared loading state before observers attach, so a new view
        // does not start with values held from an earlier one.
        viewModel.resultPair.value = Pair(false, null)
        BankDashBoardViewModel.showLoadingState.value = false
        DateFormatUtils.loginStatus =
            BankAccountRepository.getLoginType(viewModel.bankAccountRepository.account)

        // Restore the bank session with the stored token, or load the account first
        val dashBoardViewModel = viewModel
        val accountRepository = dashBoardViewModel.accountRepository
        // Three paths: an active session loads the dashboard at once; without one, a non-triangle
        // login signs in with the stored refresh token, and a triangle login shows loading and
        // fetches the account.
        if (!dashBoardViewModel.isBankSessionActive()) {
            if (!dashBoardViewModel.cttUserSettings.isTriangleLogin()) {
                val signInManager = dashBoardViewModel.bankSignInManager
                val signInListener = ConfigLoadCallback(dashBoardViewModel)
                val bankAccountRepository = signInManager.sessionStore
                // The refresh token is copied into the session store first because the request
                // below reads it from there.
                bankAccountRepository.refreshToken = signInManager.refreshToken
                val signInService = bankAccountRepository.signInApi
                val request = SignInResponse2()
                request.setToken(bankAccountRepository.refreshToken)
                // The sign-in result passes through DashboardSignInCallback, which holds the
                // session store, and then to ConfigLoadCallback on the view model.
                val signInCallback = DashboardSignInCallback(bankAccountRepository, signInListener)
                val networkCallback = NetworkCallback(signInCallback)
                signInService.api.signInByTriangleId(request).enqueue(networkCallback)
            } else {
                // Posting true reaches the navigationEvent observer below, which shows the loading
                // dialog.
                dashBoardViewModel.navigationEvent.postValue(true)
                if (!dashBoardViewModel.isBankSessionActive()) {
                    accountRepository.fetchAccount(dashBoardViewModel.InitCallback())
                } else {
                    dashBoardViewModel.loadDashboard()
                }
            }
        } else {
            dashBoardViewModel.loadDashboard()
            // Set synchronously so the loadingDone observer added later still receives true once
            // the view is started and runs handleNavigationFlags.
            dashBoardViewModel.loadingDone.value = true
        }
        // Payment info loads on every account emission (the observer below): the loads above end in
        // refreshAccount, and a view made again gets the held account. A load started here as well
        // ran alongside that one into the same payment buffers.

        val settingsViewModel = viewModel
        val prefListener = CoachMarkPreferenceConsumer(settingsViewModel)
        // The stored secret is read under the user id type that matches the login type, and the
        // async result goes to CoachMarkPreferenceConsumer.
        val userPref =
            if (settingsViewModel.cttUserSettings.isTriangleLogin()) UserIdType.TRIANGLE_USER_ID else UserIdType.BANK_USER_ID
        settingsViewModel.credentialsStorage.readSecretAsync(userPref, ConsumerResultAdapter(prefListener))
        val viewLifecycleOwner = viewLifecycleOwner
        // Every observer from here on is bound to viewLifecycleOwner, so each stops with the view
        // rather than with the fragment.
        viewModel.paymentList.observe(viewLifecycleOwner, paymentsObserver)
        viewModel.promisesList.observeSafely(viewLifecycleOwner, promisesListObserver)
        viewModel.matchedPaymentList.observeSafely(viewLifecycleOwner, promisesObserver)
        viewModel.showSpinner.observe(viewLifecycleOwner, paymentStatusObserver)
        // showBanner has a second observer further down; on false this one clears the banner and
        // that one dismisses the promo dialog, and on true this one checks the pending dialogs.
        viewModel.showBanner.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                checkPendingDialogs()
            } else {
                viewModel.resultPair.value = Pair(false, null)
            }
        }
        // isProcessing, navigationEvent, pendingState and showLoadingState share one loading
        // dialog through offerBanner. Whichever emits last decides: isProcessing true followed by
        // pendingState false leaves no dialog shown.
        viewModel.isProcessing.observe(viewLifecycleOwner) { processing ->
            if (processing == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // A null promise result is treated as a failure.
        viewModel.promiseDto.observe(viewLifecycleOwner) { paymentInfo ->
            if (paymentInfo == null) {
                showPtpFailureDialog()
            }
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // Only a second value that is CttInterruptData shows an interrupt; null or any other type
        // is skipped by the safe cast.
        viewModel.refreshEvent.comb(viewModel.dashboardState).observe(viewLifecycleOwner) { pair ->
            (pair.second as? CttInterruptData)?.let { showInterruptDialog(it) }
        }
        // Pending open flags are acted on only once loading reports done, or when a deep link
        // arrives.
        viewModel.loadingDone.observe(viewLifecycleOwner) { done ->
            if (done == true) {
                handleNavigationFlags()
            }
        }
        viewModel.account.observe(viewLifecycleOwner) {
            viewModel.loadPaymentInfo()
        }
        viewModel.pendingState.observe(viewLifecycleOwner) { visible ->
            if (visible == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.paymentInfo.observe(viewLifecycleOwner) { item ->
            pendingPayment = item
        }
        viewModel.collectionOffersView.observe(viewLifecycleOwner, selectionObserver)
        // Added to the view lifecycle, so it is removed with the view.
        viewLifecycleOwner.lifecycle.addObserver(DashboardResumeObserver(this))

        BankDashBoardViewModel.showLoadingState.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        // Any emission, whatever its value, shows the failure dialog.
        viewModel.loadFailed.observe(viewLifecycleOwner) {
            showPtpFailureDialog()
        }

        // Runs alongside paymentStatusObserver on the same LiveData; a true value also re-checks
        // the pending dialogs.
        viewModel.showSpinner.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                checkPendingDialogs()
            }
        }

        viewModel.showBanner.observe(viewLifecycleOwner) { show ->
            if (show == false) {
                dismissReminderFragment()
            }
        }

        // Flags not set again here keep the values read in onCreate; openCardSection is read only
        // here.
        val args = DashboardHomeFragmentArgs.fromBundle(requireArguments())
        openRewards = args.isOpenRewardsCard
        openWeeklyOffers = args.isOpenOfferCard
        openValleNex = args.isOpenSwapOfferCard
        openMastercard = args.isOpenMasterCard
        openPartners = args.isOpenBenefitsTab
        openAccounts = args.isOpenAccountTab
        openInbox = args.isOpenMessageTab
        openCardSection = args.isOpenFlyers
    }

    companion object {
        /**
         * Publishes a banner by setting resultPair to (true, model); everywhere else, Pair(false,
         * null) means no banner. The constructor receives onDismissBottomSheet before buttonText.
         */
        fun showPromptDialog(
            vm: BankDashBoardViewModel,
            showDialog: Boolean,
            title: String,
            message: String,
            isPositiveButton: Boolean,
            buttonText: String,
            onDismissBottomSheet: (() -> Unit)?
        ) {
            vm.resultPair.value =
                Pair(
                    true, BrilaNixBannerModel(
                        showDialog,
                        title,
                        message,
                        isPositiveButton,
                        onDismissBottomSheet,
                        buttonText
                    )
                )
        }

        /**
         * The activity, not the fragment, starts AuthorizationActivity for result with request
         * code 12, so the result reaches the activity's onActivityResult. Any exception, for
         * example from a fragment with no activity, is logged instead of thrown.
         */
        fun startBankLogin(fragment: BankDashBoardHomeFragment) {
            try {
                val intent =
                    Intent(fragment.activity, AuthorizationActivity::class.java)
                intent.putExtra("isBankLogin", true)
                fragment.requireActivity().startActivityForResult(intent, 12)
            } catch (e: Exception) {
                AppLogger.e(
                    e,
                    "BankDashBoardHomeFragment: Activity not found"
                )
            }
        }

        /**
         * Returns false as soon as one item is in DISABLED_COLLECTIONS with a past-due amount that
         * truncates to 0. For example, 0.75 becomes 0 and counts, while 1.2 becomes 1 and does
         * not. A null amount never counts, and an empty list gives true.
         */
        fun allCollectionsEnabled(matchedPaymentDue: List<BankPaymentInfo>): Boolean {
            return matchedPaymentDue.any {
                "DISABLED_COLLECTIONS" == it.state && it.pastDueAmt?.toDouble()?.toInt() == 0
            }
                .not()
        }

        private fun parseOffersDeepLink(
            deepLink: String?,
            screenType: ScreenType
        ): OffersDeepLink {
            // A null deep link becomes Uri.EMPTY, so every query parameter is null and a list link
            // with no filters is returned.
            val uri: Uri = deepLink?.let { Uri.parse(it) } ?: Uri.EMPTY
            val offerId = uri.getQueryParameter("code")
            val partnerId = uri.getQueryParameter("brand")
            val category = uri.getQueryParameter("category")
            // A code parameter opens the details of that offer; otherwise brand and category
            // become the partner and category filters of the list.
            return if (offerId != null) {
                OffersDeepLink.OpenOfferDetailsDeepLink(offerId, screenType)
            } else {
                OffersDeepLink.OpenOffersListDeepLink(
                    partnerId,
                    category,
                    screenType
                )
            }
        }
    }

    /**
     * The banner is cleared and the failure event tracked on every call, even when a dialog
     * already exists and the method returns early.
     */
    fun showPtpFailureDialog() {
        viewModel.resultPair.value = Pair(false, null)
        viewModel.trackEvent(
            BankCardStrings.buildResultEvent("FAILURE", "PTP_BANNER_DISPLAYED", "FAIL_REASON", "API related")
        )
        if (promptDialog != null) {
            return
        }
        val builder = ErrorDialogBuilder()
        builder.dialogHeading = getString(2132018992)
        builder.dialogDescription = getString(2132018860)
        builder.buttonText = getString(2132018438)
        // PtpDialogDismissListener gets this fragment so it can react when the dialog is closed.
        builder.callback = PtpDialogDismissListener(this)
        promptDialog = builder.show(requireActivity())
    }

    private fun showLoadingDialog() {
        if (offerBanner == null) ShowLoadingDialogCallback(this).invoke(true)
    }

    private fun hideLoadingDialog() {
        offerBanner?.dismiss()
        offerBanner = null
    }

    /** The shortcuts the user keeps on the dashboard. */
    val shortcutManager: ShortcutsProvider get() = tracker
    /**
     * Exposes the injected preferences to the Compose content.
     */
    val accountPreferences: AppPreferences get() = cttUserSettings

    /** A weekly offer tile opens its details; a flyer from the carousel opens that flyer. */
    fun offerTileSelected(item: Any?) {
        // Any other item type is ignored.
        when (item) {
            is OfferTile -> findNavController().navigate(OpenOfferDetails(ScreenType.WeeklyOffers, item))
            is Publication.Attributes -> findNavController().navigate(ActionToFlyerDetails(resourceHelper.map(item)))
        }
    }

    /**
     * Goes through handleDeepLink with no link, so the stored deepLinkUri is the default built
     * from the flag.
     */
    fun navigateToMessages() = handleDeepLink("inbox", null)

    fun navigateDeal() = handleDeepLink("rewards", null)

    fun navigateToHome() {
        // Home is reached through DashboardMessages rather than by navigating directly.
        DashboardMessages.postMessage(R.id.NAVIGATE_HOME, findNavController())
    }

    /**
     * Stores the link in the arguments, then sets the flag for it and lets handleNavigationFlags
     * act. With flag "mastercard?section=makeapayment" and a null link, deepLinkUri becomes the
     * app scheme followed by that flag, openMastercard is set, and the section reaches the card
     * screen only through that stored string.
     */
    fun handleDeepLink(flag: String, deepLink: String?) {

        // Without arguments, both putString calls are no-ops through the safe call.
        if (deepLink != null && arguments != null) {
            arguments?.putString("deepLinkUri", deepLink)
        } else {
            arguments?.putString("deepLinkUri", "exampleapp://$flag")
        }
        // All card section variants set openMastercard, except notifyme-enrolled, which sets
        // openNotifyMe, and contactinformation, which sets openContactInfo. An unknown flag sets
        // nothing, but handleNavigationFlags still runs, acting on any flag already pending and
        // clearing the arguments.
        when (flag) {
            "mastercard" -> {
                openMastercard = true
            }
            "mastercard?section=paymentplans" -> {
                openMastercard = true
            }
            "mastercard?section=posted-transaction" -> {
                openMastercard = true
            }
            "mastercard?section=viewestatement" -> {
                openMastercard = true
            }
            "mastercard?section=makeapayment" -> {
                openMastercard = true
            }
            "open-wallet" -> {
                openGoogleWallet = true
            }
            "mastercard?section=notifyme-enrolled" -> {
                openNotifyMe = true
            }
            "mastercard?section=contactinformation" -> {
                openContactInfo = true
            }
            "scancard" -> {
                openScanCard = true
            }
            "inbox" -> {
                openInbox = true
            }
            "offersweekly" -> {
                openWeeklyOffers = true
            }
            "offerswap" -> {
                openValleNex = true
            }
            "rewards" -> {
                openRewards = true
            }
            "rewards?section=recent-transaction" -> {
                openRewards = true
            }
            "accounts" -> {
                openAccounts = true
            }
            "partners" -> {
                openPartners = true
            }
            "flyout" -> {
                // Opens a browser and returns early, so no flag is consumed and the arguments are
                // not cleared.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(2132017903))
                )
                requireActivity().startActivity(browserIntent)
                return
            }
            "triangle-select" -> {
                openTalraTro = true
            }
        }
        handleNavigationFlags()
    }

    fun openUrl(clickType: String, clickDestination: String?, offerTitle: String?) {
        // Any other click type, including the empty string passed for a null one, does nothing.
        when (clickType) {
            "intURL" -> {
                // An internal URL opens in the in-app web view destination, with the offer title.
                findNavController().navigate(
                    CttDashboardWebviewNavigationBanner(
                        Uri.parse(clickDestination), offerTitle
                    )
                )
            }
            "extURL" -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(clickDestination)
                startActivity(intent)
            }
        }
    }

    fun checkPendingDialogs() {
        // Decision table: with more payments than promises and at least two payments, exactly one
        // matched payment gives the first-payment reminder and any other count gives collections.
        // With one payment and no promise, a primary match gives the promise reminder, otherwise
        // collections. For example, 3 payments, 1 promise and 2 matched payments give collections.
        synchronized(paymentInfoList) {
            if (paymentInfoList.size > 1) {
                if (paymentInfoList.size > promisesList.size) {
                    if (matchedPayments.size == 1) {
                        showFirstPaymentReminder()
                    } else {
                        showCollectionsDialog()
                    }
                } else {
                    // When promises cover the payments, matchedInfoLive decides instead; removing
                    // its observers first keeps repeated checks from stacking observers.
                    viewModel.matchedInfoLive.removeObservers(viewLifecycleOwner)
                    viewModel.matchedInfoLive.observe(viewLifecycleOwner) {
                        PaymentPromiseObserver(this).invoke(it)
                    }

                }
            } else {
                if (paymentInfoList.size > promisesList.size) {
                    if (viewModel.hasPrimaryMatch(paymentInfoList)) {
                        showPromisePayReminder()
                    } else
                        showCollectionsDialog()
                } else {
                    viewModel.matchedInfoLive.removeObservers(viewLifecycleOwner)
                    viewModel.matchedInfoLive.observe(viewLifecycleOwner) {
                        PaymentPromiseObserver(this).invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Reads matchedPayments[0]; the caller reaches this only when that list has exactly one entry.
     * Nothing is shown if the account or the card for that payment's reference is missing.
     */
    private fun showFirstPaymentReminder() {
        val tracker = PtpViewDetailsTracker(this)
        val account = viewModel.bankAccountRepository.account
        if (account != null) {
            val card = BankDashBoardViewModel.findCardByReference(
                account, matchedPayments[0].transientReference
            )
            if (card != null) {
                val vm = viewModel
                val context = requireContext()
                val amount = ComponentHelpers.formatCurrency(matchedPayments[0].minPaymentDueAmt)
                val lastFour = BankCardStrings.lastFourDigits(card.maskedCardNumber)
                // The formatted card text is passed as the title, and the string resource as the
                // message, with no positive button.
                val content = context.getString(
                    2132017754,
                    BankCardStrings.bankCardLabel(card, context),
                    lastFour,
                    amount
                )
                showPromptDialog(
                    vm,
                    true,
                    content,
                    getString(2132018402),
                    false,
                    "",
                    tracker::run
                )
            }
        }
    }

    /**
     * Shows the collections banner with a positive button, runs the tracker at once and also
     * passes it as the dismiss callback.
     */
    private fun showCollectionsDialog() {
        val tracker = PtpBannerDisplayedTracker(this)
        val vm = viewModel
        val title = getString(2132018401)
        val message = getString(2132018402)
        showPromptDialog(
            vm,
            true,
            title,
            message,
            true,
            "",
            tracker::run
        )
        tracker.run()
    }

    /**
     * Uses the view model's primary card and pendingPayment's due amount; without a primary card,
     * nothing is shown.
     */
    private fun showPromisePayReminder() {
        val tracker = PtpViewDetailsTracker(this)
        val card = viewModel.primaryCard
        if (card != null) {
            val vm = viewModel
            val context = requireContext()
            val amount = ComponentHelpers.formatCurrency(pendingPayment?.minPaymentDueAmt)
            val lastFour = BankCardStrings.lastFourDigits(card.maskedCardNumber)
            val content = context.getString(
                2132017754,
                BankCardStrings.bankCardLabel(card, context),
                lastFour,
                amount
            )
            showPromptDialog(
                vm,
                true,
                content,
                getString(2132018402),
                false,
                "",
                tracker::run
            )
        }
    }

    /**
     * The deep link is copied out before the arguments are cleared, so a later call or a rebuilt
     * view does not act on it again. Each branch resets its own flag and the matching
     * DateFormatUtils flag, so a flag fires only once.
     */
    fun handleNavigationFlags() {
        val args = Bundle()
        args.putString("deepLinkUri", arguments?.getString("deepLinkUri"))
        arguments?.let {
            it.clear()
        }
        if (openRewards) {
            args.putBoolean("isOpenRewardsCard", true)
            arguments?.let {
                it.clear()
            }
            // Both rewards flags are reset even when the fragment is not added or has no view, so
            // that request is dropped.
            if (isAdded && view != null) findNavController().navigate(
                R.id.bankDashboardHomeFragment_to_rewardsListFragment,
                args
            )
            DateFormatUtils.openRewardsCard = false
            openRewards = false
        } else if (openWeeklyOffers) {
            val navController = findNavController()
            // The offer destination comes from the stored deep link: a code opens details,
            // otherwise the list, here for the weekly offers screen.
            val offersDeepLink = parseOffersDeepLink(
                args.getString("deepLinkUri"),
                screenType = ScreenType.WeeklyOffers
            )
            navController.navigate(
                OpenDeeplinkValleNexV3(offersDeepLink)
            )
            DateFormatUtils.openOfferCard = false
            openWeeklyOffers = false
        } else if (openValleNex) {
            args.putString("OfferTargetTabName", "Swap")
            val navController = findNavController()
            val offersDeepLink = parseOffersDeepLink(
                args.getString("deepLinkUri"), screenType = ScreenType.ValleNex
            )
            navController.navigate(OpenDeeplinkValleNexV3(offersDeepLink))
            DateFormatUtils.openSwapOfferCard = false
            openValleNex = false
        } else if (openMastercard) {
            args.putBoolean("isOpenMasterCard", true)
            findNavController().navigate(
                R.id.bankDashboardHomeFragment_to_mastercardFragment,
                args
            )
            DateFormatUtils.openMasterCard = false
            openMastercard = false
        } else if (openPartners) {
            findNavController().navigate(R.id.bankDashboardHomeFragment_to_benefitList)
            DateFormatUtils.openBenefitsTab = false
            openPartners = false
        } else if (openAccounts) {
            findNavController().navigate(R.id.bankDashboardHomeFragment_to_accountsListFragment)
            DateFormatUtils.openAccountTab = false
            openAccounts = false
        } else if (openInbox) {
            findNavController().navigate(R.id.bankDashboardHomeFragment_to_inboxListFragment)
            DateFormatUtils.openMessageTab = false
            openInbox = false
        } else if (openTalraTro) {
            args.putBoolean("isTalraTro", true)
            findNavController().navigate(R.id.bankDashboardHomeFragment_to_talraTroFragment, args)
            DateFormatUtils.openTalraTroTab = false
            openTalraTro = false
        } else if (openScanCard) {
            // Flags are reset first; navigation happens only if the account has a loyalty card
            // with a number, and the bundle keys are string resources, with the balance passed as
            // text.
            openScanCard = false
            DateFormatUtils.openScanCard = false
            openScanCard = false
            val card = viewModel
                .accountRepository.account.loyaltyCard
            if (card != null) {
                val associateInfo = Bundle()
                val barcodeNumber =
                    getString(2132017894)
                val barcodePoints =
                    getString(2132017898)
                val barcodeNum = card.number
                if (barcodeNum != null) {
                    associateInfo.putString(barcodeNumber, barcodeNum)
                    associateInfo.putString(barcodePoints, card.balance.toString())
                    findNavController().navigate(
                        R.id.bank_to_ScanCardFragment,
                        associateInfo
                    )
                }
            }
        } else if (openGoogleWallet) {
            // Rebuilds args from the now-cleared arguments, then opens the card screen and the
            // wallet screen on top of it with the same bundle.
            args.clear()
            args.putAll(arguments)
            args.putBoolean("isOpenGoogleWallet", true)
            findNavController().navigate(R.id.bankDashboardHomeFragment_to_mastercardFragment, args)
            findNavController().navigate(R.id.bankDashboardHomeFragment_to_googleWalletFragment, args)
            DateFormatUtils.openGoogleWallet = false
            openGoogleWallet = false
        } else if (openNotifyMe) {
            // Rebuilt from scratch, so only these three values reach the card screen.
            args.clear()
            args.putBoolean("isOpenRewardsCard", false)
            args.putBoolean("isOpenMasterCard", true)
            // The card screen opens its notify-me section, as for its link's section=notifyme-enrolled
            args.putString("deepLinkUri", "mastercard?section=notifyme-enrolled")
            findNavController().navigate(
                R.id.bankDashboardHomeFragment_to_mastercardFragment,
                args
            )
            DateFormatUtils.openNotifyMeTab = false
            openNotifyMe = false
        } else if (openContactInfo) {
            // Opens the card screen first, then adds the primary card's reference to the same
            // bundle and opens the details screen above it.
            args.clear()
            args.putBoolean("isOpenRewardsCard", false)
            args.putBoolean("isOpenMasterCard", true)
            findNavController().navigate(
                R.id.bankDashboardHomeFragment_to_mastercardFragment,
                args
            )
            // The contact screen loads the cardholder of the card the card screen opens on (the default card)
            args.putString("transientReferenceId", viewModel.getPrimaryCardReference(viewModel.bankAccountRepository.getAccount()))
            findNavController().navigate(
                R.id.bankDashboardHomeFragment_to_updateDetailsFragment,
                args
            )
            DateFormatUtils.openContactInfoTab = false
            openContactInfo = false
        } else if (openCardSection) {
            // Flags are reset before navigating home.
            DateFormatUtils.openFlyers = false
            openCardSection = false
            navigateToHome()
        }
    }

    /** Shows the interrupt for [data] (the Braze dashboard interrupt). */
    fun showCttInterrupt(data: CttInterruptData) = showInterruptDialog(data)

    /**
     * Builds an interrupt only when none is held and interrupts are enabled, and closes the
     * feedback dialog first.
     */
    internal fun showInterruptDialog(payload: CttInterruptData) {
        if (interruptDialog == null && interruptEnabled) {
            viewModel.feedback.dismissDialog()
            interruptDialog = CttInterruptDialog(
                requireContext(),
                payload,
                object : CttInterruptListener {
                    override fun onResult(isThumbUp: Boolean) {
                        // On a result, a doNothing click type records the thanks action, and any
                        // other records not-now. The thumb choice is passed along and the id is
                        // saved.
                        val eventAction: String = if (payload.clickType == "doNothing") {
                            "triangle_Interrupt_Thanks"
                        } else {
                            "triangle_Interrupt_Not_Now"
                        }
                        viewModel.handleCardAction(eventAction, isThumbUp)
                        viewModel.saveInterruptId(payload.id)
                    }

                    // On dismiss, the id is saved and interrupts are disabled before the redirect
                    // event. openUrl then acts only for the intURL or extURL click types.
                    override fun onDismiss() {
                        viewModel.saveInterruptId(
                            payload.id
                        )
                        interruptEnabled = false
                        val eventAction: String = if (payload.clickType == "doNothing") {
                            "triangle_Interrupt_Thanks"
                        } else {
                            "triangle_Interrupt_Redirect"
                        }
                        viewModel.handleCardAction(
                            eventAction,
                            false
                        )
                        openUrl(
                            payload.clickType ?: "",
                            payload.clickDestination,
                            payload.offerTitle ?: ""
                        )

                    }
                }
            )
            // Shows the dialog only if it is not already showing.
            if (interruptDialog?.isShowing == false) {
                interruptDialog?.show()
                // The interrupt is now shown, so clear the pending one.
                viewModel.dashboardState.postValue(null)
            }

        } else
            viewModel.dashboardState.postValue(null)


    }
}
