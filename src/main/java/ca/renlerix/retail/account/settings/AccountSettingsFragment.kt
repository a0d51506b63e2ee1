/*
 * Builds the account settings screen: a RecyclerView of setting rows whose taps and switch toggles
 * come back to this fragment, which turns them into navigation, dialogs, system settings screens
 * and view model calls. The view model supplies menu items, loading state and error events through
 * LiveData, observed by observer objects created once per fragment and attached to each new view.
 * Accounts whose login type is ProductCode.OMP or OMR get a different toolbar, skip the profile
 * fetch and see no terms options. The email opt-in toggle stores its value in a static flag, and
 * onActivityResult reads it when a request with code 101 returns OK.
 */
package ca.renlerix.retail.account.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.repository.BankAccountRepository
import app.ui.base.BaseNavFragment
import app.ui.binding3.LoaderRecyclerBinding
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountResult
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent
import ca.renlerix.retail.analytics.event.dratabex.OpenTriangleAccountTabEvent
import ca.renlerix.retail.analytics.event.dratabex.TalraTroEvent
import ca.renlerix.retail.authorization.AuthorizationActivity
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import account.dto.ProfileDto
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog9.CtcDialogBuilder
import app.dialog9.OfferSource
import account.settings.list.ToggleDiffCallback
import app.event.DeleteAccountEvent
import account.settings.ApplicationHolder
import app.dialog2.AlertDialogHost
import app.terms4.TermsPage
import app.callbacks3.ResultConsumer
import logging.AppLogger
import account.AccountCategory
import app.settings.items.EmailCommunicationSwitcherItem
import app.settings.items.PushNotificationSwitcherItem
import app.settings.items.SettingsItem
import app.settings.items.SettingsRow
import app.settings.items.UseFingerprintSwitcherItem
import app.prefs.AppPreferences
import app.prefs.LoginType
import product.ProductCode
import account.settings.AccountSettingsSurveyListener
import account.settings.ui.AccountSettingsViewModel
import account.settings.ui.AccountSettingsHolder
import account.settings.ui.BlankItemDecoration
import settingsui.BlockingDialogCallback
import account.settings.ui.CheckedChangeHandler
import account.settings.ui.GalmeTixNavigationArgs
import account.settings.ui.DeleteAccountResultObserver
import account.settings.ui.DismissClickListener
import account.settings.ui.EmailSubscriptionObserver
import account.settings.ui.LoadingHiddenObserver
import account.settings.ui.LoadingStateObserver
import account.settings.ui.LoginStateObserver
import account.settings.ui.PartialAuthCallback
import account.settings.ui.PrivacyPolicyNavigationArgs
import account.settings.ui.ResetSettingsClickListener
import account.settings.ui.RestoreCheckedClickListener
import account.settings.ui.SettingsAdapter
import account.settings.ui.SettingsEvent
import account.settings.ui.SettingsListObserver
import account.settings.ui.ShowDalviZoErrorDialogArgs
import account.settings.ui.SignOutClickListener
import account.settings.ui.SignOutDialogCallback
import account.settings.ui.SwitchingObserver
import account.settings.ui.TermsConditionsOptionsNavigationArgs
import account.settings.ui.UserTypeObserver
import util.StringFormatter
import analytics.benefits.AccountAnalyticsEvent
import analytics.benefits.MedalliaFeedbackEvent
import analytics.benefits.SelectAnalyticsEvent
import java.util.Locale
import javax.inject.Inject

/**
 * Main settings fragment for the account section.
 */
@Instrumented
class AccountSettingsFragment : BaseNavFragment<AccountSettingsViewModel>(AccountSettingsViewModel::class.java), ResultConsumer<SettingsRow>, CheckedChangeHandler {

