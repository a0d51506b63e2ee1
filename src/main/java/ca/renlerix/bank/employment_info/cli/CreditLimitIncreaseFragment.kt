/*
 * Runs the first step of a credit limit increase request: it collects employment status, job
 * category, employer details, monthly income and housing costs. It then sends them as an
 * UpdateCardHolderRequestDto through the view model's employmentInfoNetworkClient. onCreate reads
 * the navigation arguments, onCreateView binds the views by hand, and onViewCreated starts the
 * cardholder fetch and wires filters, the validator, spinner adapters, LiveData observers,
 * watchers and dialogs. Submitting goes through submitEmploymentInfo, which builds the request
 * from the shared fields (employmentStatus, isHomeOwned/isHomeRented and the validator's
 * selections) and hands it to submitCliRequest. A back press compares the current inputs with the
 * values held in EmploymentInfoState to decide whether to warn that changes will be lost.
 */
package ca.renlerix.bank.employment_info.cli

import analytics.events.RequestCliPageEvent
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding5.AutoCompleteFormBinding
import app.binding5.ButtonTextBinding
import app.binding5.FormBinding
import app.binding5.ProgressFormBinding
import app.callbacks.CallbackFactory
import app.cardholder.update.UpdateCardHolderRequestDto
import app.creditlimit.AmountFormatWatcher
import app.creditlimit.CancelClickListener
import app.creditlimit.CardholderCallback
import app.creditlimit.CardholderInfoObserver
import app.creditlimit.CityObserver
import app.creditlimit.CliRequestObserver
import app.creditlimit.ContinueClickListener
import app.creditlimit.CreditLimitIncreaseViewModel
import app.creditlimit.CreditLimitTextWatcher
import app.creditlimit.CurrencyFormatWatcher
import app.creditlimit.EmpInfoValidationWatcher
import app.creditlimit.EmploymentNameTextWatcher
import app.creditlimit.EmploymentCityFocusListener
import app.creditlimit.EmploymentCityTextWatcher
import app.creditlimit.EmploymentItemClickListener
import app.creditlimit.EmploymentNameFocusListener
import app.creditlimit.EmploymentOtherFocusListener
import app.creditlimit.ErrorToastObserver
import app.creditlimit.ErrorToastObserver2
import app.creditlimit.FailureToastObserver
import app.creditlimit.IgnoringStringCallback
import app.creditlimit.JobDescriptionObserver
import app.creditlimit.LimitFormatWatcher
import app.creditlimit.LoadingObserver
import app.creditlimit.MonthlyIncomeFocusListener
import app.creditlimit.MonthlyIncomeObserver
import app.creditlimit.MonthlyIncomeTextWatcher
import app.creditlimit.MonthlyRentObserver
import app.creditlimit.MortgagePaymentObserver
import app.creditlimit.NameValidationObserver
import app.creditlimit.EmploymentOtherTextWatcher
import app.creditlimit.OtherIncomeObserver
import app.creditlimit.RequestCliResultObserver
import app.creditlimit.ResetEmploymentWatcher
import app.creditlimit.StringResultCallback
import app.crypto.EmploymentInfoState
import app.employment.EmpStatusMatcher
import app.navigation.logging.BackPressHandler
import app.ui.base.BaseNavFragment
import app.ui.dialog2.DialogActionListener
import app.ui.dialog2.DialogChoiceListener
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.CustomerResponse
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.CttTextInputLayout
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import dialogs2.AccountEmploymentInfoDialog
import dialogs2.InfoDialog
import employment.options.EmploymentOptions
import java.util.Locale
import helpers.ViewHelper
import model.EmploymentStatus
import app.creditlimit2.EmploymentFormValidator
import androidx.viewbinding.ViewBindings

/**
 * Also acts as the listener for its two dialogs. onPositiveClicked, onNegativeClicked and
 * onNeutralClicked dismiss the monthly income confirmation dialog. onConfirmed and onDeclined
 * dismiss the change-will-be-lost dialog. Back presses are handed to the inner BackPressCallback.
 */
@Instrumented
class CreditLimitIncreaseFragment : BaseNavFragment<CreditLimitIncreaseViewModel>(CreditLimitIncreaseViewModel::class.java),DialogChoiceListener, DialogActionListener, BackPressHandler {

    /**
     * Assigned only at the end of onCreateView, so none of these three bindings may be read before
     * the view exists.
     */
    lateinit var binding: ProgressFormBinding
    /**
     * The autoCompleteForm include inside binding, holding the employer name, city, "other"
     * description, job category spinner and their error views.
     */
    lateinit var employmentStatusBinding: AutoCompleteFormBinding
    /**
     * The formInclude inside binding, holding the housing spinner and the two housing amount
     * fields (emailInput and phoneInput) with their error views.
     */
    lateinit var employmentHomeBinding: FormBinding

