/*
 * Drives the bank sign-in screen: it inflates the layout, attaches listeners and text watchers
 * built around the fragment, and observes the view model's LiveData to update the UI. Each time
 * the view is created it signs out through the view model, clears several stored preference keys
 * and marks the date utility as not logged in. Biometric sign-in runs through a child
 * BiometricPromptFragment whose callback is an AuthCallback holding the fragment weakly. On error
 * codes 7 or 9, or a dismissal that asks for it, that callback opens the system device-credential
 * screen, and onActivityResult then reads stored bank credentials. The dialog helpers keep the
 * dialog they show in fields so their listeners can dismiss it.
 */
package ca.renlerix.retail.bank.signin

import analytics.events.BankSignInModCheckEvent
import analytics.events.GenericAnalyticsEvent
import android.animation.LayoutTransition
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import android.view.WindowInsetsController
import androidx.fragment.app.FragmentTransaction
import app.bank.signin.BankSignInAttemptCallback
import app.bank.signin.BankSignInResultObserver
import app.bank.signin.BankSignInViewModel
import app.bank.signin.BioSigninCheckedListener
import app.bank.signin.BiometricPromptObserver
import app.bank.signin.ContentCardsCallback
import app.bank.signin.DismissPromptDialogCallback
import app.bank.signin.DismissRetryDialogCallback
import app.bank.signin.EnrolNowClickListener
import app.bank.signin.EnrollClickListener
import app.bank.signin.ErrorDialogObserver
import app.bank.signin.ForgotPasswordSpan
import app.bank.signin.ForgotUsernameSpan
import app.bank.signin.LoadingStateObserver
import app.bank.signin.PasswordVisibilityToggleListener
import app.bank.signin.RememberMeObserver
import app.bank.signin.SignInClickListener
import app.bank.signin.SignInEventObserver
import app.bank.signin.SignInTextWatcher
import app.bank.signin.SwitchToTriangleLoginClickListener
import app.bank.signin.UsernameObserver
import app.bank.signin.VisibilityObserver
import app.biometric.UserIdType
import app.biometric.ReadTask
import dialog.CtcDialogFragment
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.dialog2.DialogListener
import product.ProductCode
import app.prefs.AppPreferences
import app.resetpassword.bindings.ResetPasswordBinding
import app.ui.base.BaseNavFragment
import app.ui.dialog.AlertPopupHelper
import app.util2.KeyboardUtils
import app.util.date.DateFormatUtils
import auth.biometric.BiometricAuthenticator
import auth.biometric.BiometricPromptFragment
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import ca.renlerix.retail.braze.contentcard.BannerType
import ca.renlerix.retail.braze.contentcard.ContentCardManager
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.Locale
import logging.AppLogger
import org.apache.commons.validator.routines.checkdigit.LuhnCheckDigit
import urls.UrlBuilder

/**
 * Sign-in fragment whose view model is resolved by BaseNavFragment from the given class; its
 * helper listeners, observers and spans all take this fragment as their constructor argument.
 */
@Instrumented
class BankSignInFragment : BaseNavFragment<BankSignInViewModel>(BankSignInViewModel::class.java) {

    /**
     * Assigned in onCreateView; any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ResetPasswordBinding

    /**
     * Never assigned in this class, yet onViewCreated reads it, so it must be set before the view
     * is created.
     */
    lateinit var preferences: AppPreferences

    /**
     * Created only when the outage feature flag is on; onDestroyView unsubscribes it if present.
     */
    var contentCardManager: ContentCardManager? = null

    /**
     * Holds the most recent dialog from showErrorDialog, showLinkAlertDialog or showSimpleDialog;
     * their inline listeners dismiss through this field, so a newer dialog replaces the one they
     * would dismiss.
     */
    @JvmField
    var dialog: AlertDialogHost? = null

    /**
     * The child biometric prompt: reused from the child fragment manager after recreation, given
     * authCallback in onStart, cleared in onStop and set to null by dismissBiometricFragment.
     */
    @JvmField
    var biometricFragment: BiometricPromptFragment? = null

    /**
     * Set by showCtcDialog after the prompt dialog is shown.
     */
    @JvmField
    var dialogFragment: CtcDialogFragment? = null

    /**
     * A single callback instance shared by attachBiometricFragment and onStart, so the prompt
     * always reports to the same weakly held fragment.
     */
    @JvmField
    val authCallback = AuthCallback(this)

