/*
 * Builds the reset-password screen, where a single email field controls whether a reset can be
 * submitted. onCreateView collects the required views into a ScreenBinding. onViewCreated then
 * attaches listeners and observers to that binding, so it depends on onCreateView having run
 * first. Each edit to the text recomputes whether a reset is allowed from the email pattern and
 * feature flags, and writes the answer into the view model's resetEnabled. Three observers are
 * bound to the view lifecycle and detached in onDestroyView, while the result observer added in
 * onCreate lives as long as the fragment.
 */
package ca.renlerix.retail.authorization.reset_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import ca.renlerix.retail.common.presentation.widget.CtcErrorLayout
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog2.AlertDialogHost
import kotlin.jvm.internal.FunctionAdapter
import app.ui.base.BaseNavFragment
import ui.layout.ScreenBinding
import app.resetpassword.actions.BackgroundObserver
import app.resetpassword.actions.ButtonEnabledObserver
import app.resetpassword.actions.DialClickListener
import app.resetpassword.actions.EmailFocusChangeListener
import app.resetpassword.actions.LoadingStateObserver
import app.resetpassword.actions.ResetPasswordResultHandler
import app.resetpassword.actions.ResetPasswordViewModel
import app.resetpassword.actions.SubmitClickListener
import app.evravio.ui.MessageBottomSheetFragment
import androidx.viewbinding.ViewBindings

@Instrumented
class ResetPasswordFragment :
    BaseNavFragment<ResetPasswordViewModel>(ResetPasswordViewModel::class.java) {

    /**
     * Assigned in onCreateView; any read before that, or in a path that skips it, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding
    lateinit var errorDialogFragment: AlertDialogHost
    lateinit var successBottomSheet: MessageBottomSheetFragment

    /**
     * Kept as fields so onDestroyView can pass the exact instances given to observe; for example,
     * accountStatusObserver watches loadingStateView.
     */
    val accountStatusObserver = ButtonEnabledObserver(this)
    val emailValidObserver = BackgroundObserver(this)
    val resetResultObserver = LoadingStateObserver(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment as the owner, not viewLifecycleOwner, so the result handler stays
        // registered across view recreation; the wrapper casts each value to Int before passing it
        // to the handler.
        viewModel.resultData.observe(this, ObserverWrapper(ResetPasswordResultHandler(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.ctc_reset_password_fragment, container, false)

        // Looks up a child view, failing with the resource name of the first one that is missing
        fun findRequired(id: Int): View = ViewBindings.findChildViewById(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // These views are only checked for presence
        findRequired(R.id.reset_password_title) as TextView
        findRequired(R.id.password_and_email_group) as LinearLayout
        val button = findRequired(R.id.password_reset_button) as Button
        val inputField = findRequired(R.id.password_edit_text) as TextInputEditText
        findRequired(R.id.password_input_layout) as TextInputLayout
        val errorLayout = findRequired(R.id.error_layout) as CtcErrorLayout
        findRequired(R.id.reset_password_root_layout) as TextView
        findRequired(R.id.reset_password_description) as TextView
        val messageView = findRequired(R.id.messages) as TextView
        val loader = findRequired(R.id.loader) as CTCLottieLoaderView
        val toolbar = findRequired(R.id.toolbar) as MainScreenCenteredToolbar

        // Assumes the layout root is a CoordinatorLayout; any other root type throws
        // ClassCastException here.
        val root = rootView as CoordinatorLayout
        binding = ScreenBinding(
            root,
            button,
            inputField,
            errorLayout,
            messageView,
            loader,
            toolbar
        )

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches with the same field instances attached in onViewCreated, so each removeObserver
        // matches its registration.
        viewModel.resetStatus.removeObserver(resetResultObserver)
        viewModel.loadingStateView.removeObserver(accountStatusObserver)
        viewModel.validEmailStateView.removeObserver(emailValidObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.ctc_reset_password_title))
        // Only onTextChanged does any work; the other two callbacks are required by TextWatcher.
        binding.inputField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //NO OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputField = binding.inputField
                val resetViewModel = viewModel
                val email = inputField.text.toString()
                val emailInputValid = resetViewModel.emailInputValid
                // The text must be non-blank after trimming, and the untrimmed text must match the
                // whole address pattern, because matches() needs a full-string match.
                val isEmail = email.trim().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                var resetAllowed = false
                if (isEmail) {
                    val featureToggles = resetViewModel.settingsRepository
                    val overridden = featureToggles.bypassFeatureFlags()
                    val featureFlagClient = featureToggles.featureFlags
                    // && binds tighter than ||, so the bypass alone allows a reset; otherwise
                    // browse-only mode must be off and password reset on. Example: bypass false,
                    // browse-only false, reset true gives true.
                    if (overridden || !featureFlagClient.isEnabled("enableBrowseOnlyMode") && featureFlagClient.isEnabled("enablePasswordReset")) {
                        resetAllowed = true
                    }
                }
                // Written on every change, so an invalid email or disabled flags set it back to
                // false.
                resetViewModel.resetEnabled.value = resetAllowed
                // Clears an earlier invalid mark once the text is a valid email or blank;
                // non-blank invalid text leaves the mark as it is, and a null value is never
                // changed.
                if ((isEmail || email.trim().isEmpty()) && emailInputValid.value == false) {
                    emailInputValid.value = true
                }
                // Any edit hides the error layout and restores the normal field background,
                // whatever the new text is.
                binding.errorLayout.visibility = View.GONE
                inputField.setBackgroundResource(R.drawable.ctc_edit_text_background)
            }

            override fun afterTextChanged(s: Editable?) {
                //NO OP
            }
        })

        binding.inputField.setOnFocusChangeListener(EmailFocusChangeListener(this))
        binding.button.also {
            it.setOnClickListener(SubmitClickListener(this))
            // The button starts disabled whatever text is present when the view is created.
            it.isEnabled = false
        }
        binding.messageView.setOnClickListener(DialClickListener(this))

        // Pan mode shifts the window so the focused field stays visible above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Registered with viewLifecycleOwner, so delivery stops when the view is destroyed, even
        // before the explicit removal.
        viewModel.resetStatus.observe(viewLifecycleOwner, resetResultObserver)
        viewModel.loadingStateView.observe(viewLifecycleOwner, accountStatusObserver)
        viewModel.validEmailStateView.observe(viewLifecycleOwner, emailValidObserver)
    }

    // Observer backed by a function, compared by that function
    class ObserverWrapper(val handler: ResetPasswordResultHandler) : Observer<Any?>, FunctionAdapter {
        /**
         * The wrapped handler is the identity used by equals and hashCode.
         */
        override fun getFunctionDelegate(): Function<*> = handler

        override fun onChanged(value: Any?) {
            // A null or non-Int value fails the cast and throws.
            handler.invoke(value as Int)
        }

        /**
         * Two wrappers around the same handler compare equal, so a fresh wrapper can match one
         * already registered.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