    /**
     * Taken from the "transientReferenceId" argument. It keys the cardholder fetch and becomes the
     * first field of every update request.
     */
    var transientReferenceId: String? = null
    var customerResponses: List<CustomerResponse>? = null
    /**
     * Lateinit, so it must be assigned before submitEmploymentInfo reads its telephones. That
     * method only touches it when isCardholderInfoLoaded is true.
     */
    lateinit var mRetrieveCardHolderInfo: RetrieveCardholderDto
    /**
     * Nullable and always tested with == true, so null behaves exactly like false. False makes
     * submitEmploymentInfo show the offline info dialog instead of sending.
     */
    var isCardholderInfoLoaded: Boolean? = false
    /**
     * Tested with == true, so null counts as false. While true, a back press skips every
     * comparison and reports no unsaved changes.
     */
    var isEmploymentStep: Boolean? = true
    /**
     * Read from the "bankProfileInfo" argument as a Parcelable; stays null when no arguments were
     * passed.
     */
    var bankPaymentInfo: BankPaymentInfo? = null
    /**
     * Copied from the bank account repository in onViewCreated.
     */
    var bankAccounts: List<BankCardInfo>? = null
    /**
     * Backs binding.spinner, the employment status list whose selection drives which sections are
     * visible.
     */
    lateinit var arrayAdapterEmpStatus: ArrayAdapter<String>
    /**
     * Backs the job category spinner inside employmentStatusBinding.
     */
    lateinit var arrayAdapterJobCategory: ArrayAdapter<String>
    /**
     * Backs the housing spinner inside employmentHomeBinding.
     */
    lateinit var arrayAdapterHomeInfo: ArrayAdapter<String>
    var arrayAdapterOther: ArrayAdapter<String>? = null
    /**
     * Recomputed on each back press when the form is past the employment step and the cardholder
     * is loaded, and returned as that press's result.
     */
    var hasUnsavedChanges = false
    /**
     * Built in onViewCreated with this fragment as listener. Shown by the back-press check and
     * dismissed by onConfirmed or onDeclined.
     */
    lateinit var changeWillLostDialog: AccountEmploymentInfoDialog
    /**
     * Set by showJobCategory to the last chosen job category text.
     */
    var jobCategory:String = ""
    /**
     * Set to true only when the user confirms the income in the confirmation dialog.
     */
    var monthlyIncomeConfirmed = false
    /**
     * At most one of these two flags is true at a time. The housing spinner sets them, and
     * PLEASE_SELECT clears both. They choose which stored housing amount the back-press check
     * compares.
     */
    var isHomeOwned = false
    var isHomeRented = false
    /**
     * Holds the display text of the selected status item, so every check compares it with
     * getString of an EmploymentStatus resource rather than an id. It is null until the spinner
     * first reports a selection.
     */
    var employmentStatus:String? = null
    /**
     * Used as the employment description whenever the chosen job description is not the "Other"
     * option; starts empty.
     */
    var otherEmploymentDescription = ""
    /**
     * Built in onViewCreated from the form's inputs and error views. Its occupation,
     * employmentType, jobDescription and homeStatus fields are filled in by the spinners and
     * showJobCategory.
     */
    lateinit var empInfoValidations: EmploymentFormValidator
    /**
     * Its amount is set by validateMonthlyIncome before it is shown, and the three choice
     * callbacks dismiss it.
     */
    lateinit var monthlyGrossIncomeConfirmationDialog: InfoDialog
    /**
     * Records the last request sent with a tracked result. Requests sent with ignoreResult are not
     * recorded here.
     */
    var lastCliRequest: UpdateCardHolderRequestDto? = null


