/*
 * Runs a sign-in form whose SignInViewModel subclass lives in a store held by the activity, not by
 * the fragment. onCreate merges the activity's intent extras into the navigation args and adds
 * observers that last as long as the fragment. onViewCreated adds observers that last as long as
 * the view, wires the form's inputs and may start a sign-in at once. A biometric prompt child
 * fragment reaches this screen through a callback that holds the fragment weakly and is detached
 * between onStop and onStart. A lockout, a dismissed prompt or a registration token opens device
 * credential confirmation, and its OK result reads stored credentials.
 */
package signin

import analytics.events2.AnalyticsEventName
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Color
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreHolder
import app.ui.base.BaseNavFragment
import auth.biometric.BiometricAuthenticator
import auth.biometric.BiometricPromptFragment
import ca.renlerix.retail.biometric.PromptInfo
import app.callbacks.CallbackFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import app.biometric.UserIdType
import loginform.LoginFormBinding
import app.ui.binding2.ScreenBinding
import app.biometric.ReadTask
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import java.lang.ref.WeakReference
import app.resetpassword.listeners.CtcEditorActionListener
import listeners.addOnFocusAction
import logging.AppLogger
import app.util2.KeyboardUtils

/**
 * Allows the user to sign in with an existing credential.
 */
@Instrumented
abstract class BaseSignInFragment<VM : SignInViewModel>(
    private val viewModelClass: Class<VM>
) : BaseNavFragment<VM>(viewModelClass) {

    /** The sign-in form; a subclass that inflates its own layout sets it in onCreateView. */
    lateinit var loginFormBinding: LoginFormBinding
    /**
     * Private alias for loginFormBinding; reading it before onCreateView, or before a subclass
     * sets the field, throws because the field is lateinit.
     */
    private val binding get() = loginFormBinding
    /**
     * Set in onCreate after the intent extras are merged in; onViewCreated and several observers
     * read it, so they must not run before onCreate.
     */
    internal lateinit var args: SignInFragmentArgs

    /** The older sign-in layout's views, read by LoadingObserver, UsernameObserver and VisibilityObserver. */
    lateinit var screenBinding: ScreenBinding
    fun getBinding(): ScreenBinding = screenBinding
    /**
     * The prompt currently shown, or null. dialogObserver sets it, onViewCreated restores it after
     * recreation, and dismissBiometricPrompt clears it.
     */
    var biometricFragment: BiometricPromptFragment? = null

    /**
     * Replaced on every showErrorDialog call; the dialog listeners dismiss whatever this holds, so
     * it must be set before any of them fire.
     */
    lateinit var errorDialogFragment: AlertDialogHost

    /**
     * Hooks for subclasses. Each default does nothing, except password reset, which falls through
     * to onForgotPasswordClicked.
     */
    open fun onPasswordReset() = onForgotPasswordClicked()
    open fun onSignInSuccess() {}
    open fun onSignInCancelled() {}
    open fun onEmailChanged(email: String?) {}
    open fun onRememberMeToggled(enabled: Boolean) {}
    open fun onForgotPasswordClicked() {}

    /**
     * Records the attempt for analytics, then passes the current form values: secondInputField
     * holds the email, inputField the password, secondToggleSwitch remember-me and toggleSwitch
     * biometrics.
     */
    fun submitSignIn() {
        with(viewModel) {
            trackSignInEvent(AnalyticsEventName.ATTEMPTED_LOYALTY_SIGN_IN)
            submitSignIn(
                email = binding.secondInputField.text.toString(),
                password = binding.inputField.text.toString(),
                rememberMe = binding.secondToggleSwitch.isChecked,
                useBiometrics = binding.toggleSwitch.isChecked
            )
        }
    }

    /**
     * Ignores the emitted value and opens the system's confirm-device-credential screen.
     * createConfirmDeviceCredentialIntent returns null when the device has no secure lock, and
     * then nothing happens. The result comes back in onActivityResult under request code 321.
     */
    private val errorObserver = Observer<String?> {
        val intent = requireContext().getSystemService(KeyguardManager::class.java)
            .createConfirmDeviceCredentialIntent(null, null)
        if (intent != null) {
            startActivityForResult(intent, 321)
        }
    }


    /**
     * Shows the error area with the emitted text; null leaves it unchanged. It is fed by
     * loyaltyCardNumberLive.
     */
    private val loadingObserver = Observer<String> { result ->
        result?.let {
            binding.errorLayout.visibility = View.VISIBLE
            binding.errorText.text = it
        }
    }

    /**
     * Opens the next screen only on true; false or null do nothing.
     */
    private val navigationObserver = Observer<Boolean?> { if (it == true) viewModel.openNextScreen(navController) }
    /**
     * Any result that is not a success shows the sign-in failure dialog.
     */
    private val authErrorObserver = Observer<SignInViewModel.LoginResult> { result ->
        if (!result.isSuccess) {
            showErrorDialog()
        }
    }
    /**
     * Sets or clears the email error. When highlightErrors is on, an error highlights both fields,
     * and a null error returns both to the plain background.
     */
    private val emailErrorObserver = Observer<String?> { emailError ->
        AppLogger.d("emailErrorObserver: emailError='%s'", emailError)
        binding.secondInputField.error = emailError
        if (highlightErrors) {
            binding.inputField.setBackgroundResource(if (emailError != null) R.drawable.bg_input_highlighted else R.drawable.bg_input)
            binding.secondInputField.setBackgroundResource(if (emailError != null) R.drawable.bg_input_highlighted else R.drawable.bg_input)
        }
    }

    /**
     * Mirrors emailErrorObserver for the password. Either error repaints both fields, so whichever
     * error is emitted last decides both backgrounds.
     */
    private val passwordErrorObserver = Observer<String?> { passwordError ->
        AppLogger.d("passwordErrorObserver: passwordError='%s'", passwordError)
        binding.inputField.error = passwordError
        if (highlightErrors) {
            binding.secondInputField.setBackgroundResource(if (passwordError != null) R.drawable.bg_input_highlighted else R.drawable.bg_input)
            binding.inputField.setBackgroundResource(if (passwordError != null) R.drawable.bg_input_highlighted else R.drawable.bg_input)
        }
    }
    private val biometricObserver = Observer<Boolean> { checked ->
        binding.toggleSwitch.isChecked = checked
    }

    /**
     * null gives a disabled button; false (not signing in) gives enabled; true gives enabled only
     * when args.isForTriangleNotification is set.
     */
    private val loginStateObserver = Observer<Boolean?> { isLoggingIn ->
        binding.button.isEnabled = isLoggingIn != null && (!isLoggingIn || args.isForTriangleNotification)
    }

    /**
     * Any non-null code counts as success; the value itself is not read.
     */
    private val signInResultObserver = Observer<Int?> {
        if (it != null) onSignInSuccess()
    }

    /**
     * Success toasts its message. Failure toasts its message, or else the cause's localized
     * message, or else the cause's toString. Any other state shows nothing.
     */
    private val toastObserver = Observer<LoadState?> {
        when (it) {
            is LoadState.Success -> Toast.makeText(requireContext(), it.message as String?, Toast.LENGTH_LONG).show()
            is LoadState.Failure -> {
                val text = it.message ?: it.cause.localizedMessage ?: it.cause.toString()
                Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
    /**
     * Only true shows the prompt, and never during automatic sign-in. The fragment is added by tag
     * without a container, so onViewCreated can find it after recreation. commitAllowingStateLoss
     * lets the add go through even after state has been saved.
     */
    private val dialogObserver: Observer<Boolean> = Observer { show ->
        if (show == true && !args.isSignInAutomatically) {
            val promptFragment = BiometricPromptFragment()
            promptFragment.arguments = Bundle().apply {
                putParcelable("prompt_info", PromptInfo(
                    getString(R.string.loyalty_biometric_sign_in_prompt_title), null,
                    getString(R.string.loyalty_biometric_sign_in_prompt_negative_button_text),
                    getString(R.string.loyalty_biometric_sign_in_prompt_positive_button_text)
                ))
            }
            // The callback is set on the instance rather than in its arguments, so it is not saved
            // and has to be reattached after recreation.
            promptFragment.callback = biometricCallback
            biometricFragment = promptFragment
            childFragmentManager.beginTransaction()
                .add(promptFragment, BiometricPromptFragment::class.java.canonicalName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Skipping the toggle animation shows the restored state at once. If the value changes, the
     * switch's checked listener also fires and writes it to userSettings.
     */
    private val navigationEventObserver = Observer<Boolean> { switchChecked ->
        binding.toggleSwitch.isChecked = switchChecked
        binding.toggleSwitch.jumpDrawablesToCurrentState()
    }

    private val biometricCallbackObserver = Observer<String?> { email ->
        // No last user (null) leaves the field as it is.
        email?.let { binding.secondInputField.text = SpannableStringBuilder(it) }
    }

    /**
     * On a fresh start (no saved state), the view model left in the activity-held store is
     * removed, so this screen does not carry over an earlier visit's state; on recreation the old
     * one is kept.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Clears the view model of this screen left in the activity scoped store
            ViewModelProvider(requireActivity())[ViewModelStoreHolder::class.java]
                .storeOwner.removeViewModel(viewModelClass)
        }
        super.onCreate(savedInstanceState)
        // Extras of the activity's launch intent, which may override two navigation args.
        val intent = requireActivity().intent.extras
        var navArgs = SignInFragmentArgs.fromBundle(requireArguments())

        // Overrides apply only when not signing in automatically and the activity was not started
        // for registration. A missing extra keeps the arg's value: nav for_triangle_notification
        // false plus extra true gives true.
        if (!navArgs.isSignInAutomatically &&
            intent != null && intent.getBoolean("isRegistration", false) == false) {
            // Rebuilds the args from a copy of their map with the two keys replaced; all other
            // values carry over.
            navArgs = SignInFragmentArgs(HashMap<Any?, Any?>().apply {
                putAll(navArgs.values)
                put("for_triangle_notification", intent.getBoolean(
                    "for_triangle_notification",
                    navArgs.isForTriangleNotification)
                )

                put("for_partially_authorized", intent.getBoolean(
                    "for_partially_authorized",
                    navArgs.isForPartiallyAuthorized)
                )
            })
        }
        args = navArgs
        // These observers are tied to the fragment's lifecycle, not the view's, so they keep
        // listening while the view is destroyed and recreated. Lambda observers cannot be removed
        // by hand, so only the lifecycle detaches them.
        viewModel.emailLive.observe(this, biometricCallbackObserver)
        viewModel.emailCheckLive.observe(this) { cache -> onEmailChanged(cache?.email) }
        // The bundle path and regTokenLive both end in errorObserver, which opens credential
        // confirmation.
        viewModel.regTokenBundleLive.observe(this) { errorObserver.onChanged(it.getString("regToken")) }
        viewModel.regTokenLive.observe(this, errorObserver)
        viewModel.loginErrorStateLive.observe(this) { errorState: Boolean -> if (errorState) showErrorDialog() }
        viewModel.loginResultLive.observe(this, authErrorObserver)
        viewModel.biometricPromptLive.observe(this, dialogObserver)
        viewModel.switchCheckedLive.observe(this, navigationEventObserver)
        viewModel.viewModelInit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so layout_* attributes on the form's root element are ignored.
        loginFormBinding = LoginFormBinding.bind(inflater.inflate(R.layout.login_form, null, false))
        return binding.root
    }

    /**
     * Final, so subclasses cannot skip these removals. removeObserver on an observer that is not
     * registered has no effect, so including view-scoped observers here does nothing harmful.
     */
    final override fun onDestroy() {
        viewModel.passwordErrorLive.removeObserver(passwordErrorObserver)
        viewModel.emailErrorLive.removeObserver(emailErrorObserver)
        viewModel.resultOkLive.removeObserver(navigationObserver)
        viewModel.signInResultLive.removeObserver(signInResultObserver)
        viewModel.loadingLive.removeObserver(toastObserver)
        viewModel.loginResultLive.removeObserver(authErrorObserver)
        viewModel.regTokenLive.removeObserver(errorObserver)
        viewModel.switchCheckedLive.removeObserver(navigationEventObserver)
        viewModel.biometricLive.removeObserver(biometricObserver)
        viewModel.biometricPromptLive.removeObserver(dialogObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.accountRepository.listeners.remove(viewModel.accountStateListener)
        // Hides the keyboard while the view still exists.
        view?.let { KeyboardUtils.hideKeyboard(it) }
        viewModel.loyaltyCardNumberLive.removeObserver(loadingObserver)
        viewModel.loginStateLive.removeObserver(loginStateObserver)
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        // The callback is attached only between onStart and onStop, so while the fragment is
        // stopped the prompt holds no callback into it.
        biometricFragment?.callback = biometricCallback
    }

    final override fun onStop() {
        super.onStop()
        biometricFragment?.callback = null
    }

    // Callback handed to the biometric prompt
    internal val biometricCallback: BiometricAuthenticator.AuthenticationCallback = BiometricCallback()

    /**
     * Reaches the fragment through a weak reference and does nothing once that is cleared. Each
     * event goes to the view model's biometricEvents first, and the prompt is removed after that.
     */
    private inner class BiometricCallback : BiometricAuthenticator.AuthenticationCallback {
        private val weakRef: WeakReference<BaseSignInFragment<VM>> = WeakReference(this@BaseSignInFragment)
// This function is invoked when an unrecoverable error has been encountered and the operation is complete.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            val fragment = weakRef.get()
            AppLogger.w("onAuthenticationError: %d, %s", errorCode, errString)
            fragment?.let {
                fragment.viewModel.biometricEvents.onAuthenticationError(errorCode, errString)
                dismissBiometricPrompt(it)
                // Temporary or permanent lockout falls back to device credential confirmation;
                // other errors only close the prompt.
                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT
                    || errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT) {
                    val intent = fragment.requireContext().getSystemService(KeyguardManager::class.java)
                        .createConfirmDeviceCredentialIntent(null, null)
                    fragment.startActivityForResult(intent, 321)
                }
            }
        }
// This callback is invoked when the user was authenticated.
        override fun onAuthenticationSucceeded(result: BiometricAuthenticator.AuthenticationResult) {
            val fragment = weakRef.get()
            fragment?.let {
                fragment.viewModel.biometricEvents.onAuthenticationSucceeded(result)
                dismissBiometricPrompt(fragment)
            }
        }

        override fun onDialogDismissed(result: Boolean) {
            val fragment = weakRef.get()
            fragment?.let {
                fragment.viewModel.biometricEvents.onDialogDismissed(result)
                dismissBiometricPrompt(fragment)
                // A true dismissal result takes the same credential confirmation path as a
                // lockout.
                if (result) {
                    val intent = fragment.requireContext().getSystemService(KeyguardManager::class.java)
                        .createConfirmDeviceCredentialIntent(null, null)
                    fragment.startActivityForResult(intent, 321)
                }
            }
        }
    }
    /**
     * On RESULT_OK from request code 321, stored credentials are read on the storage's executor
     * and passed to LoyaltySignInCallback; a cancel does nothing. Every other request code goes to
     * super.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the device credential confirmation
            321 -> if (resultCode == Activity.RESULT_OK) viewModel.credentialsStorage.executor.execute(ReadTask(
                    viewModel.credentialsStorage, UserIdType.TRIANGLE_CREDENTIALS, LoyaltySignInCallback(viewModel)
            ))
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound to viewLifecycleOwner stop at onDestroyView. loyaltyCardNumberLive and
        // loginStateLive are also removed by hand there.
        viewModel.loyaltyCardNumberLive.observe(viewLifecycleOwner, loadingObserver)
        viewModel.biometricLive.observe(viewLifecycleOwner, biometricObserver)
        viewModel.resultOkLive.observe(viewLifecycleOwner, navigationObserver)
        viewModel.passwordErrorLive.observe(viewLifecycleOwner, passwordErrorObserver)
        viewModel.emailErrorLive.observe(viewLifecycleOwner, emailErrorObserver)
        viewModel.signInResultLive.observe(viewLifecycleOwner, signInResultObserver)
        viewModel.loadingLive.observe(viewLifecycleOwner, toastObserver)
        viewModel.loginStateLive.observe(viewLifecycleOwner, loginStateObserver)
        // A sign-in's result (CARD_LINKED...) becomes the caller's result (DASHBOARD...).
        @Suppress("UNCHECKED_CAST")
        viewModel.loginResult.observe(viewLifecycleOwner, LoginResultObserver(this as BaseSignInFragment<SignInViewModel>))
        // The Go key (ButtonRefreshLambda) reads signInEnabled's value; a combined LiveData only follows its
        // sources while it is observed.
        viewModel.signInEnabled.observe(viewLifecycleOwner) {}

        with (binding) {
            button.also {
                // Starts enabled; loginStateObserver takes over once loginStateLive delivers a
                // value.
                it.isEnabled = true
            }
            // The remember-me group shows only when the showRememberMeButton feature flag is on.
            groupContainer.visibility =
                if (viewModel.coreApplicationSettings.featureFlags.isEnabled("showRememberMeButton")) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Partially authorized users keep the given email: the field is locked and remember-me
            // is forced on. highlightErrors lives in the companion object, so every other sign-in
            // screen turns it back on.
            if (args.isForPartiallyAuthorized) {
                highlightErrors = false
                secondInputField.isEnabled = false
                secondInputField.setTextColor(Color.GRAY)
                secondInputField.setBackgroundColor(Color.TRANSPARENT)
                secondInputField.isFocusable = false
                binding.secondToggleSwitch.isChecked = true
                binding.valueText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            } else {
                highlightErrors = true
            }

            // Automatically populating email if it exists for biometrics
            args.email?.let {
                // An email passed in the args wins over the last biometric user, so emailLive
                // stops writing into the field.
                viewModel.emailLive.removeObserver(biometricCallbackObserver)
                secondInputField.setText(it)
            }

            args.password?.let {
                inputField.setText(it)
            }

            // Switches take their values from the args. A biometric sign-in goes through
            // viewModel.signIn with the field contents. Otherwise the repository logs in directly,
            // with a callback that combines a SignInAttempt and loading-state updates. This runs
            // on every view creation while these args hold, and dialogObserver shows no prompt in
            // this mode.
            if (args.isSignInAutomatically) {
                secondToggleSwitch.isChecked = args.shouldRememberMe()
                toggleSwitch.isChecked = args.shouldUseBiometrics()

                if (args.shouldUseBiometrics()) {
                    viewModel.signIn(
                        email = secondInputField.text.toString(),
                        password = inputField.text.toString(),
                        rememberMe = secondToggleSwitch.isChecked,
                        useBiometrics = toggleSwitch.isChecked
                    )
                } else viewModel.accountRepository.login(secondToggleSwitch.isChecked,
                    CallbackFactory.combine(viewModel.SignInAttempt(secondInputField.text.toString(), secondToggleSwitch.isChecked, toggleSwitch.isChecked),
                        CallbackFactory.loadingCallback<SignInResponse?>(viewModel.loading)
                    ) as CallbackFactory.CompositeCallback<SignInResponse?>)
            }


            // The prompt fragment comes back by its tag after recreation, but without its
            // callback, which is reattached here.
            val restoredFragment = childFragmentManager.findFragmentByTag(BiometricPromptFragment::class.java.canonicalName) as BiometricPromptFragment?
            if (savedInstanceState != null && restoredFragment != null) {
                biometricFragment = restoredFragment
                restoredFragment.callback = biometricCallback
            }

            viewModel.userSettings.setChecked(false)



            // Added after the args have set the switches, so those initial values do not reach
            // userSettings. The same ordering means onRememberMeToggled is not called for the
            // values set above.
            toggleSwitch.setOnCheckedChangeListener { _, checked: Boolean ->
                viewModel.userSettings.setEnabled(checked)
            }

            // Each edit revalidates the email, hides the error area and resets the password
            // background. The email is prefilled before this watcher is added, so that text is not
            // processed here.
            secondInputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    //currently omitted as there is currently no need for it.
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    val cs = charSequence ?: ""
                    viewModel.processEmail(cs.toString())
                    binding.errorLayout.visibility = View.GONE
                    binding.inputField.setBackgroundResource(R.drawable.bg_input)
                }
            })

            // The label shows on focus and hides on blur only when the field is empty.
            secondInputField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    titleText.visibility = View.VISIBLE
                } else if (TextUtils.isEmpty(secondInputField.text)) {
                    titleText.visibility = View.GONE
                }
            }

            secondInputField.addOnFocusAction {
                secondInputField.setBackgroundResource(R.drawable.bg_input_highlighted)
            }

            inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    //currently omitted as there is currently no need for it.
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.processPassword((charSequence ?: "").toString())
                    binding.errorLayout.visibility = View.GONE
                    inputField.setBackgroundResource(R.drawable.bg_input)
                    // The email background is reset only when highlightErrors is on, matching the
                    // observers that highlight both fields together.
                    if (highlightErrors) {
                        secondInputField.setBackgroundResource(R.drawable.bg_input)
                    }
                }
            })

            // Same show/hide rule as the email label, applied to valueText.
            inputField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    valueText.visibility = View.VISIBLE

                } else if (TextUtils.isEmpty(inputField.text)) {
                    valueText.visibility = View.GONE
                }
            }

            inputField.setOnEditorActionListener(CtcEditorActionListener(ButtonRefreshLambda(this@BaseSignInFragment), inputField))

            button.setOnClickListener {
                submitSignIn()
            }

            secondToggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                onRememberMeToggled(isChecked)
            }

            // labelText starts password reset; valueText, next, cancels the sign-in.
            labelText.setOnClickListener {
                onPasswordReset()
            }

            valueText.setOnClickListener {
                onSignInCancelled()
            }

            captionText.setOnClickListener {
                inputField.isCursorVisible = true
            }
            // In partially authorized mode this replaces the transparent email background set
            // above.
            secondInputField.setBackgroundResource(R.drawable.bg_input)
        }
    }

    // View models are shared through a store kept in the activity
    final override fun createViewModelProvider(
        factory: ViewModelProvider.Factory, viewModelClass: Class<out ViewModel>
    ): ViewModelProvider {
        // Both the outer and inner lookups use the activity, so every fragment of the activity
        // that asks for the same class gets the same instance until onCreate removes it on a fresh
        // start.
        return ViewModelProvider(ViewModelProvider(requireActivity())[ViewModelStoreHolder::class.java].storeOwner, factory)
    }

    @Suppress("UNCHECKED_CAST")
    fun showErrorDialog() {
        // Builds the failure card and shows it on the activity. Its listener is a
        // DismissDialogListener, so either button closes it. The cast lets a subclass typed with
        // any VM pass itself.
        errorDialogFragment = DialogBuilder().apply {
            layoutId = R.layout.notification_card
            heading = getString(R.string.signin_faild_heading)
            clickableId = R.id.sign_in_customer_support
            dialogSubHeading = getString(R.string.sign_in_fail_tob_to_canadian_tire_money_acceptable_use)
            clickableText = getString(R.string.sign_in_fail_customer_support)
            imageUrl = R.drawable.ic_error_circle
            buttonText = getString(R.string.signin_ok)
            description = getString(R.string.signin_faild_subheading)
            listener = DismissDialogListener(this@BaseSignInFragment as BaseSignInFragment<SignInViewModel>)
        }.show(requireActivity())
    }

    companion object {
        var highlightErrors: Boolean = true

        /**
         * Removes the prompt only while the fragment is added, but always clears the reference, so
         * a second call does nothing and onStart no longer reattaches a callback.
         */
        private fun dismissBiometricPrompt(fragment: BaseSignInFragment<*>) {
            if (fragment.biometricFragment != null) {
                if (fragment.isAdded) {
                    fragment.biometricFragment?.let {
                        fragment.childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                    }
                }
                fragment.biometricFragment = null
            }
        }
    }

}
