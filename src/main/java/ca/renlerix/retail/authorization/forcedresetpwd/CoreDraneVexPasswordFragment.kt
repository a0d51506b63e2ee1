/*
 * Abstract base for a forced password reset screen that wires a password field and a confirm field
 * to a DraneVexViewModel. onCreate parses the navigation arguments, and onCreateView inflates the
 * layout through a binding. onViewCreated then registers observers on the validation and
 * reset-result state, the submit and editor-action handlers, and two text watchers that push typed
 * values into the view model and call updateValidationState. The observers are held as fields, so
 * onDestroyView can remove the same instances. Subclasses supply the view model class and may
 * replace the error reaction.
 */
package ca.renlerix.retail.authorization.forcedresetpwd

import app.ui.base.BaseNavFragment

import analytics.events2.AnalyticsEventName
import analytics.events2.TriangleIDForcePasswordResetEvent

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.dialog2.AlertDialogHost
import app.dranevex.DraneVexEditorActionListener
import app.dranevex.DraneVexFragmentArgs
import app.dranevex.DraneVexViewModel
import app.dranevex.PasswordChangeListener
import app.dranevex.PasswordValidityObserver
import app.dranevex.ResetResultObserver
import app.dranevex.SubmitClickListener
import app.util2.KeyboardUtils
import app.password.binding.PasswordInputBinding

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText

import com.newrelic.agent.android.instrumentation.Instrumented

import dranevex.dialog.DraneVexSuccessBottomSheet

@Instrumented
abstract class CoreDraneVexPasswordFragment<VM : DraneVexViewModel>(vmClass: Class<VM>) :
    BaseNavFragment<VM>(vmClass) {

    /**
     * Looked up by id in onViewCreated, so it must not be touched before then.
     */
    private lateinit var passwordInput: CtcTextInputEditText
    lateinit var binding: PasswordInputBinding
    /**
     * Created once per fragment instance and reused each time the view is recreated.
     */
    private val passwordStateObserver =
        PasswordValidityObserver(this)
    private val confirmStateObserver = ResetResultObserver(this)
    private lateinit var args: DraneVexFragmentArgs
    private var alertDialogHost: AlertDialogHost? = null

    var viewBinder: DraneVexSuccessBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        this.args = DraneVexFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = PasswordInputBinding.bind(
            inflater.inflate(
                R.layout.fragment_username_reset_input,
                container,
                false
            )
        )
        return binding.root
    }

    /**
     * Final, so every subclass keeps this order of steps. The keyboard is hidden while the view
     * still exists, then both observers are detached, and only then is super called.
     */
    final override fun onDestroyView() {
        this.view?.let(KeyboardUtils::hideKeyboard)
        viewModel.validationState.removeObserver(
            passwordStateObserver
        )
        viewModel.resetResult.removeObserver(
            confirmStateObserver
        )

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordInput = view.findViewById(R.id.input_text)
        // This call sets the component's hint, not a typed value.
        binding.passwordInput.setText(getString(R.string.ctc_auth_password_input_hint))
        viewModel.validationState.observe(viewLifecycleOwner, passwordStateObserver)
        // The component clears this listener again when it detaches from the window.
        binding.passwordInput.listener = PasswordChangeListener(viewModel)

        viewModel.resetResult.observe(viewLifecycleOwner, confirmStateObserver)

        // Sent each time the view is created, so a recreated view dispatches the event again.
        viewModel.analyticsTracker.dispatch(
            TriangleIDForcePasswordResetEvent(
                AnalyticsEventName.TRIANGLE_FORCE_RESET_INIT.analyticsName
            )
        )

        binding.submitButton.setOnClickListener(SubmitClickListener(this))

        binding.secondInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The confirm value is stored untrimmed, while the first field's value is trimmed.
                viewModel.confirmPassword = (s ?: "").toString()

                // An empty confirm value leaves passwordsMatch and validationError unchanged. With
                // password "Abc12345!" and confirm "Abc", they become false and
                // "password_dont_match".
                if (viewModel.confirmPassword.isNotEmpty()) {
                    if (viewModel.confirmPassword == viewModel.password) {
                        viewModel.passwordsMatch = true
                        viewModel.validationError = ""
                    } else {
                        viewModel.passwordsMatch = false
                        viewModel.validationError = "password_dont_match"
                    }
                }

                // State is recomputed on every keystroke, and this field's error layout and error
                // background are reset.
                viewModel.updateValidationState()
                binding.secondErrorLayout.visibility = View.GONE
                binding.secondInputText.setBackgroundResource(R.drawable.et_without_error)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Leading and trailing whitespace is trimmed, so " abc " is stored as "abc". An
                // empty result clears any earlier error text.
                viewModel.currentPassword = (s ?: "").trim().toString()

                if (viewModel.currentPassword.isEmpty()) {
                    viewModel.validationError = ""
                }
                viewModel.updateValidationState()
                binding.inputErrorLayout.visibility = View.GONE
                binding.inputText.setBackgroundResource(R.drawable.et_without_error)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        passwordInput.setOnEditorActionListener(DraneVexEditorActionListener(this))
    }

    /**
     * The default reaction navigates to the sign-out destination, and subclasses may override it.
     */
    open fun showErrorMessage() {
        this.navController.navigate(R.id.actionSignOut)
    }
}