    /**
     * A single instance for the fragment's lifetime, so onBackPressed always reaches the same
     * state-reading logic.
     */
    val backPressCallback = BackPressCallback()
    inner class BackPressCallback : BackPressHandler {
        // Returns hasUnsavedChanges, which ends up true only when the change-will-be-lost dialog
        // has just been shown.
        override fun onBackPressed(): Boolean {

            // Nothing the user typed is compared on the employment step or before the cardholder
            // data has loaded.
            if(isEmploymentStep == true || isCardholderInfoLoaded != true)  hasUnsavedChanges = false
            else {
                // The four employed statuses show the employer section, so its fields are compared
                // as well as income and housing.
                if(employmentStatus == getString(EmploymentStatus.FULL_TIME.empStatus) || employmentStatus == getString(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS.empStatus) ||
                    employmentStatus == getString(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS.empStatus) || employmentStatus == getString(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY.empStatus)) {
                    // The when stops at the first branch that matches. A changed status returns
                    // true at once. If the status is unchanged and the company name is "Acme"
                    // against a stored "ACME", the case-insensitive check finds no difference and
                    // the next branch is tried.
                    hasUnsavedChanges = when {
                        EmploymentInfoState.storedEmploymentStatus != employmentStatus -> true

                        !EmploymentInfoState.storedThirdInput.equals(employmentStatusBinding.thirdInput.text.toString(), ignoreCase = true) ->
                            true

                        !EmploymentInfoState.storedSecondInput.equals(employmentStatusBinding.secondInput.text.toString(), ignoreCase = true) ->
                            true

                        // Job category and job description use plain equals, so unlike the two
                        // text fields above, a difference in letter case counts as a change.
                        !EmploymentInfoState.storedEmploymentType.equals(empInfoValidations.employmentType) -> true

                        !EmploymentInfoState.storedJobDescription.equals(empInfoValidations.jobDescription) ->
                            true

                        // Once the validator reports isValidated, the result depends only on
                        // whether the "other" description field is non-empty. Income and housing
                        // are not compared in that case.
                        empInfoValidations.isValidated -> "" != employmentStatusBinding.firstInput.text.toString()

                        else -> {
                            // Because && binds tighter than ||, the rent amount is compared only
                            // when isHomeOwned is true and the mortgage amount only when
                            // isHomeRented is true. Income and home status are always compared in
                            // this branch.
                            !EmploymentInfoState.storedMonthlyIncome.equals(
                                binding.inputField.text.toString()
                            ) ||
                                    !EmploymentInfoState.storedHomeStatus.equals(
                                        empInfoValidations.homeStatus
                                    ) ||
                                    isHomeOwned && !EmploymentInfoState.storedMonthlyRent.equals(
                                employmentHomeBinding.emailInput.text.toString()
                            ) ||
                                    isHomeRented && !EmploymentInfoState.storedMortgage.equals(
                                employmentHomeBinding.phoneInput.text.toString()
                            )
                        }
                    }
                } else if(employmentStatus == getString(EmploymentStatus.HOMEMAKER.empStatus) || employmentStatus == getString(EmploymentStatus.RETIRED.empStatus)
                    ||employmentStatus == getString(EmploymentStatus.UNEMPLOYED.empStatus)
                ) {
                    // Homemaker, retired and unemployed hide the employer section, so only status,
                    // income and housing decide the result.
                    hasUnsavedChanges = when {
                        EmploymentInfoState.storedEmploymentStatus != employmentStatus -> true

                        else -> {
                            !EmploymentInfoState.storedMonthlyIncome.equals(
                                binding.inputField.text.toString()
                            ) ||
                                    !EmploymentInfoState.storedHomeStatus.equals(
                                        empInfoValidations.homeStatus
                                    ) ||
                                    isHomeOwned && !EmploymentInfoState.storedMonthlyRent.equals(
                                employmentHomeBinding.emailInput.text.toString()
                            ) ||
                                    isHomeRented && !EmploymentInfoState.storedMortgage.equals(
                                employmentHomeBinding.phoneInput.text.toString()
                            )
                        }
                    }
                }

                // Shows the warning dialog and reports true when any difference was found;
                // otherwise reports false.
                if(hasUnsavedChanges){
                    changeWillLostDialog.show()
                    hasUnsavedChanges = true
                }else hasUnsavedChanges = false

            }
            return hasUnsavedChanges
        }
    }

    /**
     * Marks the income as confirmed and submits with a tracked result, using the reference id from
     * the arguments.
     */
    override fun onPositiveClicked(dialog: AlertDialog) {
        viewModel.trackStep(RequestCliPageEvent.REQUEST_CLI_MONTHLY_INCOME_CORRECT)
        monthlyIncomeConfirmed = true
        monthlyGrossIncomeConfirmationDialog.dismiss()
        submitEmploymentInfo(transientReferenceId, false)
    }

    /**
     * Only tracks the choice and closes the dialog, leaving the user on the form to change the
     * income.
     */
    override fun onNegativeClicked(dialog: AlertDialog) {
        viewModel.trackStep(RequestCliPageEvent.REQUEST_CLI_MONTHLY_INCOME_CHANGE)
        monthlyGrossIncomeConfirmationDialog.dismiss()
    }

    /**
     * Tracks the cancel choice and closes the dialog without submitting.
     */
    override fun onNeutralClicked(dialog: AlertDialog) {
        viewModel.trackStep(RequestCliPageEvent.REQUEST_CLI_MONTHLY_INCOME_CANCEL)
        monthlyGrossIncomeConfirmationDialog.dismiss()
    }
    /**
     * Posts a dashboard message with the dashboard destination id and this fragment's
     * navController, then closes the dialog.
     */
    override fun onConfirmed(dialog: AlertDialog) {
        DashboardMessages.postMessage(
            R.id.dashboardFragment,
            navController
        )
        changeWillLostDialog.dismiss()
    }

    /**
     * Closes the warning and keeps the user on the form with its inputs intact.
     */
    override fun onDeclined(dialog: AlertDialog) {
        changeWillLostDialog.dismiss()
    }

    override fun onBackPressed(): Boolean {
        return backPressCallback.onBackPressed()
    }

