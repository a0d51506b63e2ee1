/*
 * A base screen for an account-registration step that collects an email, a password and a repeated
 * password. onViewCreated looks up the layout's views into a PasswordStepBinding and attaches
 * listeners that receive this fragment. It then picks one of two layouts from a settings flag and
 * clears that flag, resets two view model values, and subscribes the observer fields to the view
 * model's LiveData. onDestroyView removes those same observers. Subclasses implement onNextClicked
 * and onSignInCompleted and may override the loading and terms hooks. togglePasswordVisibility
 * switches a field between masked and plain text according to its toggle label.
 */
package ca.renlerix.retail.authorization.registration.core.create_id

import app.createid.ui.ActionClickListener
import app.createid.ui.ConsentCheckClickListener
import app.createid.ui.CreateIdEmailFocusListener
import app.createid.ui.CreateIdViewModel
import app.createid.ui.EmailStateObserver
import app.createid.ui.ImeActionListener
import app.createid.ui.LoadingStateObserver
import app.createid.ui.PasswordMatchListener
import app.createid.ui.PasswordTextWatcher
import app.createid.ui.PasswordToggleClickListener
import app.createid.ui.RegTokenObserver
import app.createid.ui.RegistrationResultObserver
import app.createid.ui.RetryPasswordClearObserver
import app.createid.ui.RetryPasswordStateObserver
import app.createid.ui.RetryPasswordVisibilityClickListener
import app.createid.ui.SignInClickListener
import app.createid.ui.SubmitClickListener
import app.createid.ui.SubmitEnabledObserver
import app.createid.ui.TermsClickableSpan
import app.dialog2.AlertDialogHost
import app.ui.PasswordStepBinding
import app.ui.base.BaseNavFragment
import app.util2.KeyboardUtils
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat

import ca.renlerix.retail.authorization.core.GenericErrorLayout
import ca.renlerix.retail.authorization.core.password_component.CtcPasswordInputWithTextComponent
import ca.renlerix.retail.common.presentation.widget.CtcStepperIndicator
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout
import ca.renlerix.retail.common.presentation.widget.LoadingLayout

import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

/**
 * Generic over the view model type so each subclass gets a typed viewModel; viewModelClass is
 * passed straight to BaseNavFragment.
 */
