/*
 * Runs the third enrolment step, where the user creates a login. onCreate applies
 * CardNumberNormalizer to the host activity. onCreateView builds NorteToBinding from views it
 * requires to be present. onViewCreated copies values out of the navigation arguments, then
 * attaches text watchers, focus and click listeners and five view-model observers. The password
 * component reports straight to the view model through PasswordResultListener, while the other
 * helpers receive the fragment. validatePasswords compares the username field with the password
 * component, and onDestroyView detaches the observer instances held in fields.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_three

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.AlertDialogHelper
import app.raldatec.ActionClickListener
import app.raldatec.CodeValidityObserver
import app.raldatec.ContinueClickListener
import app.raldatec.CreateLoginFragmentArgs
import app.raldatec.CreateLoginViewModel
import app.raldatec.ErrorCodeObserver
import app.raldatec.LoadingStateObserver
import app.raldatec.LoginFocusListener
import app.raldatec.LoginResultObserver
import app.raldatec.PasswordConfirmWatcher
import app.raldatec.PasswordResultListener
import app.raldatec.UsernameTextWatcher
import app.raldatec.ValidationTextWatcher
import createlogin.ProgressObserver
import app.ui.binding5.NorteToBinding
import app.privacy.CardNumberNormalizer
import app.ui.base.BaseNavFragment
import app.ui.binding5.IncludePasswordBinding
import ca.renlerix.bank.createdigitalprofile.pwd_component.NorteToPasswordComponent
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttInputFieldLayout
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.CttTextInputLayout
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

class NorteToCreateLoginFragment :
    BaseNavFragment<CreateLoginViewModel>(CreateLoginViewModel::class.java) {
    var authenticateResponse: AuthenticateCardResponseDto? = null
    var cardholderName: String? = null
    var cardNumber: String? = null
    lateinit var args: CreateLoginFragmentArgs
    var memberId: String? = null
    var expiryDate: String? = null

    /**
     * Observers are kept in fields so that onDestroyView can remove the same instances registered
     * in onViewCreated.
     */
    val stateObserver = LoginResultObserver(this)
    val errorObserver = ErrorCodeObserver(this)
    val loadingObserver = ProgressObserver(this)

    val navigationObserver = LoadingStateObserver(this)
    val actionObserver = CodeValidityObserver(this)
    lateinit var binding : NorteToBinding

    /**
     * onCreate runs once per fragment instance, before onCreateView, so the normalizer is applied
     * before any view of this fragment exists.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        CardNumberNormalizer.applyTo(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.digital_profile, container, false)
        // Every view the layout requires must be present, otherwise inflation fails
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The results of the container, input layout, title, label, subtitle and image lookups are
        // discarded. These calls only make a layout without those IDs fail here with the resource
        // name.
        requireChild<FrameLayout>(R.id.password_container)
        requireChild<CttTextInputLayout>(R.id.password_input_layout)
        requireChild<TextView>(R.id.create_login_title)
        requireChild<TextView>(R.id.enrol_step_label)
        val usernameLayout: CttInputFieldLayout = requireChild(R.id.username_layout)
        val errorLayout: GenericErrorLayoutColor = requireChild(R.id.create_login_error_layout)
        val passwordComponent: NorteToPasswordComponent =
            requireChild(R.id.password_component)
        val confirmPasswordInput: CttTextInputEditText =
            requireChild(R.id.confirm_password_input)
        requireChild<TextView>(R.id.create_login_subtitle)
        requireChild<ImageView>(R.id.create_login_image)
        val progressLoader: CTCLottieLoaderView = requireChild(R.id.progress_loader)
        val includePasswordInstruction: View = requireChild(R.id.include_password_instruction)
        val mainLayout: ConstraintLayout = requireChild(R.id.main_layout)
        val toolbar: MainScreenCenteredToolbar = requireChild(R.id.toolbar)
        // IncludePasswordBinding.bind wraps the included instruction view so that onViewCreated
        // can reach its submit and cancel buttons. The LinearLayout cast throws if the layout root
        // is another type.
        binding = NorteToBinding(
            view as LinearLayout,
            usernameLayout,
            errorLayout,
            passwordComponent,
            confirmPasswordInput,
            progressLoader,
            IncludePasswordBinding.bind(includePasswordInstruction),
            mainLayout,
            toolbar
        )
        return binding.root
    }

    /**
     * Detaches exactly the five observers that onViewCreated registers, using the instances stored
     * in fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.apply {
            loading.removeObserver(navigationObserver)
            loginResult.removeObserver(stateObserver)
            errorMessageId.removeObserver(errorObserver)
            createLoginFailed.removeObserver(loadingObserver)
            validationMessage.removeObserver(actionObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.credit_card_number))
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)

        // requireArguments throws IllegalStateException when no arguments were supplied. Unlike
        // the card step, which checks for null first, this step must be opened with
        // CreateLoginFragmentArgs.
        args = CreateLoginFragmentArgs.fromBundle(requireArguments())
        // Every read goes through bundleData with safe calls, so a null bundleData leaves all five
        // fields null. memberId is also null whenever authenticateCardInfo is null.
        cardholderName = args.bundleData?.mobileSessionId
        cardNumber = args.bundleData?.jwtToken
        authenticateResponse = args.bundleData?.authenticateCardInfo
        memberId = authenticateResponse?.destinationEmail
        expiryDate = args.bundleData?.productCode

        binding.usernameLayout.setPasswordEnabled(true)
        val confirmPasswordEditText: CttTextInputEditText = binding.confirmPasswordInput
        // The focus listener is attached to the confirm password input only, not to the username
        // or password fields.
        confirmPasswordEditText.onFocusChangeListener = LoginFocusListener(this)

        val buttons: IncludePasswordBinding = binding.includePasswordInstruction
        // The submit and cancel buttons belong to the included instruction layout, so they are
        // reached through its binding rather than through NorteToBinding.
        buttons.submitButton.setOnClickListener(ContinueClickListener(this))
        buttons.cancelButton.setOnClickListener(ActionClickListener(this, 0))


        viewModel.apply {

            loading.observe(viewLifecycleOwner, navigationObserver)
            loginResult.observe(viewLifecycleOwner, stateObserver)
            errorMessageId.observe(viewLifecycleOwner, errorObserver)
            createLoginFailed.observe(viewLifecycleOwner, loadingObserver)
            validationMessage.observe(viewLifecycleOwner, actionObserver)
        }

        // The confirm field gets UsernameTextWatcher and the username layout's editText gets
        // ValidationTextWatcher. Each watcher holds the fragment.
        binding.confirmPasswordInput.addTextChangedListener(UsernameTextWatcher(this))
        binding.usernameLayout.editText.addTextChangedListener(ValidationTextWatcher(this))

        binding.passwordComponent.passwordEditText.addTextChangedListener(
            PasswordConfirmWatcher(
                this
            )
        )

        // also exposes the view model as it, while with makes the password component the receiver.
        // So listener and setPasswordEnabled act on the component, and PasswordResultListener
        // reports to the view model rather than to the fragment.
        viewModel.also {
            with(binding.passwordComponent) {
                listener = PasswordResultListener(it)
                setPasswordEnabled(true)
            }
        }
    }

    /**
     * Shows the same dialog as the card step, using the EmptyFunction and DispatchFunction classes
     * from that step's package.
     */
    fun showErrorDialog() {
        AlertDialogHelper.showDialog(
            requireActivity(),
            getString(R.string.main_screen_title),
            getString(R.string.main_screen_error_message),
            getString(R.string.main_screen_ok_text),
            "",
            R.drawable.ic_mobile_phone_failure,
            norteto.addcard.EmptyFunction(),
            norteto.addcard.DispatchFunction(0)
        )
    }

    /**
     * Every error goes on usernameLayout with the same essentials string. For example, an empty
     * username field fails, password "abc1" against "abc2" fails, and "abc1" against "abc1" clears
     * the error and returns true.
     */
    fun validatePasswords(): Boolean {
        return if (binding.usernameLayout.getInputText().isNullOrEmpty()
        ) {
            binding.usernameLayout.setError(getString(R.string.essentials))
            false
        } else if (binding.passwordComponent.passwordEditText.text.toString() != binding.usernameLayout.getInputText().toString()) {
            binding.usernameLayout.setError(getString(R.string.essentials))
            false
        } else {
            binding.usernameLayout.setError(null)
            true
        }
    }
}