    /**
     * Reads the arguments before any view exists. With no arguments, bankPaymentInfo and
     * transientReferenceId both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bankPaymentInfo = it.getParcelable("bankProfileInfo")
            transientReferenceId = it.getString("transientReferenceId")
        }
        // Records entry to step 1 once per fragment creation, not on each view recreation.
        viewModel.trackStep(RequestCliPageEvent.REQUEST_CLI_STEP1)
    }

    /**
     * Binds the layout by hand. Each required child is looked up in a fixed order, and missingId
     * is updated just before each lookup. The first lookup that returns null, or fails a nullable
     * cast, leaves the run block, and the exception after it names that id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_progress_form_layout, container, false)
        // id of the first required child view that could not be found
        var missingId = R.id.progressIndicator
        run {
            val progressIndicator = ViewBindings.findChildViewById<View>(view, R.id.progressIndicator) as CliProgressIndicatorWidget?
                ?: return@run
            missingId = R.id.formContainer
            val formContainer = ViewBindings.findChildViewById<View>(view, R.id.formContainer) ?: return@run
            ViewHelper.setup(formContainer)
            missingId = R.id.loaderView
            val loaderView = ViewBindings.findChildViewById<View>(view, R.id.loaderView) as CTCLottieLoaderView?
                ?: return@run
            missingId = R.id.loaderContainer
            // The loader container, scroll view, consent text and disclaimer are checked for
            // presence and type only; nothing keeps them.
            ViewBindings.findChildViewById<View>(view, R.id.loaderContainer) as AppBarLayout? ?: return@run
            missingId = R.id.formInclude
            val formInclude = ViewBindings.findChildViewById<View>(view, R.id.formInclude) ?: return@run
            // The formInclude include gets its own binding, which becomes employmentHomeBinding.
            val formBinding: FormBinding = FormBinding.bind(formInclude)
            missingId = R.id.buttonText
            val buttonIncludeView = ViewBindings.findChildViewById<View>(view, R.id.buttonText) ?: return@run
            ButtonTextBinding.bind(buttonIncludeView)
            missingId = R.id.titleText
            val titleText = ViewBindings.findChildViewById<View>(view, R.id.titleText) as TextView? ?: return@run
            missingId = R.id.autoCompleteForm
            val autoCompleteFormInclude = ViewBindings.findChildViewById<View>(view, R.id.autoCompleteForm) ?: return@run
            // The autoCompleteForm include gets its own binding, which becomes
            // employmentStatusBinding.
            val autoCompleteFormBinding: AutoCompleteFormBinding =
                AutoCompleteFormBinding.bind(autoCompleteFormInclude)
            missingId = R.id.spinner
            val spinner = ViewBindings.findChildViewById<View>(view, R.id.spinner) as AppCompatSpinner? ?: return@run
            missingId = R.id.inputLayout
            val inputLayout = ViewBindings.findChildViewById<View>(view, R.id.inputLayout) as CttTextInputLayout?
                ?: return@run
            missingId = R.id.inputField
            val inputField = ViewBindings.findChildViewById<View>(view, R.id.inputField) as CttTextInputEditText?
                ?: return@run
            missingId = R.id.errorView
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.errorView) as GenericErrorLayoutColor?
                ?: return@run
            missingId = R.id.scrollView
            ViewBindings.findChildViewById<View>(view, R.id.scrollView) as NestedScrollView? ?: return@run
            missingId = R.id.submitButton
            val submitButton = ViewBindings.findChildViewById<View>(view, R.id.submitButton) as CttButton? ?: return@run
            missingId = R.id.consentText
            ViewBindings.findChildViewById<View>(view, R.id.consentText) as TextView? ?: return@run
            missingId = R.id.descriptionText
            val descriptionText = ViewBindings.findChildViewById<View>(view, R.id.descriptionText) as TextView?
                ?: return@run
            missingId = R.id.disclaimer
            ViewBindings.findChildViewById<View>(view, R.id.disclaimer) as TextView? ?: return@run
            missingId = R.id.toolbarDivider
            val toolbarDivider = ViewBindings.findChildViewById<View>(view, R.id.toolbarDivider) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MainScreenCenteredToolbar?
                ?: return@run
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            // The constructor takes the views in this exact order, so adding a view to the layout
            // means adding both a lookup above and a matching argument here.
            binding = ProgressFormBinding(
                root, progressIndicator, loaderView, formBinding, titleText,
                autoCompleteFormBinding, spinner, inputLayout, inputField,
                errorView, submitButton, descriptionText, toolbarDivider,
                toolbar
            )
            employmentStatusBinding = autoCompleteFormBinding
            employmentHomeBinding = formBinding
            return root
        }
        // Reached only when a lookup inside run returned early, so missingId names the view that
        // was absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Each LiveData observed in onViewCreated gets a removeObserver call before the view is torn
     * down. removeObserver only detaches the exact observer instance passed to it.
     */
    override fun onDestroyView() {
        with(viewModel) {
            employerName.removeObserver(cardHolderObserver)
            otherIncome.removeObserver(cardHolderObserver)
            employerCity.removeObserver(retrieveObserver)
            monthlyIncome.removeObserver(jobCategoryObserver)
            mortgagePayment.removeObserver(homeInfoObserver)
            monthlyRent.removeObserver(incomeObserver)
            cardholderInfo.removeObserver(bankProfileObserver)
            submitEmpStatusInfoValidated.removeObserver(requestObserver)
            jobDescription.removeObserver(stepObserver)
            submitLoading.removeObserver(cardDetailsObserver)
            showToastError.removeObserver(errorObserver)
            loading.removeObserver(loadingObserver)
            applicationResponse.removeObserver(loaderObserver)
            hasError.removeObserver(payloadObserver)
        }

        super.onDestroyView()
    }
    /**
     * Depends on onCreateView having set all three bindings, and on the view model's account
     * repository already holding an account.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.cli_employment_info_cancel_button_100))
        binding.progressIndicator.setRequestCLIProgress("FirstStep")
        binding.submitButton.setEnabledStyle(true)

        // Starts the cardholder fetch only when a reference id arrived; without one nothing is
        // requested. The loading callback drives viewModel.loading, and the cast to the
        // RetrieveCardholderDto type is unchecked.
        transientReferenceId?.let {
            with(viewModel) {
                employmentInfoNetworkClient.retrieveCardholder(
                    it,
                    CallbackFactory.combine(
                        CallbackFactory.loadingCallback<Any>(loading),
                        CardholderCallback(this)
                    ) as CallbackFactory.CompositeCallback<RetrieveCardholderDto>
                )
            }
        }

        // The !! throws a NullPointerException if the repository has no account yet.
        bankAccounts = viewModel.bankAccountRepository.account!!.bankCardInfo
        // English locales (any case, such as "EN") cap the three amount fields at 8 characters;
        // every other language gets 9. Assigning filters replaces any filters already set on those
        // fields.
        val locale = Locale.getDefault()
        if (locale.language.equals("en", ignoreCase = true)) {
            binding.inputField.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(8))
            employmentHomeBinding.emailInput.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(8))
            employmentHomeBinding.phoneInput.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        } else {
            binding.inputField.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(9))
            employmentHomeBinding.emailInput.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(9))
            employmentHomeBinding.phoneInput.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        }
        // The validator takes inputs first and error views after, in the order its constructor
        // declares. Reordering the arguments would attach errors to the wrong fields.
        empInfoValidations = EmploymentFormValidator(
            employmentStatusBinding.thirdInput,
            employmentStatusBinding.secondInput,
            employmentStatusBinding.autoCompleteField,
            employmentStatusBinding.firstInput,
            binding.inputField,
            employmentHomeBinding.emailInput,
            employmentHomeBinding.phoneInput,
            employmentStatusBinding.thirdInputError,
            employmentStatusBinding.secondInputError,
            employmentStatusBinding.fourthError,
            employmentStatusBinding.fifthError,
            employmentStatusBinding.firstInputError,
            binding.errorView,
            employmentHomeBinding.errorView,
            employmentHomeBinding.phoneErrorView,
            employmentHomeBinding.addressErrorView,
            requireActivity()
        )
        // All three adapters share the same item and dropdown layouts and build their option lists
        // from the activity's resources.
        arrayAdapterEmpStatus = ArrayAdapter<String>(
            requireActivity(),
            R.layout.custom_driver_spinner, EmploymentOptions.buildEmploymentStatusOptions(
                activity
            )
        )
        arrayAdapterEmpStatus.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = this@CreditLimitIncreaseFragment.arrayAdapterEmpStatus

        arrayAdapterJobCategory = ArrayAdapter<String>(
            requireActivity(),
            R.layout.custom_driver_spinner, EmploymentOptions.buildJobCategoryOptions(
                activity
            )
        )
        arrayAdapterJobCategory.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        employmentStatusBinding.spinner.adapter = this@CreditLimitIncreaseFragment.arrayAdapterJobCategory

        arrayAdapterHomeInfo = ArrayAdapter<String>(
            requireActivity(),
            R.layout.custom_driver_spinner, EmploymentOptions.buildHousingOptions(
                activity
            )
        )
        arrayAdapterHomeInfo.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        employmentHomeBinding.spinner.adapter = this@CreditLimitIncreaseFragment.arrayAdapterHomeInfo

        // Registered against viewLifecycleOwner, so updates stop when the view is destroyed even
        // though the observer objects live as long as the fragment.
        with(viewModel) {
            employerName.observe(viewLifecycleOwner, cardHolderObserver)
            otherIncome.observe(viewLifecycleOwner, employmentStatusObserver)
            employerCity.observe(viewLifecycleOwner, retrieveObserver)
            monthlyIncome.observe(viewLifecycleOwner, jobCategoryObserver)
            mortgagePayment.observe(viewLifecycleOwner, homeInfoObserver)
            monthlyRent.observe(viewLifecycleOwner, incomeObserver)
            cardholderInfo.observe(viewLifecycleOwner, bankProfileObserver)
            submitEmpStatusInfoValidated.observe(viewLifecycleOwner, requestObserver)
            jobDescription.observe(viewLifecycleOwner, stepObserver)
            submitLoading.observe(viewLifecycleOwner, cardDetailsObserver)
            showToastError.observe(viewLifecycleOwner, errorObserver)
            loading.observe(viewLifecycleOwner, loadingObserver)
            applicationResponse.observe(viewLifecycleOwner, loaderObserver)
            hasError.observe(viewLifecycleOwner, payloadObserver)
        }

        // The income field gets a formatting watcher here and MonthlyIncomeTextWatcher further
        // down; both react to every edit.
        binding.inputField.addTextChangedListener(AmountFormatWatcher(viewModel, binding.inputField))
        employmentHomeBinding.emailInput.addTextChangedListener(
            CurrencyFormatWatcher(
                viewModel,
                employmentHomeBinding.emailInput
            )
        )
        employmentHomeBinding.phoneInput.addTextChangedListener(
            LimitFormatWatcher(
                viewModel,
                employmentHomeBinding.phoneInput
            )
        )

        // Employer name, city and "other" description each get a watcher that receives this
        // fragment.
        employmentStatusBinding.thirdInput.addTextChangedListener(EmploymentNameTextWatcher(this))
        employmentStatusBinding.secondInput.addTextChangedListener(EmploymentCityTextWatcher(this))
        employmentStatusBinding.firstInput.addTextChangedListener(EmploymentOtherTextWatcher(this))
        binding.inputField.addTextChangedListener(MonthlyIncomeTextWatcher(this))
        employmentHomeBinding.emailInput.addTextChangedListener(CreditLimitTextWatcher(this))
        employmentHomeBinding.phoneInput.addTextChangedListener(EmpInfoValidationWatcher(this))
        // Typing in the job description field and picking an item from its dropdown are handled by
        // separate objects.
        employmentStatusBinding.autoCompleteField.addTextChangedListener(ResetEmploymentWatcher(this))
        employmentStatusBinding.autoCompleteField.onItemClickListener = EmploymentItemClickListener(this)
        // The last argument tags the dialog with the "RequestCLiflow" string.
        changeWillLostDialog = AccountEmploymentInfoDialog(requireContext(), this, "RequestCLiflow")
        // Uses the nullable context, while the other dialog uses requireContext.
        monthlyGrossIncomeConfirmationDialog = InfoDialog(context, this)

        // Continue goes through ContinueClickListener; the title text acts as a cancel control
        // through CancelClickListener.
        binding.submitButton.setOnClickListener(ContinueClickListener(this))
        binding.titleText.setOnClickListener(CancelClickListener(this))
        employmentStatusBinding.thirdInput.onFocusChangeListener = EmploymentNameFocusListener(this)
        employmentStatusBinding.secondInput.onFocusChangeListener = EmploymentCityFocusListener(this)
        employmentStatusBinding.firstInput.onFocusChangeListener = EmploymentOtherFocusListener(this)
        // Stores the selected text as employmentStatus and hands it to the validator as
        // occupation, then sets section visibility. Picking "Retired", for example, shows income
        // and housing but hides the employer section. Items matching none of the three groups
        // leave the visibility as it was.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                employmentStatus = parent.getItemAtPosition(position).toString()
                empInfoValidations.occupation = employmentStatus.toString()
                when {
                    // The placeholder hides every section and the submit button, so nothing can be
                    // submitted until a real status is chosen.
                    employmentStatus.equals(getString(EmploymentStatus.PLEASE_SELECT.empStatus)) -> {
                        binding.inputLayout.visibility = View.GONE
                        binding.descriptionText.visibility = View.GONE
                        employmentStatusBinding.rootLayout.visibility = View.GONE
                        binding.submitButton.visibility = View.GONE
                        binding.titleText.visibility = View.GONE
                        employmentHomeBinding.rootLayout.visibility = View.GONE
                    }
                    employmentStatus.equals(getString(EmploymentStatus.FULL_TIME.empStatus))
                            || employmentStatus.equals(getString(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS.empStatus))
                            || employmentStatus.equals(getString(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS.empStatus))
                            || employmentStatus.equals(getString(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY.empStatus)) -> {
                        binding.inputLayout.visibility = View.VISIBLE
                        binding.descriptionText.visibility = View.VISIBLE
                        employmentStatusBinding.rootLayout.visibility = View.VISIBLE
                        binding.submitButton.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        employmentHomeBinding.rootLayout.visibility = View.VISIBLE
                        // Clearing focus keeps the keyboard off the income field when the full
                        // form appears.
                        empInfoValidations.showMonthlyIncomeError("", true)
                        binding.inputField.clearFocus()
                    }
                    employmentStatus.equals(getString(EmploymentStatus.HOMEMAKER.empStatus)) ||
                            employmentStatus.equals(getString(EmploymentStatus.RETIRED.empStatus)) ||
                            employmentStatus.equals(getString(EmploymentStatus.UNEMPLOYED.empStatus)) -> {
                        binding.inputLayout.visibility = View.VISIBLE
                        binding.descriptionText.visibility = View.VISIBLE
                        employmentStatusBinding.rootLayout.visibility = View.GONE
                        binding.submitButton.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        employmentHomeBinding.rootLayout.visibility = View.VISIBLE
                        // Non-employed statuses validate the income as soon as they are chosen,
                        // since income is the first field they show.
                        empInfoValidations.validateMonthlyIncomeInput()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Only records the chosen category on the validator and resets its error display;
        // visibility is not changed.
        employmentStatusBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                val employmentType = parent.getItemAtPosition(position).toString()
                empInfoValidations.employmentType = employmentType
                empInfoValidations.showEmploymentTypeError("", true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Focus changes on the income field go through MonthlyIncomeFocusListener.
        binding.inputField.onFocusChangeListener = MonthlyIncomeFocusListener(this)
        // Records the housing choice and shows one amount field for it. OWN shows emailLayout and
        // sets isHomeOwned. Every option other than OWN and the placeholder shows phoneLayout and
        // sets isHomeRented. The placeholder hides both fields.
        employmentHomeBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                val stringValue = parent.getItemAtPosition(position).toString()
                empInfoValidations.homeStatus = stringValue
                empInfoValidations.showStatusError("", true)

                if (stringValue.equals(getString(EmploymentStatus.PLEASE_SELECT.empStatus))) {
                    employmentHomeBinding.emailLayout.visibility = View.GONE
                    employmentHomeBinding.phoneErrorView.visibility = View.GONE
                    employmentHomeBinding.phoneLayout.visibility = View.GONE
                    employmentHomeBinding.addressErrorView.visibility = View.GONE
                    isHomeOwned = false
                    isHomeRented = false
                } else if (stringValue.equals(getString(EmploymentStatus.OWN.empStatus))) {
                    employmentHomeBinding.emailLayout.visibility = View.VISIBLE
                    employmentHomeBinding.phoneLayout.visibility = View.GONE
                    employmentHomeBinding.addressErrorView.visibility = View.GONE
                    // Focus is cleared from whichever amount field has just been hidden.
                    employmentHomeBinding.phoneInput.clearFocus()
                    isHomeOwned = true
                    isHomeRented = false
                } else {
                    employmentHomeBinding.emailLayout.visibility = View.GONE
                    employmentHomeBinding.phoneErrorView.visibility = View.GONE
                    employmentHomeBinding.phoneLayout.visibility = View.VISIBLE
                    employmentHomeBinding.emailInput.clearFocus()
                    isHomeOwned = false
                    isHomeRented = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Created once per fragment instance during construction, so the very same objects can be
     * passed to observe and later to removeObserver. Each one keeps a reference to this fragment.
     */
    val cardHolderObserver = NameValidationObserver(this)
    val employmentStatusObserver = OtherIncomeObserver(this)
    val retrieveObserver = CityObserver(this)
    val jobCategoryObserver = MonthlyIncomeObserver(this)
    val homeInfoObserver = MortgagePaymentObserver(this)
    val incomeObserver = MonthlyRentObserver(this)
    val bankProfileObserver = CardholderInfoObserver(this)
    val requestObserver = ErrorToastObserver(this)
    val stepObserver = JobDescriptionObserver(this)
    val cardDetailsObserver = CliRequestObserver(this)
    val errorObserver = ErrorToastObserver2(this)
    val payloadObserver = FailureToastObserver(this)
    val loaderObserver = RequestCliResultObserver(this)
    val loadingObserver = LoadingObserver(this)