@Instrumented
abstract class CoreCreateIdFragment<VM : CreateIdViewModel>(viewModelClass: Class<VM>) :
        BaseNavFragment<VM>(viewModelClass) {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * which togglePasswordVisibility relies on to fail early.
     */
    lateinit var binding: PasswordStepBinding
    var alertDialogHost: AlertDialogHost? = null
    var pendingMessage: String? = null
    /** The registration token of the account being created, as RegTokenObserver last saw it. */
    var registrationToken: String? = null
    /**
     * Each observer is built once per fragment instance, holding this fragment. The same instance
     * is passed to observe in onViewCreated and to removeObserver in onDestroyView, so each
     * removal matches its registration.
     */
    val submitEnabledObserver = SubmitEnabledObserver(this)
    val retryPasswordClearObserver = RetryPasswordClearObserver(this)
    val emailStateObserver = EmailStateObserver(this)
    val retryPasswordStateObserver = RetryPasswordStateObserver(this)
    val loadingStateObserver = LoadingStateObserver(this)
    val regTokenObserver = RegTokenObserver(this)
    val registrationResultObserver = RegistrationResultObserver(this)

    /**
     * Final so subclasses cannot skip the cleanup. Each LiveData here is paired with the same
     * observer it was given in onViewCreated, including passwordStateLive with
     * retryPasswordClearObserver.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel.emailStateLive.removeObserver(emailStateObserver)
        viewModel.passwordStateLive.removeObserver(retryPasswordClearObserver)
        viewModel.retryPasswordStateLive.removeObserver(retryPasswordStateObserver)
        viewModel.loadingState.removeObserver(loadingStateObserver)
        viewModel.errorCodeLive.removeObserver(registrationResultObserver)
        viewModel.registrationTokenLive.removeObserver(regTokenObserver)
        viewModel.formValid.removeObserver(submitEnabledObserver)
    }

    /**
     * The order matters: views are looked up, then binding is built and listeners are attached,
     * then the layout is chosen, then view model values are reset, and observers are attached
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up the layout's views; a missing one fails with its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Lookups whose result is discarded still fail through missingView if the view is absent,
        // so a layout without that ID throws NullPointerException carrying the resource name.
        ViewBindings.findChildViewById(view, 2131361796) as CtcTextInputLayout? ?: missingView(2131361796)
        val passwordInput = ViewBindings.findChildViewById(view, 2131361801) as CtcPasswordInputWithTextComponent?
            ?: missingView(2131361801)
        ViewBindings.findChildViewById(view, 2131361802) as CtcTextInputLayout? ?: missingView(2131361802)
        ViewBindings.findChildViewById(view, 2131361934) as TextView? ?: missingView(2131361934)
        val topContainer = ViewBindings.findChildViewById(view, 2131361935) as LinearLayoutCompat?
            ?: missingView(2131361935)
        val bottomContainer = ViewBindings.findChildViewById(view, 2131361936) as LinearLayoutCompat?
            ?: missingView(2131361936)
        val titleText = ViewBindings.findChildViewById(view, 2131362115) as TextView? ?: missingView(2131362115)
        val submitButton = ViewBindings.findChildViewById(view, 2131362295) as Button? ?: missingView(2131362295)
        val loadingLayout = ViewBindings.findChildViewById(view, 2131362964) as LoadingLayout?
            ?: missingView(2131362964)
        ViewBindings.findChildViewById(view, 2131363042) as FrameLayout? ?: missingView(2131363042)
        val rememberCheckBox = ViewBindings.findChildViewById(view, 2131363043) as AppCompatCheckBox?
            ?: missingView(2131363043)
        ViewBindings.findChildViewById(view, 2131363044) as LinearLayoutCompat? ?: missingView(2131363044)
        ViewBindings.findChildViewById(view, 2131363101) as TextView? ?: missingView(2131363101)
        val errorLayout = ViewBindings.findChildViewById(view, 2131363343) as GenericErrorLayout?
            ?: missingView(2131363343)
        val subtitleText = ViewBindings.findChildViewById(view, 2131363347) as TextView? ?: missingView(2131363347)
        val hintText = ViewBindings.findChildViewById(view, 2131363348) as TextView? ?: missingView(2131363348)
        val captionText = ViewBindings.findChildViewById(view, 2131363349) as TextView? ?: missingView(2131363349)
        ViewBindings.findChildViewById(view, 2131363367) as LinearLayout? ?: missingView(2131363367)
        val emailInput = ViewBindings.findChildViewById(view, 2131364092) as CtcTextInputEditText?
            ?: missingView(2131364092)
        val emailErrorLayout = ViewBindings.findChildViewById(view, 2131364097) as GenericErrorLayout?
            ?: missingView(2131364097)
        ViewBindings.findChildViewById(view, 2131364329) as TextView? ?: missingView(2131364329)
        val confirmInput = ViewBindings.findChildViewById(view, 2131364847) as CtcTextInputEditText?
            ?: missingView(2131364847)
        val confirmErrorLayout = ViewBindings.findChildViewById(view, 2131364848) as GenericErrorLayout?
            ?: missingView(2131364848)
        val footerText = ViewBindings.findChildViewById(view, 2131364850) as TextView? ?: missingView(2131364850)
        val noteText = ViewBindings.findChildViewById(view, 2131364934) as TextView? ?: missingView(2131364934)
        val stepper = ViewBindings.findChildViewById(view, 2131364980) as CtcStepperIndicator?
            ?: missingView(2131364980)
        ViewBindings.findChildViewById(view, 2131364985) as TextView? ?: missingView(2131364985)

        // Arguments are positional and must follow the order of PasswordStepBinding's constructor:
        // the root view first, then the views found above.
        binding = PasswordStepBinding(
            view, passwordInput, topContainer, bottomContainer, titleText, submitButton,
            loadingLayout, rememberCheckBox, errorLayout, subtitleText, hintText, captionText,
            emailInput, emailErrorLayout, confirmInput, confirmErrorLayout, footerText, noteText, stepper
        )

        // 0) Wire clicks
        binding.noteText.setOnClickListener(SignInClickListener(this))

        // SubmitClickListener receives the fragment rather than the binding; from here, subclass
        // behaviour such as onNextClicked is reachable only through the fragment.
        binding.submitButton.setOnClickListener(SubmitClickListener(this))

        binding.titleText.setOnClickListener(ActionClickListener(this))

        binding.rememberCheckBox.setOnClickListener(ConsentCheckClickListener(this))

        // The IME action comes from the inner password EditText of the composite password
        // component, not from the component itself.
        binding.passwordInput.passwordEditText.setOnEditorActionListener(ImeActionListener(this))

        binding.emailInput.setOnFocusChangeListener(CreateIdEmailFocusListener(this))

        // This watcher is attached to the repeated-password field and also receives the binding so
        // it can reach other views.
        binding.confirmInput.addTextChangedListener(PasswordTextWatcher(this, binding))

        binding.passwordInput.passwordVisibleTextView.setOnClickListener(
            PasswordToggleClickListener(
                this,
                binding
            )
        )

        // footerText acts as the show/hide toggle for the repeated password.
        binding.footerText.setOnClickListener(RetryPasswordVisibilityClickListener(this, binding))

        // Submit starts disabled. submitEnabledObserver on formValid, attached below, can enable
        // it, and LiveData delivers any value it already holds as soon as observe is called.
        binding.submitButton.isEnabled = false

        // Three stepper labels are loaded from string resources in display order.
        val labels: Array<CharSequence?> = arrayOf(
            getString(2132019520),
            getString(2132019521),
            getString(2132019519)
        )
        binding.stepper.labels = labels
        binding.stepper.currentStep = 1
        binding.emailInput.isFocusable = true

        // 1. Alternate layout when the setting is enabled
        if (viewModel.userSettingsRepository.checked) {
            // The alternate layout shows bottomContainer and hides topContainer; the default
            // branch does the reverse. Exactly one container is visible.
            binding.topContainer.visibility = View.GONE
            binding.bottomContainer.visibility = View.VISIBLE

            // Show/Hide hint and caption based on Locale
            if (Locale.getDefault().language == Locale.ENGLISH.language) {
                // Only an English default locale shows hint and caption. For example, a French
                // device language hides both.
                binding.hintText.visibility = View.VISIBLE
                binding.captionText.visibility = View.VISIBLE
            } else {
                binding.hintText.visibility = View.GONE
                binding.captionText.visibility = View.GONE
            }

            // 2. Make the link part of the text clickable
            val fullText = getString(2132019527)
            // privacyLink must occur in fullText; indexOf returns its first occurrence. For
            // example, if fullText is "Read our Privacy Policy" and the link is "Privacy Policy",
            // then start is 9 and end is 23.
            val spannable = SpannableString(fullText)

            val privacyLink = getString(2132019528)

            // Find the position of the link text in the full text
            val privacyStart = fullText.indexOf(privacyLink)
            // The end is exclusive, so it equals the start plus the link's length.
            val privacyEnd = privacyStart + privacyLink.length

            // Apply Clickable Span
            @Suppress("UNCHECKED_CAST")
            spannable.setSpan(
                TermsClickableSpan(this as CoreCreateIdFragment<CreateIdViewModel>),
                privacyStart,
                privacyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Apply Underline
            spannable.setSpan(UnderlineSpan(), privacyStart, privacyEnd, 0)

            // Link color
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        2131100308
                    )
                ), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // All three spans cover the same range: TermsClickableSpan routes the click to
            // onTermsClick, and the other two add an underline and a color.
            binding.subtitleText.setText(spannable)
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
            // The transparent highlight prevents a colored box from appearing on tap.
            binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
            binding.subtitleText.highlightColor = Color.TRANSPARENT

        } else {
            // Default layout
            binding.topContainer.visibility = View.VISIBLE
            binding.bottomContainer.visibility = View.GONE
        }

        //reset variables
        viewModel.registrationToken.setValue(null)
        // These resets run before the observe calls below, so values left from an earlier visit
        // are overwritten before any observer is attached.
        viewModel.errorCode.setValue(0)

        // PasswordMatchListener is given the view model rather than the fragment, so
        // password-component events go to the view model directly.
        binding.passwordInput.listener = PasswordMatchListener(viewModel)

        // Observers are bound to viewLifecycleOwner, so they receive updates only while the view
        // lifecycle is at least started.
        viewModel.emailStateLive.observe(viewLifecycleOwner, emailStateObserver)

        viewModel.passwordStateLive.observe(viewLifecycleOwner, retryPasswordClearObserver)
        viewModel.retryPasswordStateLive.observe(viewLifecycleOwner, retryPasswordStateObserver)

        viewModel.formValid.observe(viewLifecycleOwner, submitEnabledObserver)

        viewModel.loadingState.observe(viewLifecycleOwner, loadingStateObserver)

        viewModel.errorCodeLive.observe(viewLifecycleOwner, registrationResultObserver)

        viewModel.registrationTokenLive.observe(viewLifecycleOwner, regTokenObserver)

        // The flag is read once above and then cleared, so a later view creation uses the default
        // layout unless something sets the flag again.
        viewModel.userSettingsRepository.setChecked(false)
    }

    /**
     * Subclass hooks; nothing in this class calls them directly.
     */
    abstract fun onNextClicked()
    abstract fun onSignInCompleted()

    /**
     * A no-op by default; subclasses that show loading themselves override it together with
     * isInlineLoading.
     */
    open fun setProgressVisible(isVisible: Boolean) {}

    /** True where the subclass shows loading itself through setProgressVisible. */
    open val isInlineLoading: Boolean = false

    /** The privacy link of the alternate layout; no-op unless a subclass opens the page. */
    open fun onTermsClick() {}

    /**
     * The label's current text acts as the state. If it matches one of the two strings, ignoring
     * case, the label switches to the other string, the transformation method and icon change, and
     * the cursor moves to the end. If it matches neither, nothing changes apart from hiding the
     * keyboard.
     */
    fun togglePasswordVisibility(password: EditText, showPass: TextView) {
        // view is null before onCreateView and after onDestroyView; in that case the keyboard is
        // not hidden, but the toggle still runs.
        val view = view
        if (view != null) KeyboardUtils.hideKeyboard(view)
        // Fails early when the binding is not set yet
        binding
        // Toggle the password visibility and update drawable icon
        if (showPass.text.toString()
                .equals(getString(2132019862), ignoreCase = true)
        ) {
            // This branch masks the text with PasswordTransformationMethod.
            showPass.text = getString(2132019863)
            password.transformationMethod = PasswordTransformationMethod.getInstance()

            // A resource ID sets the left drawable only; 0 removes the top, right and bottom
            // drawables.
            showPass.setCompoundDrawablesWithIntrinsicBounds(
                2131231835, 0, 0, 0
            )

            // Move the cursor to the end of the text
            if (password.length() > 0) password.setSelection(password.length())
        } else if (showPass.text.toString()
                .equals(getString(2132019863), ignoreCase = true)
        ) {
            // This branch shows the text as typed; HideReturnsTransformationMethod only alters
            // carriage returns.
            showPass.text = getString(2132019862)
            password.transformationMethod = HideReturnsTransformationMethod.getInstance()

            // The icon changes in step with the label so the two never disagree after a toggle.
            showPass.setCompoundDrawablesWithIntrinsicBounds(
                2131231837, 0, 0, 0
            )

            // Move the cursor to the end of the text
            if (password.length() > 0) password.setSelection(password.length())
        }
    }
}