    /**
     * Observers are created once per fragment instance so that onDestroyView can remove exactly
     * the objects that onCreate and onViewCreated registered.
     */
    val authStateObserver = BankSignInResultObserver(this)

    val loginStateObserver = RememberMeObserver(this)

    val outageObserver = VisibilityObserver(this)

    val errorObserver = UsernameObserver(this)

    val alertObserver = LoadingStateObserver(this)

    val navigationObserver = SignInEventObserver(this)

    val biometricObserver = BiometricPromptObserver(this)

    val profileObserver = ErrorDialogObserver(this)

    @JvmField
    val environment: String = "Prod"

    /**
     * Handles only request code 321. For any other code the call goes to the superclass, and a
     * non-OK result for 321 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the device credential confirmation screen
            321 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // After the device credential is confirmed, ReadTask reads the
                    // BANK_CREDENTIALS entry through the repository's executor and reports to a
                    // BankSignInAttemptCallback bound to the view model.
                    val bankRepository = viewModel.bankRepository
                    bankRepository.executor.execute(
                        ReadTask(bankRepository, UserIdType.BANK_CREDENTIALS, BankSignInAttemptCallback(viewModel))
                    )
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * These two observers use the fragment's own lifecycle rather than the view's, so they stay
     * attached across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.accountName.observe(this, errorObserver)
        viewModel.errorCode.observe(this, navigationObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val fragment = inflater.inflate(R.layout.reset_password, container, false)
        binding = ResetPasswordBinding.bind(fragment)
        return fragment
    }

    /**
     * Detaches the view-scoped observers and the content card subscription before super tears the
     * view down; errorCode is not removed here because it was registered against the fragment
     * lifecycle.
     */
    override fun onDestroyView() {
        viewModel.loading.removeObserver(alertObserver)
        viewModel.accountName.removeObserver(errorObserver)
        viewModel.biometricAvailable.removeObserver(biometricObserver)
        viewModel.isSignedIn.removeObserver(authStateObserver)
        viewModel.canSignIn.removeObserver(outageObserver)
        viewModel.preferences.bankFingerprintEnabled.removeObserver(loginStateObserver)
        viewModel.blockedStatus.removeObserver(profileObserver)
        // Runs while the view still exists, since view becomes null once the view is destroyed.
        view?.let { KeyboardUtils.hideKeyboard(it) }
        contentCardManager?.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Does the same as onResume: dark status-bar icons on an opaque white status bar, using the
     * platform insets controller on API 30 and newer and ViewCompat on older releases.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().apply {
            window?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insetsController?.apply { this.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
                } else {
                    ViewCompat.getWindowInsetsController(decorView)?.isAppearanceLightStatusBars = true
                }
                // Android applies statusBarColor only when FLAG_TRANSLUCENT_STATUS is clear and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are changed before the
                // color is assigned.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(R.color.white)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().apply {
            window?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insetsController?.apply { this.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
                } else {
                    ViewCompat.getWindowInsetsController(decorView)?.isAppearanceLightStatusBars = true
                }
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(R.color.white)
            }
        }
    }

    /**
     * The callback is attached only while the fragment is started. Between onStop and onStart,
     * prompt results have no receiver.
     */
    override fun onStart() {
        super.onStart()
        biometricFragment?.apply { callback = authCallback }
    }

    override fun onStop() {
        super.onStop()
        biometricFragment?.apply { callback = null }
    }

    /**
     * Sets up the screen in this order: sign out, clear stale keys, find any restored prompt,
     * register observers, build the help text, apply feature flags, attach listeners, then show
     * any pending popup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts signed out, so coming back to this screen ends the previous
        // session.
        viewModel.logOut()
        viewModel.preferences.sharedPreferences.edit().remove("cardCancelledList").apply()
        preferences.preferences.edit().remove("bank_dashboard_commitment_banner_type").apply()
        preferences.preferences.edit().remove(KEY_TRANSIENT_REFERENCE_ID).apply()
        DateFormatUtils.loginStatus = ProductCode.NOT_LOGGED
        // After recreation the child fragment manager restores the prompt under its canonical
        // class name. On first creation this is null.
        val fragment = childFragmentManager.findFragmentByTag(BiometricPromptFragment::class.java.canonicalName) as BiometricPromptFragment?
        viewModel.loading.observe(viewLifecycleOwner, alertObserver)
        viewModel.accountName.observe(this, errorObserver)
        viewModel.isSignedIn.observe(viewLifecycleOwner, authStateObserver)
        viewModel.canSignIn.observe(viewLifecycleOwner, outageObserver)
        viewModel.preferences.bankFingerprintEnabled.observe(viewLifecycleOwner, loginStateObserver)
        viewModel.blockedStatus.observe(viewLifecycleOwner, profileObserver)
        // One SignInTextWatcher instance serves both the username and password fields.
        with(SignInTextWatcher(this)) {
            binding.inputText.addTextChangedListener(this)
            binding.passwordField.editText.addTextChangedListener(this)
        }

        val spannableStringBuilder = SpannableStringBuilder()
        val issuerForgot = getString(R.string.cant_find_your_issuer_number)
        val passwordForgot = getString(R.string.which_number_needs_password_reset)
        val warning = getString(
            R.string.issue_with_username_text,
            issuerForgot, getString(R.string.issue_with_username_separator), passwordForgot
        )
        // Each link text must appear inside the formatted warning. If indexOf returns -1, setSpan
        // gets a negative start and throws.
        val startUser = warning.indexOf(issuerForgot)
        val endUser = startUser + issuerForgot.length
        // The text is appended before any span is set, because setSpan needs the range to exist in
        // the builder.
        spannableStringBuilder.append(warning)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary_Blue)), startUser, endUser, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForgotUsernameSpan(this), startUser, endUser, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val startPassword = warning.indexOf(passwordForgot)
        val endPassword = startPassword + passwordForgot.length
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary_Blue)), startPassword, endPassword, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForgotPasswordSpan(this), startPassword, endPassword, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is needed for clicks on the ForgotUsernameSpan and ForgotPasswordSpan
        // ranges to reach those spans.
        binding.labelText.apply {
            text = spannableStringBuilder
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Needs contentLayout to already have a LayoutTransition. CHANGING makes size changes,
        // such as errorLayout being shown or hidden, animate.
        binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.cardBinding.secondCard.setBackgroundResource(R.drawable.bg_online_banking)

        // With the outage flag on, the biometric prompt is not attached here; the saved state and
        // the restored prompt are handed to ContentCardsCallback instead.
        if (viewModel.biometricHelper.featureFlags.isEnabled("featureFlagBankLoginOutage_Android")) {
            contentCardManager = ContentCardManager(requireContext(), ContentCardsCallback(this, savedInstanceState, fragment), BannerType.CaptionedImageBanner)
        } else {
            attachBiometricFragment(savedInstanceState, fragment)
        }

        // The enrol flag picks between two enrolment UIs: the container with the subtitle link, or
        // the footer label with the hint and the errorText link.
        if (viewModel.biometricHelper.featureFlags.isEnabled("featureFlagCreateNorteTo_Android")) {
            binding.container.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.footerText.text = getString(R.string.enroll_profile_label)
            binding.hintText.visibility = View.VISIBLE
            binding.errorText.visibility = View.VISIBLE
        }

        binding.run {
            submitButton.setOnClickListener(SignInClickListener(this@BankSignInFragment))
            errorText.setOnClickListener(EnrollClickListener(this@BankSignInFragment))
            subtitleText.setOnClickListener(EnrolNowClickListener(this@BankSignInFragment))
            cardBinding.titleText.setOnClickListener(SwitchToTriangleLoginClickListener(this@BankSignInFragment))
            titleText.setOnClickListener(PasswordVisibilityToggleListener(this@BankSignInFragment))
            rememberSwitch.setOnCheckedChangeListener(BioSigninCheckedListener(this@BankSignInFragment))
        }
        // Warns when the username field holds what looks like a card number
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit. While the field holds a valid 16-character Luhn number, each
            // further change shows the warning again and dispatches another mod-check analytics
            // event.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (isCardNumberValid()) {
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorLayout.setError(resources.getString(R.string.mod_check_warning))
                    binding.inputText.setBackgroundResource(R.drawable.bg_edittext_error)
                    viewModel.eventTracker.dispatch(
                        GenericAnalyticsEvent(
                            TriangleEventNameProvider.TriangleEventType.BANK_SIGN_IN_MOD_CHECK.newRelicEventType, BankSignInModCheckEvent.BANK_SIGN_IN_MOD_CHECK.analyticsName
                        )
                    )
                } else {
                    // Any text that fails the check hides the warning and restores the normal
                    // field background.
                    binding.errorLayout.visibility = View.GONE
                    binding.inputText.setBackgroundResource(R.drawable.bg_edittext)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Shows a one-shot popup left in preferences, removing the key before showing it so it
        // appears only once. The empty default matches neither case, so nothing is shown.
        when (preferences.preferences.getString("NorteToErrorPopupType", "")) {
            "BadStatusErrorPopup" -> {
                preferences.preferences.edit().remove("NorteToErrorPopupType").apply()
                AlertPopupHelper.showDialog(requireActivity(), getString(R.string.profile_not_found_title), getString(R.string.we_cannot_process_your_request), getString(R.string.profile_error_button), R.drawable.icon_profile_alert_error, getString(R.string.get_help))
            }

            "CongratulationsErrorPopup" -> {
                preferences.preferences.edit().remove("NorteToErrorPopupType").apply()
                AlertPopupHelper.showDialog(requireActivity(), getString(R.string.congrats_enroll_pop_up_heading), getString(R.string.congrats_enroll_pop_up_description), getString(R.string.congrats_enroll_pop_up_button), R.drawable.icon_24_alert_line, "")
            }
        }
    }

    /**
     * Requires the trimmed text to pass the Luhn check and the raw field length to be 16. For
     * example, "4111111111111111" has a Luhn sum of 30, which is divisible by 10, and 16
     * characters, so it returns true; dropping the last digit fails both tests.
     */
    fun isCardNumberValid() = LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid(binding.inputText.text.toString().trim()) && binding.inputText.length() == 16

    /**
     * startActivity throws ActivityNotFoundException if no app can handle the VIEW intent for the
     * URL.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Returns early without a view or activity, since viewLifecycleOwner throws when there is no
     * view. A restored prompt is adopted only when there is saved state and a prompt was found;
     * otherwise only the availability observer is registered.
     */
    fun attachBiometricFragment(savedInstanceState: Bundle?, fragment: BiometricPromptFragment?) {
        if (view == null || activity == null) return
        viewModel.biometricAvailable.observe(viewLifecycleOwner, biometricObserver)
        if (savedInstanceState != null && fragment != null) {
            biometricFragment = fragment.apply {
                callback = authCallback
            }
        }
    }

    @Instrumented
    class AuthCallback(fragment: BankSignInFragment) : BiometricAuthenticator.AuthenticationCallback {
        val fragmentRef = WeakReference(fragment)

        /**
         * Forwards the error to the view model's callback and removes the prompt. For error codes
         * 7 or 9 it then opens the device-credential screen with request code 321, which
         * onActivityResult handles.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            val fragment = fragmentRef.get()
            AppLogger.w("onAuthenticationError: %d, %s", errorCode, errString)
            fragment?.run {
                viewModel.authCallback.onAuthenticationError(errorCode, errString)
                dismissBiometricFragment(this)
                if (errorCode == 7 || errorCode == 9) {
                    val keyguardManager = requireContext().getSystemService(KeyguardManager::class.java)!!
                    val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
                    startActivityForResult(intent, 321)
                }
            }
        }

        /**
         * Passes the result to the view model first, then removes the prompt fragment.
         */
        override fun onAuthenticationSucceeded(result: BiometricAuthenticator.AuthenticationResult) {
            fragmentRef.get()?.run {
                viewModel.authCallback.onAuthenticationSucceeded(result)
                dismissBiometricFragment(this)
            }
        }

        /**
         * Always removes the prompt. The device-credential screen opens only when the prompt asks
         * for it, and its result goes to onActivityResult under 321.
         */
        override fun onDialogDismissed(showCredentialPrompt: Boolean) {
            fragmentRef.get()?.run {
                dismissBiometricFragment(this)
                if (showCredentialPrompt) {
                    val keyguardManager = requireContext().getSystemService(KeyguardManager::class.java)!!
                    val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
                    startActivityForResult(intent, 321)
                }
            }
        }
    }

    /**
     * Shows a generic error dialog whose button is handled by DismissRetryDialogCallback, and
     * stores the returned host in dialog.
     */
    fun showErrorDialog() {
        dialog = DialogBuilder().apply {
            layoutId = R.layout.simple_dialog_layout
            heading = getString(R.string.something_went_wrong_exclamation)
            dialogSubHeading = getString(R.string.we_have_encountered_an_error)
            imageUrl = R.drawable.icon_24_alert_error
            buttonText = getString(R.string.okay)
            description = ""
            listener = DismissRetryDialogCallback(this@BankSignInFragment)
        }.show(requireActivity())
    }

    /**
     * Builds a CtcDialogFragment entirely from argument keys that the dialog reads. It is added to
     * the activity's back stack, so Back pops it.
     */
    fun showCtcDialog(description: String, heading: String, subHeading: String, clickableText: String) {
        val buttonText = getString(R.string.okay)
        val listener = DismissPromptDialogCallback(this)
        val supportFragmentManager = requireActivity().supportFragmentManager
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = CtcDialogFragment()
        transaction.addToBackStack(null)
        fragment.arguments = Bundle().apply {
            putString("buttonText", buttonText)
            putInt("layoutID", R.layout.link_dialog_layout)
            putString("dialogDescription", description)
            putString("dialogHeading", heading)
            putString("dialogSubHeading", subHeading)
            putInt("dialogClickableID", R.id.description)
            putString("dialogClickableText", clickableText)
            putString("screenTag", null)
            putInt("imageUrl", R.drawable.clickable_link)
        }
        // Maps the primary action to the prompt callback's onConfirm and the other action to
        // onCancel. Phone dialing is ignored.
        fragment.listener = object : dialog.DialogListener() {
            override fun onPrimaryAction() = listener.onConfirm()
            override fun onPhoneDialed() {}
            override fun onOtherAction() = listener.onCancel()
        }
        fragment.show(transaction, "CtcDialogFragment")
        dialogFragment = fragment
    }

    /**
     * The secondary click dereferences dismissOnly with !!, so callers must pass a non-null value.
     * When it is false, the support URL is built from support_dark_url plus resetPassword
     * formatted with the device language code, such as "en".
     */
    fun showLinkAlertDialog(description: String, heading: String, subHeading: String?, clickableText: String, imageUrl: Int, dismissOnly: Boolean?) {
        dialog = DialogBuilder().apply {
            layoutId = R.layout.simple_dialog_layout
            this.heading = heading
            dialogSubHeading = subHeading
            clickableId = R.id.description
            this.clickableText = clickableText
            this.imageUrl = imageUrl
            buttonText = getString(R.string.okay)
            this.description = description
            listener = object : DialogListener() {
                override fun onPrimaryClick() {
                    dialog?.dismiss()
                }

                override fun onSecondaryClick() {
                    if (dismissOnly!!) {
                        dialog?.dismiss()
                    } else {
                        openUrl(UrlBuilder.create(getString(R.string.support_dark_url)).append(getString(R.string.resetPassword, Locale.getDefault().language)).toString())
                    }
                }
            }
        }.show(requireActivity())
    }

    /**
     * Both buttons only dismiss the dialog stored in the dialog field.
     */
    fun showSimpleDialog() {
        dialog = DialogBuilder().apply {
            layoutId = R.layout.simple_dialog_layout
            heading = getString(R.string.oops_exclamation)
            dialogSubHeading = getString(R.string.it_looks_like_your_account_information)
            imageUrl = R.drawable.icon_24_alert_error
            buttonText = getString(R.string.okay)
            description = ""
            listener = object : DialogListener() {
                override fun onPrimaryClick() {
                    dialog?.dismiss()
                }

                override fun onSecondaryClick() {
                    dialog?.dismiss()
                }
            }
        }.show(requireActivity())
    }

    companion object {
        /**
         * Preference key removed on every view creation, so a stored reference id never outlives a
         * return to sign-in.
         */
        const val KEY_TRANSIENT_REFERENCE_ID = "transientReferenceId"

        @JvmStatic
        fun dismissBiometricFragment(fragment: BankSignInFragment) {
            fragment.biometricFragment?.apply {
                if (fragment.isAdded) {
                    with(fragment.childFragmentManager.beginTransaction()) {
                        remove(this@apply)
                        commitAllowingStateLoss()
                    }
                }
            }
            fragment.biometricFragment = null
        }
    }
}