    /**
     * Sends the request only for statuses other than unemployed, and only when the parsed income
     * is at least 1. Otherwise it opens the failure screen with reason code "2500". For example,
     * an income that parses to 0 navigates to the failure screen. A null id sends nothing and
     * returns without navigating.
     */
    fun submitCliRequest(request: UpdateCardHolderRequestDto, ignoreResult: Boolean, id: String?) {
        if (!(employmentStatus == getString(EmploymentStatus.UNEMPLOYED.empStatus))) {
            val amount: Int = viewModel.parseAmount(binding.inputField.text.toString())
            if (amount >= 1) {
                val ciDClient = viewModel.employmentInfoNetworkClient
                id?.let { referenceId ->
                    if (ignoreResult) {
                        ciDClient.updateCardholderEmployer(
                            referenceId,
                            request,
                            CallbackFactory.combine(IgnoringStringCallback())
                        )
                        return
                    }
                    // This call drives viewModel.loading and passes the response to
                    // StringResultCallback, which receives the view model.
                    ciDClient.updateCardholderEmployer(
                        referenceId,
                        request,
                        CallbackFactory.combine(
                            CallbackFactory.loadingCallback<Any>(viewModel.loading),
                            StringResultCallback(viewModel)
                        )
                    )
                    lastCliRequest = request
                }
                return
            }
        }
        val bundle = Bundle()
        bundle.putString("requestCliReasonCode", "2500")
        navController.navigate(
            R.id.requestCliFailedFragment,
            bundle
        )
    }

