/*
 * Runs the loyalty sign-in screen on top of BaseSignInFragment. It inflates the layout and hands
 * the login form binding to the base class. It also shows a delete-account notice when asked to,
 * subscribes an outage-banner content card manager behind a feature flag, and observes navigation
 * events. The status bar is switched to light appearance and a red color in onResume, and the
 * light appearance is cleared in onPause. Overridden hooks from the base class rewire the custom
 * button, navigate, and dispatch analytics. The view model's signInPending flag ties these
 * together: onSignInCancelled sets it, and onResume uses it to recreate the banner manager once.
 */
package ca.renlerix.retail.authorization.signin.trianglelogin

import analytics.benefits.LoyaltyAnalyticsId
import android.animation.LayoutTransition
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.analytics.event.dratabex.SignInEvent
import ca.renlerix.retail.braze.contentcard.BannerType
import ca.renlerix.retail.braze.contentcard.ContentCardManager
import ca.renlerix.retail.common.presentation.widget.OutageBannerWidget
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.FunctionAdapter
import logging.AppLogger
import loginform.LoginFormBinding
import loginlayout.CtcTriangleLoginLayoutBinding
import signin.BaseSignInFragment
import signin.finishSignIn
import app.signin.ui.ActionClickListener
import app.signin.ui.BankLoginClickListener
import app.signin.ui.CardNumberClickListener
import app.signin.ui.HideViewOnClickListener
import app.signin.ui.OutageBannerCardListener
import app.signin.ui.SignInViewModel
import app.signin.ui.UnverifiedEmailNavigator
import androidx.viewbinding.ViewBindings

/**
 * Read from the arguments in onViewCreated; a missing key counts as false.
 */
private const val KEY_IS_DELETE_ACCOUNT = "is_delete_account"

@Instrumented
class SignInFragment : BaseSignInFragment<SignInViewModel>(SignInViewModel::class.java) {
    /**
     * Assigned in onCreateView; onRememberMeToggled reads its loader view.
     */
    lateinit var ctcTriangleLoginLayoutBinding: CtcTriangleLoginLayoutBinding
    lateinit var signInToCC: TextView
    lateinit var deleteAccountSuccessDismiss: TextView
    lateinit var ctcTloginCustomButton: View
    /**
     * Nullable because findViewById may find no such view in the layout.
     */
    var outageBanner: OutageBannerWidget? = null
    var deleteAccountLayout: ConstraintLayout? = null
    /**
     * Stays null unless the outage feature flag is enabled; onDestroyView unsubscribes it only
     * when present.
     */
    var contentCardManager: ContentCardManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // container.
        val rootView = inflater.inflate(R.layout.ctc_triangle_login_layout, null, false)

        // Looks up a child view, failing with the resource name of the first one that is missing
        fun findRequired(id: Int): View = ViewBindings.findChildViewById(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        val loaderView = findRequired(R.id.loader_view) as CTCLottieLoaderView
        // The login form is bound through its own generated binding and then nested in the screen
        // binding.
        val loginFormView: View = findRequired(R.id.login_form)
        val formBinding = LoginFormBinding.bind(loginFormView)

        // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException.
        val root = rootView as FrameLayout
        ctcTriangleLoginLayoutBinding = CtcTriangleLoginLayoutBinding(
            root,
            loaderView,
            formBinding
        )

        // Passes the form binding to the inherited property so the base class can use the same
        // views.
        loginFormBinding = formBinding
        return root
    }

