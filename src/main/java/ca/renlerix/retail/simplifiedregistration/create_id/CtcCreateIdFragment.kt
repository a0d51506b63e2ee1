/*
 * Builds the create-account form screen: it inflates the layout, sets the title, password hints
 * and styling, then attaches listener objects built from this fragment and observes the view
 * model's state, events and loading LiveData. Submitting goes through the companion's
 * submitRegistration, which reads the fields, posts a SignUpFormState and, when every check
 * passes, starts registration with a CreateIdRegistrationCallback that later pushes a navigation
 * event back to the view model. The binding must be inflated in onCreateView before onViewCreated
 * or submitRegistration touch it.
 */
package ca.renlerix.retail.simplifiedregistration.create_id

import android.graphics.Paint
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.app.ActionCallback
import ca.renlerix.retail.simplifiedregistration.R
import callbacks.combine
import callbacks.loadingCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import createid.BackNavigationAction
import createid.BackNavigationHandler
import createid.ContinueClickListener
import createid.CreateIdEventObserver
import createid.CreateIdStateRenderer
import createid.CreateIdViewModel
import createid.CtcCreateIdFragmentArgs
import createid.EmailFocusChangeListener
import createid.EmailValidationHandler
import createid.EventTracker
import createid.FocusPasswordHandler
import createid.LoadingVisibilityObserver
import createid.NavigateClickListener
import createid.PasswordStrengthListener
import createid.PasswordSubmitHandler
import createid.PasswordSubmitNavigateHandler
import createid.PasswordTextWatcher
import createid.PasswordVisibilityClickListener
import createid.ShowPasswordCheckedListener
import createid.SignInClickListener
import app.binding4.PasswordFormBinding
import app.resetpassword.listeners.EditorDoneListener
import listeners.TextWatcherAdapter
import listeners.setActionCallback
import listeners.setFocusCallback
import registration.Origin
import signup.WidgetContract
import signup.SignUpFormState

@Instrumented
class CtcCreateIdFragment : BaseNavFragment<CreateIdViewModel>(CreateIdViewModel::class.java) {

    /**
     * Generated navigation arguments; only origin is read here, to pick the title.
     */
    val navArgs by navArgs<CtcCreateIdFragmentArgs>()

    /**
     * Resolved lazily on first read, so the fragment must be attached to a context by then;
     * togglePasswordVisibility compares the label against these two strings to tell the current
     * state.
     */
    private val hidePasswordText by lazy { getString(R.string.login_title_hide_password) }

    private val showPasswordText by lazy { getString(R.string.login_title_show_password) }

    var isRegistering = false

    /**
     * Re-declared public while still delegating to the base class, so code outside the fragment
     * can call it.
     */
    public override fun onLoadingChanged(loading: Boolean?) = super.onLoadingChanged(loading)

    var analyticsTracker: WidgetContract? = null

