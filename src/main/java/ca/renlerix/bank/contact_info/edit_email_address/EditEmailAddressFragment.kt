/*
 * Shows a screen for changing the email address tied to a card, with an email field, a confirm
 * field, a marketing opt-in toggle and a checkbox, and checks both fields as the user types. The
 * view model's LiveData streams drive the screen through observer objects held in fields.
 * Observers tied to the fragment are added in onCreate and removed in onDestroy; observers tied to
 * the view are added in onViewCreated and removed in onDestroyView. The confirm-exit dialog
 * reports back through onConfirm and onCancel, which post analytics events.
 */
package ca.renlerix.bank.contact_info.edit_email_address

import analytics.events.AnalyticsEvent
import analytics.events.BankCardEvent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.R
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog10.ActionDialog
import app.dialog10.ActionDialogListener
import app.dialog10.FieldErrorPresenter
import databinding.EditEmailAddressLayoutBinding
import dialog.CtcDialogFragment
import edit_email_address.helpers.CancelBackClickListener
import edit_email_address.helpers.CancelClickListener
import edit_email_address.helpers.ConfirmCheckboxClickListener
import edit_email_address.helpers.ConfirmEmailObserver
import edit_email_address.helpers.EditEmailViewModel
import edit_email_address.helpers.EmailFocusChangeListener
import edit_email_address.helpers.EmptyEmailObserver
import edit_email_address.helpers.OptInCheckedChangeListener
import edit_email_address.helpers.SaveEmailClickListener
import edit_email_address.helpers.TextInputUtil
import edit_email_address.helpers.BankLoginObserver
import java.util.regex.Pattern
import app.dialog9.OfferSource
import app.postaladdress.AddressFocusListener
import app.postaladdress.AddressObserver
import app.postaladdress.AddressErrorObserver
import app.postaladdress.LoadingOrEmailVerificationObserver
import postaladdress.NavigationObserver
import app.postaladdress.BriveRexAddressObserver
import app.postaladdress.AddressSavedOrEmailToggleObserver

/**
 * Fragment for the email edit screen; it also acts as the ActionDialog listener, so it receives
 * that dialog's confirm and cancel results.
 */