    override fun onDestroyView() {
        // Unsubscribes before the base teardown; a null manager is skipped.
        contentCardManager?.unsubscribe()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Without an attached activity there is no window to adjust, so the method returns.
        val activityWindow = this.activity?.window ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Passing 0 with the light-status-bar mask clears that bit, undoing what onResume
            // sets; older releases use the compat controller instead.
            activityWindow.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            WindowCompat.getInsetsController(activityWindow, activityWindow.decorView).isAppearanceLightStatusBars = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Recreates the banner manager only after a cancelled sign-in; clearing signInPending
        // limits this to once per cancel.
        if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagLoyaltyLoginOutage_Android") && viewModel.signInPending) {
            contentCardManager = ContentCardManager(requireContext(), OutageBannerCardListener(this), BannerType.CaptionedImageBanner)
            viewModel.signInPending = false
        }
        val activityWindow = this.activity?.window ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Passing the bit as both value and mask turns light status bars on.
            activityWindow.insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            WindowCompat.getInsetsController(activityWindow, activityWindow.decorView).isAppearanceLightStatusBars = true
        }

        activityWindow.run {
            // The translucent flag is cleared and system-bar drawing enabled so the status bar
            // color set next can take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = requireActivity().resources.getColor(R.color.ctc_red)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animates size changes in the root layout, for example when the delete-account notice
        // appears.
        view.findViewById<ConstraintLayout>(R.id.root_layout).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        signInToCC = view.findViewById(R.id.sign_in_to_cc_text)
        deleteAccountSuccessDismiss = view.findViewById(R.id.delete_account_dismiss_text)
        outageBanner = view.findViewById(R.id.outage_banner)
        ctcTloginCustomButton = view.findViewById(R.id.custom_btn_sign_in)
        deleteAccountLayout = view.findViewById(R.id.sign_in_delete_acct_help)

        val applicationSettings = viewModel.applicationSettings
        val featureFlagClient = applicationSettings.featureFlags

        if (featureFlagClient.isEnabled("featureFlagLoyaltyLoginOutage_Android")) {
            // Creates the banner manager when the view is created, but only with the outage flag
            // on.
            contentCardManager = ContentCardManager(requireContext(), OutageBannerCardListener(this), BannerType.CaptionedImageBanner)
        }

        if (arguments != null) {
            val isDeleteAccount = requireArguments().getBoolean(KEY_IS_DELETE_ACCOUNT, false)
            if (isDeleteAccount) {
                // The !! throws if the layout has no delete-account view; the notice is shown only
                // when the argument is true.
                deleteAccountLayout!!.visibility = View.VISIBLE
            }
        }

        signInToCC.setOnClickListener(BankLoginClickListener(this))
        deleteAccountSuccessDismiss.setOnClickListener(HideViewOnClickListener(this))

        // The wrapper casts each navigation value to String? before passing it to the navigator.
        viewModel.navigationLiveData.observe(viewLifecycleOwner, ObserverWrapper(UnverifiedEmailNavigator(this)))
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it marks signInPending before
     * finishing, so onResume recreates the banner manager. The intent carries the type
     * "TRIANGLE_JOIN_NOW".
     */
    override fun onSignInCancelled() {
        if (activity != null) {
            val activityRef = requireActivity()
            val intent = Intent()
            intent.setType("TRIANGLE_JOIN_NOW")
            viewModel.signInPending = true
            finishSignIn(activityRef, intent)
        }
    }

    override fun onEmailChanged(email: String?) {
        if (email.isNullOrEmpty()) {
            // An empty or null email installs ActionClickListener with 0; any other email is
            // passed to CardNumberClickListener. Each call replaces the previous listener.
            ctcTloginCustomButton.setOnClickListener(ActionClickListener(this, 0))
        } else {
            ctcTloginCustomButton.setOnClickListener(CardNumberClickListener(email, this))
        }
    }

    override fun onForgotPasswordClicked() {
        AppLogger.d("SignInFragment: onForgotPasswordClicked")
        // Posts the forgot-password action id together with the nav controller, rather than
        // calling navigate here.
        DashboardMessages.postMessage(R.id.action_sign_in_to_forgot_password, navController)
    }

    override fun onSignInSuccess() {
        val eventName = LoyaltyAnalyticsId.LOYALTY_TRIANGLE_ID_SIGNUP_SIGNIN_AFTER_CREATION.analyticsName
        // Reports the analytics name for signing in after account creation.
        analyticsEventBus.dispatch(SignInEvent(eventName))
    }

    override fun onRememberMeToggled(enabled: Boolean) {
        // Shows the loader when enabled and hides it otherwise, then applies the window flag with
        // the same value.
        ctcTriangleLoginLayoutBinding.cctLoaderView.visibility = if (enabled) View.VISIBLE else View.GONE
        setWindowFlagEnabled(enabled)
    }

    // Observer backed by a function, compared by that function
    class ObserverWrapper(val navigator: UnverifiedEmailNavigator) :
        Observer<Any?>, FunctionAdapter {
        /**
         * The navigator is the identity used by equals and hashCode.
         */
        override fun getFunctionDelegate(): Function<*> = navigator

        override fun onChanged(value: Any?) {
            // A value that is neither null nor a String fails the cast and throws.
            navigator.invoke(value as String?)
        }

        /**
         * Two wrappers around the same navigator compare equal, so a fresh wrapper can match one
         * already registered.
         */
        override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