    /**
     * Reads the rent field when the housing choice is OWN, and the mortgage field for every other
     * choice, including the placeholder.
     */
    fun getInputAmount():Int{
        val amount: Int = if(empInfoValidations.homeStatus == getString(EmploymentStatus.OWN.empStatus)){
            viewModel.parseAmount(employmentHomeBinding.emailInput.text.toString()).toInt()
        }else{
            viewModel.parseAmount(employmentHomeBinding.phoneInput.text.toString()).toInt()
        }
        return amount
    }

    /**
     * Also overwrites EmploymentInfoState.storedJobDescription with the same value. After this
     * call, the back-press check sees no difference in job description.
     */
    fun showJobCategory(employmentType:String){
        employmentStatusBinding.autoCompleteField.setText(employmentType)
        empInfoValidations.jobDescription = employmentType
        EmploymentInfoState.storedJobDescription = employmentType
        jobCategory = employmentType
        empInfoValidations.showJobDescriptionError("",true)
        empInfoValidations.showOtherError("",true)
        employmentStatusBinding.autoCompleteField.dismissDropDown()
    }

    /**
     * Builds and sends the update request once the cardholder data is loaded. Telephone fields
     * come from the first stored telephone, with "" for each field that is missing or empty; an
     * empty telephone list gives three "". A null activity, or a status matching neither group,
     * sends nothing.
     */
    fun submitEmploymentInfo(referenceID: String?, ignoreResult:Boolean){
        if (isCardholderInfoLoaded == true) {
            val telephones = CardHolderTelephoneDto(
                (if (mRetrieveCardHolderInfo.telephones.size > 0 && !mRetrieveCardHolderInfo.telephones[0].number.isNullOrEmpty()) mRetrieveCardHolderInfo.telephones[0].number else ""),
                (if (mRetrieveCardHolderInfo.telephones.size > 0 && !mRetrieveCardHolderInfo.telephones[0].location.isNullOrEmpty()) mRetrieveCardHolderInfo.telephones[0].location else ""),
                (if (mRetrieveCardHolderInfo.telephones.size > 0 && !mRetrieveCardHolderInfo.telephones[0].type.isNullOrEmpty()) mRetrieveCardHolderInfo.telephones[0].type else "")
            )

            // EmpStatusMatcher decides the branch here, while the back-press check and the spinner
            // listener compare strings directly.
            activity?.let { activity ->
                if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.FULL_TIME, activity, employmentStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS, activity, employmentStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS, activity, employmentStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY, activity, employmentStatus)
                ) {
                    val occupation = EmploymentOptions.getEmploymentStatusValue(
                        requireActivity(), employmentStatus.toString()
                    )
                    val occupationName = EmploymentOptions.getJobCategoryValue(
                        requireActivity(), empInfoValidations.employmentType
                    )

                    // The free-text field is used only when the chosen job description is the
                    // "Other" option.
                    val employmentDescription = if(empInfoValidations.jobDescription ==
                        getString(EmploymentStatus.OTHER.empStatus)){
                        employmentStatusBinding.firstInput.text.toString()
                    } else otherEmploymentDescription


                    val companyName = employmentStatusBinding.thirdInput.text.toString()
                    val grossAmount = viewModel.parseAmount(binding.inputField.text.toString()).toInt()
                    val city = employmentStatusBinding.secondInput.text.toString()
                    val housingType = empInfoValidations.homeStatus
                    val residentialStatus = EmploymentOptions.getHousingStatusValue(
                        requireActivity(), housingType
                    )
                    val rentalMortgage = getInputAmount()
                    // The body always uses transientReferenceId, turned into the text "null" when
                    // absent, while referenceID is passed separately to submitCliRequest. The last
                    // argument is always "prompt".
                    val updateRequest = UpdateCardHolderRequestDto(
                        transientReferenceId.toString(),
                        occupation,
                        occupationName,
                        employmentDescription,
                        companyName,
                        grossAmount,
                        city,
                        telephones,
                        residentialStatus,
                        rentalMortgage, "prompt")

                    // The continue event is tracked only for employed statuses.
                    viewModel.trackStep(RequestCliPageEvent.REQUEST_CLI_STEP1_CONTINUE)
                    submitCliRequest(updateRequest, ignoreResult, referenceID)

                }else if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.HOMEMAKER, activity, employmentStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.RETIRED, activity, employmentStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.UNEMPLOYED, activity, employmentStatus)
                ) {
                    val occupation = EmploymentOptions.getEmploymentStatusValue(
                        requireActivity(), employmentStatus.toString()
                    )
                    val grossAmount = viewModel.parseAmount(binding.inputField.text.toString()).toInt()
                    val housingType = empInfoValidations.homeStatus
                    val residentialStatus = EmploymentOptions.getHousingStatusValue(
                        requireActivity(), housingType
                    )
                    val rentalMortgage = getInputAmount()

                    // Non-employed requests send "" for job category, description, company name
                    // and city. They still include telephones, income and housing.
                    val updateRequest = UpdateCardHolderRequestDto(
                        transientReferenceId.toString(),
                        occupation,
                        "",
                        "",
                        "",
                        grossAmount,
                        "",
                        telephones,
                        residentialStatus,
                        rentalMortgage, "prompt")
                    submitCliRequest(updateRequest, ignoreResult, referenceID)

                }
            }
        } else {
            // Without loaded cardholder data, this shows an info message and restores the submit
            // button's enabled style so the user can try again.
            ConfirmationDialogHelper.show(
                requireActivity(),
                getString(R.string.profile_update_information_offline_feature_infopop_2)
            )
            binding.submitButton.setEnabledStyle(true)
        }
    }


    /**
     * Removes "$", commas, spaces and any other whitespace, then parses the result as an Int.
     * "$1,200" becomes 1200 and returns false. "$ 400" becomes 400, returns true and stores "400"
     * as the dialog's amount.
     */
    fun validateMonthlyIncome():Boolean{

        var monthlyIncome = binding.inputField.text.toString()
        monthlyIncome = monthlyIncome.replace("$", "").replace(",", "").replace(" ", "")
        monthlyIncome = monthlyIncome.replace("\\s".toRegex(), "").trim()

        // The range is inclusive, so both 0 and 417 return true.
        if (Integer.parseInt(monthlyIncome) in 0..417) {
            monthlyIncome = monthlyIncome.trim()
            monthlyGrossIncomeConfirmationDialog.amount = monthlyIncome
            return true
        }
        return false
    }
}