    /**
     * Assigned in onCreateView; reading it earlier, including from submitRegistration, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: PasswordFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Makes the hosting activity's window resize when the soft keyboard opens, so the form
        // shrinks instead of being covered.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = PasswordFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context
        val origin = navArgs.origin

        // The origin string is resolved by name; JoinTriangleProgram and any origin not listed
        // both show the join-rewards title.
        binding.titleText.text = when (Origin.valueOf(origin)) {
            Origin.JoinTriangleProgram -> getString(R.string.text_join_triangle_rewards)
            Origin.LinkRewardsCard -> getString(R.string.text_create_online_account_and_link_rewards)
            Origin.CreateOnlineAccount -> getString(R.string.text_create_online_account)
            else -> getString(R.string.text_join_triangle_rewards)
        }
        // The OR keeps the existing paint flags and only adds underline.
        binding.underlinedLink.paintFlags = binding.underlinedLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.passwordInput.run {
            val background = this@CtcCreateIdFragment.resources.getDrawable(
                R.drawable.filed_background_black,
                this@CtcCreateIdFragment.context?.theme
            )
            passwordLayout?.background = background
            // setPadding takes pixels, so the 8 is not scaled by screen density.
            passwordLayout?.setPadding(0, 8, 0, 0)
        }
        binding.showPasswordCheckBox.buttonDrawable =
            ContextCompat.getDrawable(context, R.drawable.radio_black_disabled)
        binding.requirementOne.textView.text = getString(R.string.registration_create_password_random)
        binding.passwordInput.textInputError.text = getString(R.string.registration_create_password_min_8)
        binding.requirementTwo.textView.text = getString(R.string.registration_create_password_middle)
        binding.requirementThree.textView.text = getString(R.string.registration_create_password_variation)
        binding.passwordInput.setText(getString(R.string.login_title_show_password))
        binding.passwordInput.passwordVisibleTextView.setTextColor(
            ContextCompat.getColor(context, R.color.colorTextOnPrimary)
        )
        binding.passwordInput.passwordVisibleTextView
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_show_password_icon, 0, 0, 0)

        binding.run {
            binding.showPasswordCheckBox.setOnCheckedChangeListener(ShowPasswordCheckedListener(this@CtcCreateIdFragment, binding.showPasswordCheckBox, context))
            binding.passwordInput.listener = PasswordStrengthListener(this@CtcCreateIdFragment)
            continueButton.setOnClickListener(ContinueClickListener(this@CtcCreateIdFragment))
            navigateButton.setOnClickListener(NavigateClickListener(this@CtcCreateIdFragment))
            signInLink.setOnClickListener(SignInClickListener(this@CtcCreateIdFragment))
        }

        binding.toolbar.setOnBackClickListener(BackNavigationHandler(this))
        addBackPressCallback { BackNavigationAction(this).invoke() }

        binding.backButton.setOnClickListener { togglePasswordVisibility(binding.retypePasswordInput, binding.retryPasswordVisible) }

        binding.passwordInput.passwordVisibleTextView.setOnClickListener(PasswordVisibilityClickListener(this))

        // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed and
        // are not stacked up again when the view is recreated while the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, CtcCreateIdFragmentObserver(CreateIdStateRenderer(this)))
        viewModel.events.observe(viewLifecycleOwner, CtcCreateIdFragmentObserver(CreateIdEventObserver(this)))
        viewModel.loading.observe(viewLifecycleOwner, CtcCreateIdFragmentObserver(LoadingVisibilityObserver(this)))

        binding.emailInput.run {
            setFocusCallback(FocusPasswordHandler(this@CtcCreateIdFragment))

            addTextChangedListener(TextWatcherAdapter(EmailValidationHandler(this@CtcCreateIdFragment)))
            setOnFocusChangeListener(EmailFocusChangeListener(this@CtcCreateIdFragment))
        }
        binding.passwordInput.passwordEditText.run {
            setFocusCallback(ActionCallback(this@CtcCreateIdFragment, 1))
        }

        binding.retypePasswordInput.run {
            setActionCallback(PasswordSubmitHandler(this@CtcCreateIdFragment))
            setOnEditorActionListener(
                EditorDoneListener(this, PasswordSubmitNavigateHandler(this@CtcCreateIdFragment))
            )
            addTextChangedListener(PasswordTextWatcher(this@CtcCreateIdFragment))
        }
    }

    /**
     * The label text is the only record of state. If it equals the hide label, the password is
     * masked again and the label becomes the show label. Any other text, including the initial
     * show label, makes the password visible with the eye icon. For example, a label reading the
     * hide text ends with PasswordTransformationMethod applied and the show text displayed.
     */
    fun togglePasswordVisibility(passwordEditText: EditText, passwordCheckBox: TextView) {
        val currentCheckText = passwordCheckBox.text.toString()
        val newCheckText: String?
        val newTransformation: TransformationMethod
        val drawableStart: Int
        if (currentCheckText == hidePasswordText) {
            // Password is currently visible, switch to hidden
            newCheckText = showPasswordText
            drawableStart = 2131231459

            newTransformation = PasswordTransformationMethod.getInstance()
        } else {
            // Password is currently hidden, switch to visible
            newCheckText = hidePasswordText
            drawableStart = R.drawable.ic_eye_icon
            newTransformation = HideReturnsTransformationMethod.getInstance()
        }

        // Update text, icon, and visibility
        passwordCheckBox.text = newCheckText
        passwordCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)
        passwordEditText.transformationMethod = newTransformation

        // Move the cursor to the end of the text
        passwordEditText.length().takeIf { it > 0 }?.let { passwordEditText.setSelection(it) }
    }

    companion object {
        fun submitRegistration(fragment: CtcCreateIdFragment) {
            val binding = fragment.binding
            // If editText is null, the safe call yields null and toString() gives the text "null",
            // which then fails the email pattern below.
            val emailId = binding.emailLayout.editText?.text.toString()
            val password = binding.passwordInput.passwordLayout?.editText?.text.toString()
            val confirmPassword = binding.retypePasswordInput.text.toString()
            // Password validity comes from the password widget's own hasValidated flag, not from
            // anything computed in this method.
            val emailValidated = binding.passwordInput.hasValidated
            val checkTermsAndConditions = binding.showPasswordCheckBox.isChecked
            val viewModel = fragment.viewModel

            val isValidEmail: Boolean = emailId.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailId).matches()
            val isValidPassword = emailValidated
            val isPasswordMatch = password == confirmPassword
            val isFormValid = isValidEmail && isValidPassword && isPasswordMatch && checkTermsAndConditions
            // Posted on every submit, valid or not, so the state renderer receives the result of
            // each individual check.
            viewModel.mutableState.value =
                SignUpFormState(
                    isTermsAccepted = checkTermsAndConditions,
                    validEmail = isValidEmail,
                    validPassword = isValidPassword,
                    passwordMatched = isPasswordMatch,
                    isFormValid = isFormValid
                )
            // Registration runs only when all four checks pass. Its outcome reaches the screen
            // through CreateIdRegistrationCallback writing to mutableEvents, with a loading
            // callback on viewModel.loading combined onto it.
            if (isFormValid) {
                //create account
                viewModel.accountRepository.doCompleteRegistration(
                    emailId = emailId,
                    password = password,
                    locale = viewModel.appSettings.getLanguage(),
                    callback = CreateIdRegistrationCallback(
                        viewModel = viewModel,
                        email = emailId
                    ).combine(with = loadingCallback(viewModel.loading))
                )
            }

            // Tracked after every submit attempt, whether or not the form was valid.
            val actionNavigator = viewModel.analyticsEventBus
            EventTracker.track("registration_step1_next", actionNavigator)
        }
    }
}