    /**
     * Shared by every instance of this fragment, so the state below outlives any single fragment.
     */
    companion object {
        /**
         * Holds the last value of the email switch, written in onCheckedChanged and read in
         * onActivityResult to set the email subscription.
         */
        @JvmField
        var switchChecked = false

        /**
         * Opens the authorization screen for a regular (non-registration, non-deletion) sign in.
         */
        @JvmStatic
        fun launchAuthorization(fragment: AccountSettingsFragment) {
            // The activity, not the fragment, starts the request, so the result with code 11 goes
            // to the activity's onActivityResult.
            val intent = Intent(fragment.requireActivity(), AuthorizationActivity::class.java)
            intent.putExtra("is_delete_account", false)
            intent.putExtra("isRegistration", false)
            fragment.requireActivity().startActivityForResult(intent, 11)
        }
    }

    /**
     * Each observer gets this fragment in init and is reused across view recreations;
     * onViewCreated attaches it and onDestroyView detaches it, so the field names do not match the
     * LiveData each one watches (cardObserver watches menuItems).
     */
    val cardObserver: SettingsListObserver
    val cttObserver: UserTypeObserver
    val accountObserver: LoadingStateObserver
    val optInObserver: LoginStateObserver
    val profileObserver: LoadingHiddenObserver
    val itemsObserver: EmailSubscriptionObserver
    val pushObserver: SwitchingObserver
    val deleteObserver: DeleteAccountResultObserver
    /**
     * Set in onViewCreated; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var settingsAdapter: SettingsAdapter

    /**
     * Runs once per fragment instance, so the same observer objects are re-added each time a new
     * view is created.
     */
    init {
        cardObserver = SettingsListObserver(this)
        cttObserver = UserTypeObserver(this)
        accountObserver = LoadingStateObserver(this)
        optInObserver = LoginStateObserver(this)
        profileObserver = LoadingHiddenObserver(this)
        itemsObserver = EmailSubscriptionObserver(this)
        pushObserver = SwitchingObserver(this, 0)
        deleteObserver = DeleteAccountResultObserver(this)
    }

    /**
     * Its cache is passed as user parameters when the feedback form opens; a null here passes
     * null.
     */
    @JvmField
    @Inject
    var userProfile: AppPreferences? = null

    /**
     * Shows the feedback form and receives its user parameters in the FEEDBACK branch of onResult.
     */
    @Inject
    lateinit var medallia: ApplicationHolder

    /**
     * Saved under "check_session" and restored in onCreate, then copied to
     * viewModel.canRefreshLoyalty.
     */
    var checkSession = false

    /**
     * Keeps only the most recent dialog from showConfirmDialog or showBlockingDialog; each call
     * overwrites it.
     */
    var alertDialog: OfferSource? = null

    @JvmField
    @Inject
    var environment: AlertDialogHost? = null

    /**
     * Guards against stacking email confirmation dialogs: a new one is built only when none exists
     * or the last one is not visible.
     */
    var dialogFragment: ConfirmationDialogFragment? = null

    /**
     * Assigned in onCreateView, so onViewCreated and the FEEDBACK branch may use it only after the
     * view exists.
     */
    lateinit var binding: LoaderRecyclerBinding