@Instrumented
class EditEmailAddressFragment : BaseNavFragment<EditEmailViewModel>(EditEmailViewModel::class.java),
    ActionDialogListener {
    /**
     * Set in onCreateView and read from onViewCreated onward; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditEmailAddressLayoutBinding
    /**
     * Read from the arguments; when it is absent, toString() turns null into the text "null", and
     * that is what hasSupplementalCard receives.
     */
    var transientReferenceId: String? = null
    /**
     * Pairs emailInput and nameInput with their error views, and both text watchers read the
     * fields through it.
     */
    lateinit var editEmailAddressValidations: FieldErrorPresenter
    /**
     * Built last in onViewCreated with this fragment as its listener.
     */
    lateinit var contextHelper: ActionDialog
    var navigationFromWhichScreen: String? = null
    val maxEmailLength = 12
    var primaryButtonHandler: CtcDialogFragment? = null
    var progressHandler: CtcDialogFragment? = null
    var offerSource: OfferSource? = null
    val enabledStatus = "ENABLED"
    val disabledStatus = "DISABLED"
    var optInStatus: String? = null
    /**
     * Both text watchers set it to true on any change to either field.
     */
    var emailEdited = false
    var isLoading = false
    /**
     * Each observer is created once per fragment and kept in a field, because removeObserver only
     * detaches the same instance that was passed to observe.
     */
    val errorObserver = EmptyEmailObserver(this)
    val validationObserver = ConfirmEmailObserver(this)
    val saveStateObserver = BriveRexAddressObserver(this, 1)
    val stateObserver = LoadingOrEmailVerificationObserver(this, 1)
    val successObserver = BankLoginObserver(this)
    val toastObserver = AddressSavedOrEmailToggleObserver(this, 1)
    val navigationObserver = NavigationObserver(this, 1)
    val loadingObserver = LoadingOrEmailVerificationObserver(this, 1)
    val dialogObserver = AddressObserver(this, 1)
    val finishObserver = AddressErrorObserver(this, 1)

    /**
     * Leaving without saving posts the analytics event first, then sends a back press, which
     * closes the screen.
     */
    override fun onConfirm() {
        viewModel.analyticsEventBus.post(
            BankCardEvent(
                AnalyticsEvent.EXIT_WITHOUT_SAVING_EMAIL_TAP.analyticsName
            )
        )
        requireActivity().onBackPressed()
    }

    /**
     * Staying on the screen only records the event; nothing in the view changes.
     */
    override fun onCancel() {
        viewModel.analyticsEventBus.post(
            BankCardEvent(
                AnalyticsEvent.GO_BACK_EMAIL_TAP.analyticsName
            )
        )
    }


    /**
     * These streams use the fragment as lifecycle owner, so they keep observing while the view is
     * destroyed and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.emailUpdateInProgress.observe(this, toastObserver)
        viewModel.cancelResult.observe(this, navigationObserver)
        viewModel.marketingOptInResult.observe(this, dialogObserver)
        viewModel.conflictEvent.observe(this, finishObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = EditEmailAddressLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            transientReferenceId = args.getString("transientReferenceId")
            navigationFromWhichScreen = args.getString("navigationFromWhichScreen")
            // The notify-me arguments are read but not used on this screen
            if (args.getString("notifyMeEnrolmentState") != null) {
                args.getString("notifyMeEnrolmentState")
            }
            if (args.getString("NotifyMePageType") != null) {
                args.getString("NotifyMePageType")
            }
            args.getBoolean("NotifyMeSuccessPage")
            args.getBoolean("NotifyMeSuccessPage")
        }
        // For a supplemental card the title, subtitle, card, checkbox and checkbox error are
        // hidden, so the user sees only the email fields.
        if (viewModel.hasSupplementalCard(transientReferenceId.toString())) {
            binding.subtitle.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.card.visibility = View.GONE
            binding.checkbox.visibility = View.GONE
            binding.checkboxError.visibility = View.GONE
        }
        binding.apply {
            initToolbar(getString(R.string.edit_email_address_edit_email_address_title))
            val existingEmailInput = binding.emailInput
            // View-scoped streams use viewLifecycleOwner, so a recreated view does not leave
            // observers behind that point at the old binding.
            viewModel.emailUpdateResult.observe(viewLifecycleOwner, saveStateObserver)
            viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
            viewModel.confirmEmailError.observe(viewLifecycleOwner, validationObserver)
            viewModel.submitResult.observe(viewLifecycleOwner, stateObserver)
            viewModel.verifyResult.observe(viewLifecycleOwner, successObserver)
            viewModel.emailValue.observe(viewLifecycleOwner, loadingObserver)
            val activity = requireActivity()
            // The presenter must be set before the text watchers below run, because each watcher
            // reads its inputs and context through it.
            editEmailAddressValidations = FieldErrorPresenter().apply {
                firstInput = existingEmailInput
                secondInput = nameInput
                firstError = emailError
                secondError = nameError
                fragment = activity
            }
            // The submit button is enabled from the start, even before the fields pass validation.
            submitButton.setEnabledStyle(true)
            submitButton.setOnClickListener(SaveEmailClickListener(this@EditEmailAddressFragment))
            helperText.setOnClickListener(CancelClickListener(this@EditEmailAddressFragment))
            checkbox.setOnClickListener(ConfirmCheckboxClickListener(this@EditEmailAddressFragment))
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Checks run in order (empty, then format), and only the first failure is shown; a
            // valid value calls showFirstError with an empty message and true.
            override fun afterTextChanged(s: Editable) {
                emailEdited = true

                val email = s.toString()

                val fieldErrorPresenter = editEmailAddressValidations
                val context = fieldErrorPresenter.fragment
                val emailInputField = fieldErrorPresenter.firstInput
                if (TextInputUtil.isEmpty(emailInputField)) {
                    val message = false
                    val success =
                        context.getString(R.string.edit_email_address_empty_email_error_message)
                    fieldErrorPresenter.showFirstError(success, message)
                    return
                }

                val emailPattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$"
                val pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE)

                if (!pattern.matcher(email).matches()) {
                    val success =
                        context.getString(R.string.edit_email_address_invalid_email_error_message)
                    val message = false
                    fieldErrorPresenter.showFirstError(success, message)
                } else {
                    val success = true
                    val message = ""
                    fieldErrorPresenter.showFirstError(message, success)
                }
            }
        })
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // The when picks the first true branch (empty, bad format, mismatch, valid), so only
            // one message is shown at a time. This watcher runs only when the confirm field
            // changes, so editing the email field afterwards does not repeat the mismatch check.
            override fun afterTextChanged(s: Editable) {
                emailEdited = true
                val email = s.toString()
                val fieldErrorPresenter = editEmailAddressValidations
                val context = fieldErrorPresenter.fragment
                val confirmInput = fieldErrorPresenter.secondInput
                when {
                    TextInputUtil.isEmpty(confirmInput) -> {
                        val shouldValidate = false
                        val message =
                            context.getString(R.string.edit_email_address_empty_confirm_email_error_message)
                        fieldErrorPresenter.showSecondError(message, shouldValidate)
                    }

                    !Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE)

                        .matcher(email)
                        .matches() -> {
                        val shouldValidate = false
                        val message =
                            context.getString(R.string.edit_email_address_invalid_email_error_message)
                        fieldErrorPresenter.showSecondError(message, shouldValidate)
                    }

                    !fieldErrorPresenter.firstInput.text.toString()
                        .equals(confirmInput.text.toString()) -> {

                        val shouldValidate = false
                        val message =
                            context.getString(R.string.edit_email_address_mismatch_email_error_message)
                        fieldErrorPresenter.showSecondError(message, shouldValidate)
                    }

                    else -> {
                        val shouldValidate = true
                        val message = ""
                        fieldErrorPresenter.showSecondError(message, shouldValidate)
                    }
                }
            }
        })
        // Focus changes on each field go to separate listener objects that receive this fragment.
        binding.emailInput.setOnFocusChangeListener(AddressFocusListener(this, 1))
        binding.nameInput.setOnFocusChangeListener(EmailFocusChangeListener(this))
        binding.toggle.setOnCheckedChangeListener(OptInCheckedChangeListener(this))

        val context = requireContext()
        contextHelper = ActionDialog(context, this)
    }

    /**
     * Sets the toolbar title and sends the toolbar back button to CancelBackClickListener.
     */
    private fun initToolbar(s: String) = with(binding) {
        toolbar.setTitle(s)
        toolbar.setToolBarBackButtonClickListener(CancelBackClickListener(this@EditEmailAddressFragment))
    }

    /**
     * Writes the message into nameError, the error view the presenter pairs with the confirm
     * field, and makes it visible.
     */
    fun showEmailError(s: String) = with(binding) {
        nameError.visibility = View.VISIBLE
        nameError.setError(s)
    }

    /**
     * Writes the message into emailError, the error view the presenter pairs with the email field.
     */
    fun showConfirmEmailError(s: String) = with(binding) {
        emailError.visibility = View.VISIBLE
        emailError.setError(s)
    }

    /**
     * Detaches the view-scoped observers before super.onDestroyView tears down the view.
     */
    override fun onDestroyView() = with(viewModel) {
        emailUpdateResult.removeObserver(saveStateObserver)
        errorMessage.removeObserver(errorObserver)
        confirmEmailError.removeObserver(validationObserver)
        submitResult.removeObserver(stateObserver)
        verifyResult.removeObserver(successObserver)
        emailValue.removeObserver(loadingObserver)
        super.onDestroyView()

    }

    /**
     * Detaches the fragment-scoped observers that were added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.emailUpdateInProgress.removeObserver(toastObserver)
        viewModel.cancelResult.removeObserver(navigationObserver)
        viewModel.marketingOptInResult.removeObserver(dialogObserver)
        viewModel.conflictEvent.removeObserver(finishObserver)
    }

    /**
     * Shows or hides the loader and passes the same flag to setWindowFlagEnabled, so the two
     * always change together.
     */
    fun setProgressVisible(isVisible: Boolean) {
        with(binding.loader) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        setWindowFlagEnabled(isVisible)
    }
}