    /**
     * Restores the session flag, sends the open-tab analytics event, observes refreshSuccess and
     * either disables push opt-in or fetches the account profile.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a first launch the bundle is null and checkSession keeps its default of false.
        if (savedInstanceState != null) {
            checkSession = savedInstanceState.getBoolean("check_session", false)
        }

        // Send Analytics Event based on type of user
        viewModel.analyticsTracker.dispatch(
            OpenTriangleAccountTabEvent(
                if (viewModel.loginSession.landingLoginMethod.equals(LoginType.TRIANGLE_LOGIN.name, ignoreCase = true))
                    "triangle"
                else
                    "mastercard"
            )
        )

        // Must run before the account fetch below, so the load callback sees the restored flag.
        viewModel.canRefreshLoyalty = checkSession
        // Observed with the fragment as owner, not the view, so refresh results still arrive while
        // the view is destroyed.
        viewModel.refreshSuccess.observe(
            this,
            PartialAuthCallback(this@AccountSettingsFragment).let { callback -> Observer<Any?> { callback.invoke(it) } }
        )

        // OMP and OMR accounts post false to pushOptInLive and never fetch the profile; every
        // other type, including a null one, fetches it.
        when (accountLoginType) {
            ProductCode.OMP, ProductCode.OMR -> viewModel.pushOptInLive.postValue(false)
            else -> {
                // The combined callback passes the result both to the view model's loyalty handler
                // and to a loading callback that drives viewModel.loading; the cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                viewModel.loyaltyRepository.fetchAccount(
                    CallbackFactory
                        .combine(
                            viewModel.LoyaltyLoadCallback(),
                            CallbackFactory.loadingCallback<Any>(viewModel.loading)
                        ) as ResultCallback<ProfileDto>
                )
            }
        }
    }

    /**
     * Writes the key that onCreate reads back, so a recreated fragment keeps checkSession.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("check_session", checkSession)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Binds before returning the view so that binding is ready when onViewCreated runs.
        return inflater.inflate(R.layout.ac_fragment_settings_activity, container, false).let {
            binding = LoaderRecyclerBinding.bind(it)
            it
        }
    }

    /**
     * Sets up the toolbar, attaches all observers to the view lifecycle and wires the adapter to
     * this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OMP and OMR accounts get the menu title and an INVISIBLE back button, which hides it but
        // keeps its space; other types get the account title and a visible back button.
        when (accountLoginType) {
            ProductCode.OMP, ProductCode.OMR -> {
                binding.toolbar.title = getString(R.string.menu_title)
                binding.toolbar.setBackButtonVisibility(View.INVISIBLE)
            }
            else -> {
                binding.toolbar.title = getString(R.string.title_account)
                binding.toolbar.setBackButtonVisibility(View.VISIBLE)
            }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even though the
        // observers live on.
        viewModel.menuItems.observe(viewLifecycleOwner, cardObserver)
        viewModel.loading.observe(viewLifecycleOwner, accountObserver)
        viewModel.loginErrorEvent.observe(viewLifecycleOwner, profileObserver)
        viewModel.signOutEvent.observe(viewLifecycleOwner, cttObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, itemsObserver)
        viewModel.networkErrorEvent.observe(viewLifecycleOwner, optInObserver)
        viewModel.serverErrorEvent.observe(viewLifecycleOwner, pushObserver)
        // The !! throws if there is no back stack entry; getLiveData seeds the key with
        // DeleteAccountResult.DEFAULT when absent, so deleteObserver first receives DEFAULT and
        // later any result the deletion screen stores.
        navController.currentBackStackEntry!!.savedStateHandle
            .getLiveData("accountDeletionResult", DeleteAccountResult.DEFAULT)
            .observe(viewLifecycleOwner, deleteObserver)

        // This fragment is passed twice, as the ResultConsumer for row taps (onResult) and as the
        // CheckedChangeHandler for switch toggles (onCheckedChanged).
        settingsAdapter = SettingsAdapter(
            ToggleDiffCallback(),
            this,
            this,
            viewModel
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(BlankItemDecoration(requireActivity()))
        binding.recyclerView.adapter = settingsAdapter
    }

    /**
     * Computed again on every read from the current account, so it follows account changes and may
     * be null.
     */
    private val accountLoginType: ProductCode?
        get() = BankAccountRepository.getLoginType(viewModel.accountManager.account)

    /**
     * Dispatches by row type; rows that are not email, push or fingerprint switches are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, item: SettingsRow?) {
        if (item is EmailCommunicationSwitcherItem) {
            AppLogger.tree.d("EMAIL_SETTINGS")
            // Stored statically so onActivityResult can apply the chosen value after request 101
            // returns OK.
            switchChecked = isChecked
            val actionId = if (isChecked) SettingsEvent.OPT_IN else SettingsEvent.OPT_OUT
            // If a confirmation is already visible the toggle shows no new dialog, though
            // switchChecked is still updated.
            if (dialogFragment == null || dialogFragment?.isVisible == false) {
                dialogFragment = ConfirmationDialogFragment(
                    SettingsActionHandler(this, actionId, isChecked),
                    getString(actionId.title),
                    getString(actionId.description),
                    getString(actionId.continueBtnId),
                    getString(R.string.label_cancel),
                    true,
                    actionId.footerTextId
                ).also {
                    it.setTargetFragment(this@AccountSettingsFragment, 123)
                }
                dialogFragment?.show(
                    requireFragmentManager(), ConfirmationDialogFragment::class.java.simpleName
                )
            }
        } else if (item is PushNotificationSwitcherItem) {
            AppLogger.tree.d("PUSH_NOTIFICATION_SWITCH")
            // On API 33 and above, turning the switch off first asks for confirmation and returns;
            // turning it on, or any change below API 33, goes straight to the system notification
            // settings. For example, switching on at API 34 or off at API 30 both open settings.
            if (!isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Ask for confirmation before sending the user to turn notifications off
                ConfirmationDialogFragment(
                    SettingsRefreshHandler(this),
                    getString(R.string.ctc_settings_remove_push_notification_permission_title),
                    getString(R.string.ctc_settings_remove_push_notification_permission_description),
                    getString(R.string.ctc_settings_remove_confirm_btn),
                    getString(R.string.label_cancel),
                    false,
                    -1
                ).apply {
                    setTargetFragment(this@AccountSettingsFragment, 789)
                    show(this@AccountSettingsFragment.requireFragmentManager(), ConfirmationDialogFragment::class.java.simpleName)
                }
                return
            }
            // Open settings screen
            startActivity(
                Intent(
                    Settings.ACTION_APP_NOTIFICATION_SETTINGS
                ).putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    requireActivity().packageName
                )
            )
            // Rebinds every row so the switches redraw from their data after the system settings
            // screen is launched.
            settingsAdapter.notifyDataSetChanged()
        } else if (item is UseFingerprintSwitcherItem) {
            AppLogger.tree.d("TOUCH_ID_SWITCH")
            // The analytics event is sent before any dialog, so it records the tap even if the
            // user later cancels.
            viewModel.trackAnalyticsEvent(
                if (isChecked) AccountAnalyticsEvent.ACTIVATE_BIO_BANK_SIGNIN_IN else AccountAnalyticsEvent.DEACTIVATE_BIO_BANK_SIGNIN_IN
            )
            // Turning biometrics on needs no confirmation; turning it off needs one only when
            // viewModel.emailOptIn is true, otherwise it goes straight through.
            if (isChecked) {
                viewModel.setRememberMe(true)
            } else if (viewModel.emailOptIn) {
                val alertDialog = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogTheme)
                val dialogBuilder = alertDialog.apply {
                    setMessage(R.string.fingerprint_settings_disable_dialog_message)
                    setPositiveButton(R.string.fingerprint_settings_disable_dialog_yes, ResetSettingsClickListener(this@AccountSettingsFragment))
                    // The negative listener gets the switch itself so it can put the switch back
                    // when the user keeps biometrics on.
                    setNegativeButton(R.string.fingerprint_settings_disable_dialog_no, RestoreCheckedClickListener(buttonView))
                }
                val dialog = dialogBuilder.create()
                dialog.show()
                // Not cancelable, so the user must pick one of the two buttons and the switch
                // cannot stay off with no decision made.
                dialog.setCancelable(false)
                // Button colors are set after show because AlertDialog.getButton returns null
                // until the dialog has been shown.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            } else {
                viewModel.setRememberMe(false)
            }
        }
    }

    /**
     * Handles a tap on a settings row by navigating, opening a browser or showing a dialog for the
     * matching SettingsItem.
     */
    override fun onResult(t: SettingsRow) {
        // The cast throws ClassCastException if a row that is not a SettingsItem is ever passed
        // in.
        when (t as SettingsItem) {
            SettingsItem.SCAN_CARD -> {
                // Without a loyalty card the tap does nothing.
                if (viewModel.loyaltyRepository.account.loyaltyCard != null) {
                    val loyaltyCard = viewModel.loyaltyRepository.account.loyaltyCard
                    val bundle = Bundle()
                    if (loyaltyCard?.number != null) {
                        bundle.putString("cardNumber", loyaltyCard.number)
                    }
                    // balance.toString() on a null balance puts the text "null" in the bundle,
                    // while cardNumber is simply left out when null.
                    bundle.putString("ctmAmount", loyaltyCard?.balance.toString())
                    navController.navigate(R.id.action_to_scancard, bundle)
                }
            }
            SettingsItem.FAQ -> {
                // The template is filled with a path built from the device language code, and the
                // page opens in-app with the loader flag set.
                val url = StringFormatter.format(
                    getString(R.string.ctc_faq_path),
                    getString(R.string.injection_path_1, Locale.getDefault().language)
                )
                val navigationArgs = GalmeTixNavigationArgs(Uri.parse(url), R.string.title_faq)
                navigationArgs.arguments["shouldShowCTTLoader"] = true
                navController.navigate(navigationArgs)
            }
            SettingsItem.MASTERCARD_FAQ -> {
                val url = StringFormatter.format(
                    getString(R.string.ctc_mastercard_faq_path),
                    getString(R.string.injection_path_mastercard_faq_path, Locale.getDefault().language)
                )
                // Unlike the FAQ row above, this one hands the URL to an external app through
                // ACTION_VIEW.
                val mastercardFaqIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(mastercardFaqIntent)
            }
            SettingsItem.JOIN_TRIANGLE_SELECT -> {
                // Only English gets the first path; every other language, such as "de", gets the
                // _fr variant.
                val tsUrl = StringFormatter.format(
                    getString(R.string.ctc_triangle_select_path),
                    if (Locale.getDefault().language == Locale.ENGLISH.language)
                        getString(R.string.injection_path_2_ts) else
                        getString(R.string.injection_path_2_ts_fr)
                )
                val joinTsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(tsUrl))
                startActivity(joinTsIntent)
            }
            SettingsItem.TRIANGLE_SELECT_BENEFITS -> {
                viewModel.analyticsTracker.dispatch(
                    TalraTroEvent(SelectAnalyticsEvent.TRIANGLE_SELECT_VIEW_BENEFITS.analyticsName)
                )
                val tsUrl = StringFormatter.format(
                    getString(R.string.ctc_triangle_select_benefits_path),
                    getString(R.string.injection_path_3_ts, Locale.getDefault().language)
                )
                val navigationArgs = GalmeTixNavigationArgs(Uri.parse(tsUrl), R.string.title_triangle_select_benefits)
                navigationArgs.arguments["isWhiteToolbar"] = true
                navController.navigate(navigationArgs)
            }
            SettingsItem.TRIANGLE_SELECT_FAQ -> {
                viewModel.analyticsTracker.dispatch(
                    TalraTroEvent(SelectAnalyticsEvent.TRIANGLE_SELECT_VIEW_FAQ.analyticsName)
                )
                val tsUrl = StringFormatter.format(
                    getString(R.string.ctc_triangle_select_path),
                    if (Locale.getDefault().language == Locale.ENGLISH.language)
                        getString(R.string.injection_path_1_ts) else
                        getString(R.string.injection_path_1_ts_fr)
                )
                val navigationArgs = GalmeTixNavigationArgs(Uri.parse(tsUrl), R.string.triangle_signup_select_faq_screen_title)
                navigationArgs.arguments["shouldShowCTTLoader"] = true
                navController.navigate(navigationArgs)
            }
            SettingsItem.TRIANGLE_MERGE_CARD -> {
                val loyaltyRepository = viewModel.loyaltyRepository
                // A non-null status other than NONE shows an error dialog named after the status;
                // null or NONE sends the analytics event and opens the merge flow.
                if (loyaltyRepository.account.mergeStatus != null &&
                    loyaltyRepository.account.mergeStatus != AccountCategory.NONE
                ) {
                    navController.navigate(
                        ShowDalviZoErrorDialogArgs(
                            (viewModel.loyaltyRepository.account.mergeStatus ?: AccountCategory.NONE).name
                        )
                    )
                } else {
                    viewModel.analyticsTracker.dispatch(
                        AccountSettingEvent(AccountAnalyticsEvent.CLICK_MERGE_LOYALTY_CARD.analyticsName)
                    )
                    DashboardMessages.postMessage(R.id.action_to_cardmerge, navController)
                }
            }
            SettingsItem.CHANGE_PASSWORD -> DashboardMessages.postMessage(R.id.action_to_changepassword, navController)
            SettingsItem.FIND_US -> navController.navigate(R.id.action_to_find_store)
            SettingsItem.CONTACT_US -> DashboardMessages.postMessage(R.id.action_to_contactus, navController)
            SettingsItem.PRIVACY_POLICY -> {
                val privacyPolicyUrl = TermsPage.PRIVACY_POLICY.getUrl(requireContext(), Locale.getDefault())
                val navigationArgs = PrivacyPolicyNavigationArgs(Uri.parse(privacyPolicyUrl.toString()))
                navigationArgs.arguments["shouldShowCTTLoader"] = true
                navController.navigate(navigationArgs)
            }
            SettingsItem.TERMS_CONDITIONS -> {
                val loyaltyRepository = viewModel.loyaltyRepository
                val loginType = accountLoginType
                // Options are only offered to loyalty members whose card type is "A"
                val showOptions = loginType != ProductCode.OMP && loginType != ProductCode.OMR &&
                    loyaltyRepository.account.triangleRewardsCardType.equals("A", ignoreCase = true)
                // For example, a null login type with card type "a" gives true, while OMP with
                // card type "A" gives false.
                navController.navigate(TermsConditionsOptionsNavigationArgs(showOptions))
            }
            SettingsItem.APPLY_MASTERCARD -> navController.navigate(R.id.action_to_crosssell_preapprovedoffers)
            // Builds a cancelable confirmation; only the positive button's SignOutClickListener
            // starts sign-out.
            SettingsItem.SIGN_OUT -> {
                val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogTheme)
                dialogBuilder.setMessage(R.string.sign_out_dialog_message)
                dialogBuilder.setTitle(R.string.sign_out_dialog_title)
                dialogBuilder.setPositiveButton(R.string.sign_out_dialog_yes, SignOutClickListener(this))
                dialogBuilder.setNegativeButton(R.string.sign_out_dialog_no, DismissClickListener())
                val dialog = dialogBuilder.create()
                dialog.show()
                dialog.setCancelable(true)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            }
            // The analytics event is sent before navigation, so it is recorded even if the
            // deletion screen is left at once.
            SettingsItem.DELETE_ACCOUNT -> {
                viewModel.analyticsTracker.dispatch(DeleteAccountEvent("triangle_AccountDeletion_MenuOption"))
                DashboardMessages.postMessage(R.id.action_to_account_delete, navController)
            }
            SettingsItem.FEEDBACK -> {
                // The loader is shown here before the form opens; this method never hides it.
                binding.loaderView.visibility = View.VISIBLE
                val appConfig = viewModel.featureFlags
                // The bank form id is the default and is replaced only when the landing login
                // method equals the LoginType name exactly; unlike onCreate, this comparison is
                // case-sensitive.
                var formId = appConfig.remoteConfig.getString("medalliaFormId_Bank_Android")
                if (viewModel.loginSession.landingLoginMethod == LoginType.TRIANGLE_LOGIN.name) {
                    formId = appConfig.remoteConfig.getString("medalliaFormId_Loyalty_Android")
                }
                // The form opens before user parameters are set, and the listener gets a holder
                // that wraps this fragment.
                medallia.showForm(formId, AccountSettingsSurveyListener(AccountSettingsHolder(this)))
                medallia.setUserParameters(userProfile?.cache)
                viewModel.analyticsTracker.dispatch(MedalliaFeedbackEvent())
            }
            else -> {
            }
        }
    }

    /**
     * Only request code 101 is handled: OK applies the stored email switch value, CANCELED opens
     * authorization, and any other code or result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 101 && resultCode == Activity.RESULT_OK -> viewModel.setEmailNotificationSubscription(switchChecked)
            requestCode == 101 && resultCode == Activity.RESULT_CANCELED -> navController.navigate(R.id.action_to_authorization)
        }
    }

    /**
     * Detaches the view-bound observers so the same instances can be attached to the next view's
     * lifecycle; LiveData rejects one observer bound to two different owners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.run {
            loading.removeObserver(accountObserver)
            menuItems.removeObserver(cardObserver)
            loginErrorEvent.removeObserver(profileObserver)
            signOutEvent.removeObserver(cttObserver)
            errorEvent.removeObserver(itemsObserver)
            networkErrorEvent.removeObserver(optInObserver)
            serverErrorEvent.removeObserver(pushObserver)
        }
    }

    /**
     * Starts authorization in bank-login mode through the activity, so the result with code 12
     * goes to the activity.
     */
    fun launchBankLogin() {
        var bankLoginIntent: Intent
        // requireActivity throws IllegalStateException when the fragment is not attached; that
        // case is logged and no login screen opens.
        try {
            bankLoginIntent = Intent(requireActivity(), AuthorizationActivity::class.java).apply {
                putExtra("isBankLogin", true)
            }
            requireActivity().startActivityForResult(bankLoginIntent, 12)
        } catch (ex: IllegalStateException) {
            AppLogger.tree.e(ex, "AccountSettingsFragment: Activity not found")
        }
    }

    /**
     * Shows the custom sign-out dialog with a clickable text and a button, both handled by
     * SignOutDialogCallback.
     */
    fun showConfirmDialog() {
        alertDialog = CtcDialogBuilder()
            .apply {
                layoutId = R.layout.ac_signout_dialog
                dialogHeading = getString(R.string.remove_signout_heading)
                dialogClickableId = R.id.ac_continue_text
                dialogSubHeading = getString(R.string.ac_dialogSubHeading)
                dialogClickableText = getString(R.string.ac_text)
                imageUrl = R.drawable.ab_thumbs_up
                buttonText = getString(R.string.remove_signout_button_text)
                dialogDescription = getString(R.string.dialog_header_sub_heading)
                listener = SignOutDialogCallback(this@AccountSettingsFragment)
            }
            .show(requireActivity())
    }

    /**
     * Uses the same layout as showConfirmDialog but sets no sub-heading or clickable text, and
     * routes the button to BlockingDialogCallback.
     */
    fun showBlockingDialog() {
        alertDialog = CtcDialogBuilder()
            .apply {
                layoutId = R.layout.ac_signout_dialog
                dialogHeading = getString(R.string.remove_account_blocking_header)
                imageUrl = R.drawable.ab_thumbs_up
                buttonText = getString(R.string.remove_signout_button_text)
                dialogDescription = getString(R.string.remove_account_blocking_description)
                listener = BlockingDialogCallback(this@AccountSettingsFragment)
            }
            .show(requireActivity()).apply {
                // Not cancelable, so the dialog can be closed only through its own button.
                setCancelable(false)
            }
    }
}
