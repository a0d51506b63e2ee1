/*
 * Shows an employment, income and housing form for a cardholder, checks it, and sends an update
 * request for the current card and, when asked, for the account's other primary cards. onCreate
 * reads the mode and card reference from the arguments. onCreateView binds the views, and
 * onViewCreated wires the adapters, the LiveData observers, the text watchers and the three
 * spinner listeners, which show or hide sections and feed an EmploymentFormValidator.
 * submitEmploymentInfo builds an UpdateCardHolderRequestDto from the form and the retrieved
 * cardholder, then hands it to saveEmploymentInfo. Back presses compare the form against the
 * values held in EmploymentInfoState and can open a warning dialog. The mutable fields at the
 * bottom are shared by all of these paths, and the lateinit ones must be set in onCreateView and
 * onViewCreated before any listener or dialog callback reads them.
 */
package ca.renlerix.bank.employment_info

import app.util.date.ConfirmationDialogHelper
import app.ui.base.BaseNavFragment
import androidx.viewbinding.ViewBindings
import app.callbacks.CallbackFactory
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.CustomerResponse
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.analytics.event.dratabex.BankFinancialInfoEvent
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.CttTextInputLayout
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import app.ui.dialog2.DialogActionListener
import app.ui.dialog2.DialogChoiceListener
import dialogs2.AccountEmploymentInfoDialog
import dialogs2.InfoDialog
import app.employment.ActionFunction
import app.employment.BackButtonClickListener
import app.employment.CityFocusListener
import app.employment.CityObserver
import app.employment.CityInputWatcher
import app.employment.ConfirmationCallback
import app.employment.CurrencyInputWatcher
import app.employment.EmpStatusMatcher
import app.employment.NameInputWatcher
import app.employment.EmploymentInfoFragmentArgs
import app.employment.EmploymentInfoViewModel
import app.employment.ErrorToastObserver
import app.employment.IgnoringCallback
import app.employment.JobDescItemClickListener
import app.employment.JobDescriptionObserver
import app.employment.LoadingObserver
import app.employment.MonthlyIncomeFocusListener
import app.employment.MonthlyIncomeObserver
import app.employment.MonthlyIncomeInputWatcher
import app.employment.MonthlyRentObserver
import app.employment.CurrencyInputWatcher2
import app.employment.MortgagePaymentObserver
import app.employment.MortgageInputWatcher
import app.employment.NameFocusListener
import app.employment.NameObserver
import app.employment.NextButtonClickListener
import app.employment.OtherFocusListener
import app.employment.OtherInfoObserver
import app.employment.OtherInputWatcher
import app.employment.CurrencyInputWatcher3
import app.employment.ResetTextWatcher
import app.employment.RetrieveCardholderCallback
import app.employment.RetrieveCardholderObserver
import app.employment.SaveResultObserver
import app.employment.SaveStatusObserver
import app.employment.ValidationTextWatcher
import app.binding5.AutoCompleteFormBinding
import app.binding5.ButtonTextBinding
import app.binding5.FormBinding
import app.binding5.ScrollFormBinding
import layouts.IncludedLayoutBinding
import model.EmploymentStatus
import app.navigation.logging.BackPressHandler
import app.dialog9.OfferSource
import employment.options.EmploymentOptions
import app.prefs.AppPreferences
import app.cardholder.update.UpdateCardHolderRequestDto
import app.crypto.EmploymentInfoState
import app.creditlimit2.EmploymentFormValidator
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale
import kotlin.jvm.internal.FunctionAdapter

@Instrumented
class EmploymentInfoFragment : BaseNavFragment<EmploymentInfoViewModel>(EmploymentInfoViewModel::class.java),
    DialogChoiceListener, DialogActionListener, BackPressHandler {

    /**
     * The fragment is the choice listener of the monthly income InfoDialog. A positive answer
     * records the confirmation, closes the dialog and submits for this screen's own card reference
     * with isNotVisible false, so the save goes through the loading and ConfirmationCallback path.
     * submitEmploymentInfo still checks canSave, so confirming does not skip that check.
     */
    override fun onPositiveClicked(alertDialog: AlertDialog?) {
        viewModel.analyticsEventBus.post(BankFinancialInfoEvent("Triangle_FinInfoPage_MonIncome_Yes"))
        monthlyIncomeConfirmed = true
        monthlyGrossIncomeConfirmationDialog.dismiss()
        submitEmploymentInfo(transientReferenceId, false)
    }

    /**
     * A negative answer posts its own event and closes the dialog without submitting, so the form
     * stays as typed.
     */
    override fun onNegativeClicked(alertDialog: AlertDialog?) {
        viewModel.analyticsEventBus.post(BankFinancialInfoEvent("Triangle_FinInfoPage_MonIncome_No_change"))
        monthlyGrossIncomeConfirmationDialog.dismiss()
    }

    /**
     * The neutral action also only posts an event and closes the dialog; nothing is saved.
     */
    override fun onNeutralClicked(alertDialog: AlertDialog?) {
        viewModel.analyticsEventBus.post(BankFinancialInfoEvent("Triangle_FinInfoPage_MonIncome_Cross"))
        monthlyGrossIncomeConfirmationDialog.dismiss()
    }

    /**
     * Confirmation from the unsaved-changes dialog posts a dashboard message, identified by that
     * resource id, through the nav controller, then closes the dialog.
     */
    override fun onConfirmed(dialog: AlertDialog?) {
        DashboardMessages.postMessage(2131362838, navController)
        changeWillLostDialog.dismiss()
    }

    /**
     * Declining only closes the warning dialog, so the user stays on the form with the edits kept.
     */
    override fun onDeclined(dialog: AlertDialog?) {
        changeWillLostDialog.dismiss()
    }

    /**
     * Delegates to the inner handler, which returns true only when it found unsaved changes and
     * opened the warning dialog.
     */
    override fun onBackPressed(): Boolean {
        return backPressHandler.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // A missing key still yields a string here, because toString on a null Any? gives "null".
        // toolBarTitle is therefore not null after this line, and a missing title selects the non
        // "CardsTab" mode.
        toolBarTitle = bundle["toolBarTitleStr"].toString()
        // A missing key leaves this null; a present value is stored as its string form.
        transientReferenceId = bundle["transientReferenceId"]?.toString()

        // The navigation args are parsed only in "CardsTab" mode, so args, cardReference and
        // cardArgument stay unset in the other mode. Reading the lateinit args there would throw.
        if (toolBarTitle == "CardsTab") {
            args = EmploymentInfoFragmentArgs.fromBundle(bundle)
            cardReference = args.promocode
            cardArgument = args.offerCode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false; the fragment machinery attaches the
        // returned view. missingViewId always holds the id being looked up, so it names the view
        // that failed.
        val view: View = inflater.inflate(R.layout.fragment_employment_info, container, false)
        var missingViewId = R.id.splashbg
        // Looks up the views in order; the first one missing leaves the block and is reported below.
        do {
            // Each lookup casts to the widget type the binding expects. A view with the right id
            // but another type makes the cast throw ClassCastException rather than reach the
            // missing-view report.
            val lastName = ViewBindings.findChildViewById(view, R.id.splashbg) as CTCLottieLoaderView? ?: break
            missingViewId = R.id.address_section
            val addressSection = ViewBindings.findChildViewById<View>(view, R.id.address_section) ?: break
            val addressField = FormBinding.bind(addressSection)
            missingViewId = R.id.button
            val backButton = ViewBindings.findChildViewById<View>(view, R.id.button) ?: break
            val cancelButton = ButtonTextBinding.bind(backButton)
            missingViewId = R.id.edit_text
            // The result is discarded, but the view is still required: if it is absent, the break
            // reports its id like any other.
            ViewBindings.findChildViewById(view, R.id.edit_text) as TextView? ?: break
            missingViewId = R.id.content
            val content = ViewBindings.findChildViewById<View>(view, R.id.content) ?: break
            val contentSection = AutoCompleteFormBinding.bind(content)
            missingViewId = R.id.forgot_password_btn
            val editButton = ViewBindings.findChildViewById(view, R.id.forgot_password_btn) as AppCompatSpinner? ?: break
            missingViewId = R.id.email_layout
            val emailInput = ViewBindings.findChildViewById(view, R.id.email_layout) as CttTextInputLayout? ?: break
            missingViewId = R.id.email_input
            val emailLayout = ViewBindings.findChildViewById(view, R.id.email_input) as CttTextInputEditText? ?: break
            missingViewId = R.id.error_view
            val errorView = ViewBindings.findChildViewById(view, R.id.error_view) as GenericErrorLayoutColor? ?: break
            missingViewId = R.id.field_group
            val errorView2 = ViewBindings.findChildViewById(view, R.id.field_group) as NestedScrollView? ?: break
            missingViewId = R.id.first_spinner
            val firstSpinner = ViewBindings.findChildViewById(view, R.id.first_spinner) as Button? ?: break
            missingViewId = R.id.header
            val header = ViewBindings.findChildViewById(view, R.id.header) as TextView? ?: break
            missingViewId = R.id.holder_count
            val holderCount = ViewBindings.findChildViewById(view, R.id.holder_count) as TextView? ?: break
            missingViewId = R.id.input_field
            ViewBindings.findChildViewById(view, R.id.input_field) as TextView? ?: break
            missingViewId = R.id.input_layout
            val inputLayout = ViewBindings.findChildViewById<View>(view, R.id.input_layout) ?: break
            // The bound object is discarded; the call is kept so that a failure to bind the
            // included layout surfaces at this step.
            IncludedLayoutBinding.bind(inputLayout)
            missingViewId = R.id.root
            val root = ViewBindings.findChildViewById(view, R.id.root) as MainScreenCenteredToolbar? ?: break

            // The root cast requires the layout's top element to be a ConstraintLayout. Only the
            // views listed here go into ScrollFormBinding, in the positional order of its
            // constructor.
            binding = ScrollFormBinding(
                view as ConstraintLayout, lastName,
                addressField,
                cancelButton, contentSection,
                editButton, emailInput,
                emailLayout, errorView,
                errorView2, firstSpinner,
                header, holderCount,
                root
            )

            // Returning inside the block skips the throw below, so the throw runs only after a
            // break.
            return view
        } while (false)

        // getResourceName turns the numeric id into its "package:type/name" form, so the message
        // names the missing view readably.
        val missingId: String = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Removes each of the twelve field-held observers from the same LiveData it was added to in
     * onViewCreated. That pairing is why the observers are kept as fields and not created inline.
     * The authorizationRequired observer has no field, so it is removed by owner instead. All of
     * this runs before super.onDestroyView.
     */
    override fun onDestroyView() {
        viewModel.jobTitleLiveData.removeObserver(loadingObserver)
        viewModel.employerLiveData.removeObserver(stateObserver)
        viewModel.addressLiveData.removeObserver(jobCategoryObserver)
        viewModel.phoneLiveData.removeObserver(homeInfoObserver)
        viewModel.postalCodeLiveData.removeObserver(grossIncomeObserver)
        viewModel.incomeLiveData.removeObserver(notifyObserver)
        viewModel.cardholderInfo.removeObserver(ownershipObserver)
        viewModel.cardholderLoaded.removeObserver(cardObserver)
        viewModel.jobDescription.removeObserver(shiftObserver)
        viewModel.saveSucceeded.removeObserver(phoneObserver)
        viewModel.loading.removeObserver(flagObserver)
        viewModel.loanOfferLoaded.removeObserver(addressObserver)
        viewModel.authorizationRequired.removeObservers(this)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cardholder is fetched only when a reference came in the arguments. The combined
        // callback drives viewModel.loading and hands the result to RetrieveCardholderCallback.
        // mRetrieveCardHolderInfo, which submitEmploymentInfo reads for the telephone, must be
        // assigned before a submit runs, or the lateinit access throws.
        if (transientReferenceId != null) {
            viewModel.employmentInfoNetworkClient.retrieveCardholder(transientReferenceId.toString(),
                CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(viewModel.loading), RetrieveCardholderCallback(viewModel)) as CallbackFactory.CompositeCallback<RetrieveCardholderDto>
            )
        }

        // The !! throws NullPointerException when the repository has no account. The list stored
        // here is what showRemainingCardDialogs walks.
        bankCards = viewModel.bankAccountRepository.account!!.getPrimaryBankCards()

        val language: String = Locale.getDefault().language

        // The three amount fields (monthly income, own amount, other amount) get a length cap of 8
        // characters when the default locale's language is English and 9 otherwise. Assigning the
        // array replaces any filters set earlier. For example, under an English locale a ninth
        // typed character is rejected.
        if (language.equals("en", ignoreCase = true)) {
            binding.inputField.filters = arrayOf(InputFilter.LengthFilter(8))
            binding.contentSection.emailInput.filters = arrayOf(InputFilter.LengthFilter(8))
            binding.contentSection.phoneInput.filters = arrayOf(InputFilter.LengthFilter(8))
        } else {
            binding.inputField.filters = arrayOf(InputFilter.LengthFilter(9))
            binding.contentSection.emailInput.filters = arrayOf(InputFilter.LengthFilter(9))
            binding.contentSection.phoneInput.filters = arrayOf(InputFilter.LengthFilter(9))
        }

        // "CardsTab" mode and the other mode differ only in the toolbar title, the action button
        // label, the heading and the section button label set here.
        if (toolBarTitle == "CardsTab") {
            binding.toolbar.setTitle(getString(R.string.employment_info))
            binding.actionButton.text = getString(R.string.save_text)
            binding.titleText.text = getString(R.string.employment_text)
            binding.contentSection.button.text = getString(R.string.monthly_income_text)
        } else {
            binding.toolbar.setTitle(getString(R.string.view_manage_info_btn))
            binding.actionButton.text = getString(R.string.submit_digits)
            binding.titleText.text = getString(R.string.your_information_text)
            binding.contentSection.button.text = getString(R.string.estimated_mortgage_and_rent)
        }

        // These locals alias parts of the binding so that the validator receives its sixteen views
        // in the positional order of its constructor. Swapping two arguments of the same type
        // would still compile but would check the wrong field.
        val formSection: AutoCompleteFormBinding = binding.formSection
        val contentSection: FormBinding = binding.contentSection
        val thirdInput: CttTextInputEditText = formSection.thirdInput
        val secondInput: CttTextInputEditText = formSection.secondInput
        val autoCompleteField: AppCompatAutoCompleteTextView = formSection.autoCompleteField
        val firstInput: CttTextInputEditText = formSection.firstInput
        val inputField: CttTextInputEditText = binding.inputField
        val emailInput: CttTextInputEditText = contentSection.emailInput
        val phoneInput: CttTextInputEditText = contentSection.phoneInput
        val inputFieldLayout: GenericErrorLayoutColor = formSection.thirdInputError
        val cityLayout: GenericErrorLayoutColor = formSection.secondInputError
        val occupationErrorView: GenericErrorLayoutColor = formSection.fourthError
        val otherErrorView: GenericErrorLayoutColor = formSection.fifthError
        val statusErrorView: GenericErrorLayoutColor = formSection.firstInputError
        val grossIncomeErrorView: GenericErrorLayoutColor = binding.errorView
        val monthlyErrorView: GenericErrorLayoutColor = contentSection.errorView
        val emailErrorView: GenericErrorLayoutColor = contentSection.phoneErrorView
        val phoneErrorView: GenericErrorLayoutColor = contentSection.addressErrorView

        empInfoValidations = EmploymentFormValidator(
            thirdInput,
            secondInput,
            autoCompleteField,
            firstInput,
            inputField,
            emailInput,
            phoneInput,
            inputFieldLayout,
            cityLayout,
            occupationErrorView,
            otherErrorView,
            statusErrorView,
            grossIncomeErrorView,
            monthlyErrorView,
            emailErrorView,
            phoneErrorView,
            requireActivity()
        )

        // The employment status options back binding.spinner, the job categories back
        // formSection.spinner, and the housing options back contentSection.spinner. The listeners
        // further down rely on this pairing of spinner and adapter.
        arrayAdapterEmpStatus = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_layout,
            EmploymentOptions.buildEmploymentStatusOptions(activity)
        )

        arrayAdapterEmpStatus.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.spinner.adapter = arrayAdapterEmpStatus

        arrayAdapterJobCategory = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_layout,
            EmploymentOptions.buildJobCategoryOptions(activity)
        )

        arrayAdapterJobCategory.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        formSection.spinner.adapter = arrayAdapterJobCategory

        arrayAdapterHomeInfo = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_layout,
            EmploymentOptions.buildHousingOptions(activity)
        )

        arrayAdapterHomeInfo.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        contentSection.spinner.adapter = arrayAdapterHomeInfo

        // Every observer is bound to viewLifecycleOwner, so it stops receiving values once the
        // view is destroyed. The LiveData and observer pairs here must match the removals in
        // onDestroyView.
        viewModel.apply {
            jobTitleLiveData.observe(viewLifecycleOwner, loadingObserver)
            employerLiveData.observe(viewLifecycleOwner, stateObserver)
            addressLiveData.observe(viewLifecycleOwner, jobCategoryObserver)
            phoneLiveData.observe(viewLifecycleOwner, homeInfoObserver)
            postalCodeLiveData.observe(viewLifecycleOwner, grossIncomeObserver)
            incomeLiveData.observe(viewLifecycleOwner, notifyObserver)
            cardholderInfo.observe(viewLifecycleOwner, ownershipObserver)
            cardholderLoaded.observe(viewLifecycleOwner, cardObserver)
            jobDescription.observe(viewLifecycleOwner, shiftObserver)
            saveSucceeded.observe(viewLifecycleOwner, phoneObserver)
            loading.observe(viewLifecycleOwner, flagObserver)
            loanOfferLoaded.observe(viewLifecycleOwner, addressObserver)
            // This observer wraps a function in FunctionObserver, whose equality follows the
            // wrapped function rather than the wrapper instance.
            authorizationRequired.observe(
                viewLifecycleOwner,
                FunctionObserver(ActionFunction(this@EmploymentInfoFragment, 0))
            )
        }

        // inputField, emailInput and phoneInput each get two watchers: a currency watcher built on
        // the view model, and a second watcher bound to this fragment.
        inputField.addTextChangedListener(CurrencyInputWatcher(viewModel, inputField))
        emailInput.addTextChangedListener(CurrencyInputWatcher2(viewModel, emailInput))
        phoneInput.addTextChangedListener(CurrencyInputWatcher3(viewModel, phoneInput))
        thirdInput.addTextChangedListener(NameInputWatcher(this))
        secondInput.addTextChangedListener(CityInputWatcher(this))
        firstInput.addTextChangedListener(OtherInputWatcher(this))
        inputField.addTextChangedListener(MonthlyIncomeInputWatcher(this))
        emailInput.addTextChangedListener(MortgageInputWatcher(this))
        phoneInput.addTextChangedListener(ValidationTextWatcher(this))
        autoCompleteField.addTextChangedListener(ResetTextWatcher(this))
        // Picking a suggestion goes through JobDescItemClickListener, while typing goes through
        // ResetTextWatcher.
        autoCompleteField.onItemClickListener = JobDescItemClickListener(this)

        // Both dialogs are built here, after the view exists. The dialog callbacks at the top of
        // the class dismiss these lateinit fields, so a callback arriving before this point would
        // throw.
        changeWillLostDialog = AccountEmploymentInfoDialog(
            requireContext(),
            this,
            toolBarTitle
        )

        monthlyGrossIncomeConfirmationDialog = InfoDialog(
            this.context,
            this
        )

        // The action button gets the next-step listener and the header's button gets the back
        // listener. Submission is reached from these listeners and from the income dialog
        // callback.
        binding.actionButton.setOnClickListener(NextButtonClickListener(this, 0))
        binding.headerSection.actionButton.setOnClickListener(BackButtonClickListener(this))
        thirdInput.onFocusChangeListener = NameFocusListener(this)
        secondInput.onFocusChangeListener = CityFocusListener(this)
        firstInput.onFocusChangeListener = OtherFocusListener(this)

        // The job category spinner stores the chosen display text in the validator as
        // employmentType and validates it at once. submitEmploymentInfo later maps that text to a
        // request value.
        formSection.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val employmentTypeValue: String = parent.getItemAtPosition(position).toString()
                empInfoValidations.employmentType = employmentTypeValue
                empInfoValidations.validateEmploymentTypeInput()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The housing spinner stores its text in the validator as employmentStatus, which is later
        // sent as the housing status. Labels are compared against localized strings, so the match
        // follows the displayed text. For example, choosing the OWN label shows emailLayout, hides
        // phoneLayout, clears phoneInput's focus and sets ownSelected. parseGrossIncome and the
        // back check then read emailInput.
        binding.contentSection.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val employmentStatusValue: String = parent.getItemAtPosition(position).toString()
                empInfoValidations.employmentStatus = employmentStatusValue
                empInfoValidations.validateStatusInput()

                when (employmentStatusValue) {
                    // "Please select" hides both amount fields and both of their error views, and
                    // clears both flags, so the back check compares neither amount.
                    getString(EmploymentStatus.PLEASE_SELECT.empStatus) -> {
                        binding.contentSection.emailLayout.visibility = View.GONE
                        binding.contentSection.phoneErrorView.visibility = View.GONE
                        binding.contentSection.phoneLayout.visibility = View.GONE
                        binding.contentSection.addressErrorView.visibility = View.GONE

                        ownSelected = false
                        otherSelected = false
                    }

                    getString(EmploymentStatus.OWN.empStatus) -> {
                        binding.contentSection.emailLayout.visibility = View.VISIBLE
                        binding.contentSection.phoneLayout.visibility = View.GONE
                        binding.contentSection.addressErrorView.visibility = View.GONE
                        binding.contentSection.phoneInput.clearFocus()

                        ownSelected = true
                        otherSelected = false
                    }

                    else -> {
                        binding.contentSection.emailLayout.visibility = View.GONE
                        binding.contentSection.phoneErrorView.visibility = View.GONE
                        binding.contentSection.phoneLayout.visibility = View.VISIBLE
                        binding.contentSection.emailInput.clearFocus()

                        ownSelected = false
                        otherSelected = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The status spinner drives which sections appear. It stores the chosen text in empStatus,
        // which is what submitEmploymentInfo and the back handler branch on, and also passes it to
        // the validator as occupation.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                empStatus = parent.getItemAtPosition(position).toString()
                empInfoValidations.occupation = empStatus.toString()

                when (empStatus.toString()) {

                    // With no status chosen, the action button is hidden along with the form
                    // sections, so no submit can start from it.
                    getString(EmploymentStatus.PLEASE_SELECT.empStatus) -> {
                        binding.inputLayout.visibility = View.GONE
                        binding.subtitleText.visibility = View.GONE
                        binding.formSection.rootLayout.visibility = View.GONE
                        binding.actionButton.visibility = View.GONE
                        binding.contentSection.root.visibility = View.GONE
                    }

                    // The four working statuses show every section, including the employer block.
                    // The monthly income error is reset with an empty message and true, and the
                    // income field loses focus.
                    getString(EmploymentStatus.FULL_TIME.empStatus),
                    getString(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS.empStatus),
                    getString(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS.empStatus),
                    getString(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY.empStatus) -> {

                        binding.inputLayout.visibility = View.VISIBLE
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.formSection.rootLayout.visibility = View.VISIBLE
                        binding.actionButton.visibility = View.VISIBLE
                        binding.contentSection.root.visibility = View.VISIBLE
                        empInfoValidations.showMonthlyIncomeError("", true)
                        binding.inputField.clearFocus()
                    }

                    // For the non-working statuses the employer block is hidden, while income,
                    // housing and the action button stay visible. Income is validated at once
                    // instead of being reset.
                    getString(EmploymentStatus.HOMEMAKER.empStatus),
                    getString(EmploymentStatus.RETIRED.empStatus),
                    getString(EmploymentStatus.UNEMPLOYED.empStatus) -> {

                        binding.inputLayout.visibility = View.VISIBLE
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.formSection.rootLayout.visibility = View.GONE
                        binding.actionButton.visibility = View.VISIBLE
                        binding.contentSection.root.visibility = View.VISIBLE
                        empInfoValidations.validateMonthlyIncomeInput()
                    }

                    else -> return
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The income focus listener is attached last, after the spinner listeners are in place.
        inputField.onFocusChangeListener = MonthlyIncomeFocusListener(this)
    }

    /**
     * Decides whether leaving the screen would lose edits. When it finds any, it shows the warning
     * dialog and returns true.
     */
    @Instrumented
    inner class EmploymentBackPressHandler : BackPressHandler {
        override fun onBackPressed(): Boolean {
            // The comparison runs only when initialDirty is not true and canSave is exactly true;
            // a null counts as neither. With the field defaults (initialDirty true, canSave false)
            // the check is skipped and false is returned. skipWarning forces false without
            // comparing anything.
            if (initialDirty != true && canSave == true) {
                if (skipWarning) {
                    hasUnsavedChanges = false
                } else {
                    val employmentStatus: String = empStatus.toString()

                    // A status outside both groups below matches no branch, so hasUnsavedChanges
                    // keeps whatever value it held from an earlier call.
                    when (employmentStatus) {
                        getString(EmploymentStatus.FULL_TIME.empStatus),
                        getString(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS.empStatus),
                        getString(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS.empStatus),
                        getString(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY.empStatus) -> {

                            // For working statuses the checks run in order, and the first
                            // difference found marks a change. The order is: status, employer
                            // name, city, employment type, job description, and then either the
                            // free-text field (when the validator reports isValidated) or the
                            // income, housing and amount fields. The status check is a
                            // case-sensitive string comparison.
                            if (EmploymentInfoState.savedEmpStatus != empStatus) {
                                hasUnsavedChanges = true
                            } else {
                                // Employer name and city are compared ignoring case. For example,
                                // a saved city "Ottawa" and a typed "ottawa" count as unchanged,
                                // and the checks move on.
                                if (EmploymentInfoState.savedEmployerName.equals(binding.formSection.thirdInput.text.toString(), ignoreCase = true)) {
                                    if (EmploymentInfoState.savedCity.equals(binding.formSection.secondInput.text.toString(), ignoreCase = true)) {
                                        if (!EmploymentInfoState.savedEmploymentType.equals(empInfoValidations.employmentType)) {
                                            hasUnsavedChanges = true
                                        } else {
                                            if (!EmploymentInfoState.savedJobDescription.equals(empInfoValidations.jobDescription)) {
                                                hasUnsavedChanges = true
                                            } else if (empInfoValidations.isValidated) {
                                                if (!("" == binding.formSection.firstInput.text.toString())) {
                                                    hasUnsavedChanges = true
                                                } else {
                                                    hasUnsavedChanges = false
                                                }
                                            } else {
                                                if (!EmploymentInfoState.savedMonthlyIncome.equals(binding.inputField.text.toString())) {
                                                    hasUnsavedChanges = true
                                                } else {
                                                    if (!EmploymentInfoState.savedEmploymentStatus.equals(empInfoValidations.employmentStatus)) {
                                                        hasUnsavedChanges = true
                                                    } else {
                                                        // Only the amount field that belongs to the chosen
                                                        // housing option is compared. With neither flag set,
                                                        // no amount is compared and the result is false.
                                                        if (ownSelected) {
                                                            if (!EmploymentInfoState.savedOwnValue.equals(binding.contentSection.emailInput.text.toString())) {
                                                                hasUnsavedChanges = true
                                                            } else {
                                                                hasUnsavedChanges = false
                                                            }
                                                        } else if (otherSelected) {
                                                            if (!EmploymentInfoState.savedOtherValue.equals(binding.contentSection.phoneInput.text.toString())) {
                                                                hasUnsavedChanges = true
                                                            } else {
                                                                hasUnsavedChanges = false
                                                            }
                                                        } else {
                                                            hasUnsavedChanges = false
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        hasUnsavedChanges = true
                                    }
                                } else {
                                    hasUnsavedChanges = true
                                }
                            }
                        }

                        getString(EmploymentStatus.HOMEMAKER.empStatus),
                        getString(EmploymentStatus.RETIRED.empStatus),
                        getString(EmploymentStatus.UNEMPLOYED.empStatus) -> {

                            // Non-working statuses have no employer fields, so only the status,
                            // the income, the housing option and the matching amount are compared,
                            // in that order.
                            if (EmploymentInfoState.savedEmpStatus != empStatus) {
                                hasUnsavedChanges = true
                            } else {
                                if (!EmploymentInfoState.savedMonthlyIncome.equals(binding.inputField.text.toString())) {
                                    hasUnsavedChanges = true
                                } else if (!EmploymentInfoState.savedEmploymentStatus.equals(empInfoValidations.employmentStatus)) {
                                    hasUnsavedChanges = true
                                } else {
                                    if (ownSelected) {
                                        if (!EmploymentInfoState.savedOwnValue.equals(binding.contentSection.emailInput.text.toString())) {
                                            hasUnsavedChanges = true
                                        } else {
                                            hasUnsavedChanges = false
                                        }
                                    } else if (otherSelected) {
                                        if (!EmploymentInfoState.savedOtherValue.equals(binding.contentSection.phoneInput.text.toString())) {
                                            hasUnsavedChanges = true
                                        } else {
                                            hasUnsavedChanges = false
                                        }
                                    } else {
                                        hasUnsavedChanges = false
                                    }
                                }
                            }
                        }
                    }
                }

                // A true result opens the warning dialog and is what onBackPressed returns. Its
                // confirm and decline callbacks are onConfirmed and onDeclined above.
                if (hasUnsavedChanges) {
                    changeWillLostDialog.show()
                    hasUnsavedChanges = true
                } else {
                    hasUnsavedChanges = false
                }
            } else {
                hasUnsavedChanges = false
            }

            return hasUnsavedChanges
        }
    }

    /**
     * Sends the request only when a reference id is given; a null reference skips the network
     * call, although the save event has already been posted. The parameter shadows the field of
     * the same name. isNotVisible true sends with an IgnoringCallback and no loading state. false
     * shows loading and routes the result to ConfirmationCallback.
     */
    fun saveEmploymentInfo(requestDto: UpdateCardHolderRequestDto, isNotVisible: Boolean, transientReferenceId: String?) {
        viewModel.analyticsEventBus.post(BankFinancialInfoEvent("Triangle_FinInfoPage_Save"))

        val networkClient = viewModel.employmentInfoNetworkClient
        transientReferenceId?.apply {
            if (isNotVisible) {
                networkClient.updateCardholderEmployer(
                    transientReferenceId,
                    requestDto,
                    CallbackFactory.combine(IgnoringCallback())
                )
            } else {
                networkClient.updateCardholderEmployer(
                    transientReferenceId,
                    requestDto,
                    CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(viewModel.loading), ConfirmationCallback(viewModel))
                )
            }
        }
    }

    /**
     * Resubmits the same form for the account's other primary cards in background mode, and only
     * when there is more than one card. For example, with card references A, B and C and this
     * screen on B, submitEmploymentInfo runs for A and then C with isNotVisible true. Each call
     * passes the canSave check again, so with canSave false every card shows the generic
     * confirmation dialog instead.
     */
    fun showRemainingCardDialogs() {
        if (bankCards != null) {
            val isValidated: Boolean = bankCards?.size?.let { it > 1 } == true

            if (isValidated) {
                var i = 0
                val len = bankCards?.size

                while (i < len!!) {
                    val otherCards = bankCards?.get(i)?.transientReference
                    if (!transientReferenceId.equals(otherCards)) submitEmploymentInfo(otherCards, true)
                    i++
                }
            }
        }
    }

    /**
     * The monthly figure comes from the own-amount field only when the housing text equals OWN's
     * label. For "please select" or any other option, phoneInput is read, even when its section is
     * hidden. viewModel.parseAmount turns the text into the Int sent in the request.
     */
    fun parseGrossIncome(): Int {
        return if (empInfoValidations.employmentStatus == getString(EmploymentStatus.OWN.empStatus)) {
            viewModel.parseAmount(binding.contentSection.emailInput.text.toString())
        } else {
            viewModel.parseAmount(binding.contentSection.phoneInput.text.toString())
        }
    }

    /**
     * Besides filling the field and the validator, this also writes the value into
     * EmploymentInfoState.savedJobDescription. A job category set through this method therefore
     * matches on the back check and is not reported as unsaved. The job description error is
     * cleared with an empty message and true.
     */
    fun setJobCategory(jobCategory: String) {
        binding.formSection.autoCompleteField.setText(jobCategory)
        empInfoValidations.jobDescription = jobCategory
        EmploymentInfoState.savedJobDescription = jobCategory
        employerName = jobCategory
        empInfoValidations.showJobDescriptionError("", true)
    }

    /**
     * Builds and sends the update for one card reference. Nothing is sent unless canSave is
     * exactly true; otherwise the generic save confirmation message is shown. A missing activity
     * also sends nothing.
     */
    fun submitEmploymentInfo(transientReferenceId: String?, isNotVisible: Boolean) {
        if (canSave == true) {
            var number: String?
            var location: String?
            var type: String?

            if (mRetrieveCardHolderInfo.telephones.size > 0) {
                number = if (!mRetrieveCardHolderInfo.telephones[0].number.isNullOrEmpty())
                    mRetrieveCardHolderInfo.telephones[0].number else ""

                location =
                    if (!mRetrieveCardHolderInfo.telephones[0].location.isNullOrEmpty()) mRetrieveCardHolderInfo.telephones[0].location else ""

                type = if (!mRetrieveCardHolderInfo.telephones[0].type.isNullOrEmpty())
                    mRetrieveCardHolderInfo.telephones[0].type else ""
            } else {
                number = ""; location = ""; type = ""
            }
            val telephone = CardHolderTelephoneDto(number, location, type)
            // empStatus is checked against the working group first and then the non-working group.
            // A status in neither group, such as "please select", builds no request.
            activity?.let { activity ->
                if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.FULL_TIME, activity, empStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS, activity, empStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS, activity, empStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY, activity, empStatus)
                ) {
                    // The first constructor argument is the card reference as a string. toString
                    // turns a null reference into "null" here, but saveEmploymentInfo still skips
                    // the send because it receives the original null.
                    val employmentStatus: String = transientReferenceId.toString()
                    val employmentName = empStatus.toString()
                    val employmentStatus2 = EmploymentOptions.getEmploymentStatusValue(
                        requireActivity(),
                        employmentName
                    )
                    val employmentType = empInfoValidations.employmentType
                    val employmentType2 = EmploymentOptions.getJobCategoryValue(requireActivity(), employmentType)
                    // When the chosen job description is the OTHER label, the free-text field is
                    // sent; otherwise the value held in otherEmployerValue is sent.
                    val jobDescription =
                        if (empInfoValidations.jobDescription == getString(EmploymentStatus.OTHER.empStatus)) binding.formSection.firstInput.text.toString() else otherEmployerValue
                    val employerName = binding.formSection.thirdInput.text.toString()
                    val parseAmount = viewModel.parseAmount(binding.inputField.text.toString())
                    val city = binding.formSection.secondInput.text.toString()
                    val employmentHousingStatus = empInfoValidations.employmentStatus
                    val requestDto = UpdateCardHolderRequestDto(
                        employmentStatus, employmentStatus2, employmentType2,
                        jobDescription, employerName, parseAmount, city, telephone,
                        EmploymentOptions.getHousingStatusValue(
                            requireActivity(),
                            employmentHousingStatus
                        ),
                        parseGrossIncome(),
                        if (toolBarTitle == "CardsTab") "prompt" else "settings"
                    )
                    saveEmploymentInfo(requestDto, isNotVisible, transientReferenceId)
                } else if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.HOMEMAKER, activity, empStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.RETIRED, activity, empStatus) ||
                    EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.UNEMPLOYED, activity, empStatus)
                ) {
                    val employmentStatus3: String = transientReferenceId.toString()
                    val employmentName2 = empStatus.toString()
                    val employmentStatus4 = EmploymentOptions.getEmploymentStatusValue(
                        requireActivity(),
                        employmentName2
                    )
                    val parseAmount2 = viewModel.parseAmount(binding.inputField.text.toString())
                    val employmentHousingStatus2 = empInfoValidations.employmentStatus
                    // Non-working statuses send blank employment type, job description, employer
                    // name and city. The reference, status, income, telephone, housing and monthly
                    // amount are filled as in the working branch.
                    val requestDto2 = UpdateCardHolderRequestDto(
                        employmentStatus3, employmentStatus4, "", "", "", parseAmount2, "",
                        telephone,
                        EmploymentOptions.getHousingStatusValue(
                            requireActivity(),
                            employmentHousingStatus2
                        ),
                        parseGrossIncome(),
                        if (toolBarTitle == "CardsTab") "prompt" else "settings"
                    )
                    saveEmploymentInfo(requestDto2, isNotVisible, transientReferenceId)
                }
            }
        } else {
            ConfirmationDialogHelper.show(
                requireActivity(),
                getString(R.string.SaveConfirmationGen)
            )
        }
    }

    /**
     * Removes "$", commas, spaces and then any remaining whitespace, and returns true only when
     * the rest is an integer from 0 to 417 inclusive; that value is then stored on the income
     * dialog. For example, "$400" becomes "400" and returns true, "$ 1,200" becomes "1200" and
     * returns false, and an empty field returns false. Text that is not a plain integer, such as
     * "12.50", makes toInt throw NumberFormatException.
     */
    fun validateMonthlyIncome(): Boolean {
        val income = binding.inputField.text.toString()
            .replace("$", "").replace(",", "").replace(" ", "")

        val monthlyIncomePattern = "\\s".toRegex()
        val processIncome = monthlyIncomePattern.replace(income, "").trim()

        if (processIncome.isNotEmpty()) {
            if (processIncome.toInt() >= 0 && processIncome.toInt() <= 417) {
                monthlyGrossIncomeConfirmationDialog.amount = processIncome.trim()
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Set in onViewCreated from the account's primary cards and walked by
     * showRemainingCardDialogs.
     */
    var bankCards: ArrayList<BankCardInfo>? = null
    var customers: List<CustomerResponse>? = null
    var pendingRequest: OfferSource? = null
    lateinit var changeWillLostDialog: AccountEmploymentInfoDialog
    lateinit var monthlyGrossIncomeConfirmationDialog: InfoDialog
    /**
     * Taken from the arguments in onCreate; it is the card that visible saves and the cardholder
     * fetch use.
     */
    var transientReferenceId: String? = null
    lateinit var binding: ScrollFormBinding

    lateinit var tracker: AppPreferences
    lateinit var arrayAdapterEmpStatus: ArrayAdapter<String>
    lateinit var arrayAdapterJobCategory: ArrayAdapter<String>
    lateinit var arrayAdapterHomeInfo: ArrayAdapter<String>
    lateinit var arrayAdapterExtra: ArrayAdapter<String>
    /**
     * Set in onCreate; the value "CardsTab" selects the card-tab texts, the parsing of navigation
     * args and the "prompt" source flag.
     */
    var toolBarTitle: String? = null
    /**
     * Read by submitEmploymentInfo for the telephone. It must be assigned before any submit.
     */
    lateinit var mRetrieveCardHolderInfo: RetrieveCardholderDto

    /**
     * The result of the last back check. It is a field, so it persists between presses when no
     * status branch matches.
     */
    var hasUnsavedChanges = false
    var monthlyIncomeConfirmed = false
    var skipWarning = false
    /**
     * Holds the display text of the status spinner, not a code. Request values are looked up from
     * it through EmploymentOptions.
     */
    var empStatus: String? = null
    /**
     * ownSelected and otherSelected are never both true. The housing spinner sets at most one of
     * them, and the back check uses them to pick which amount to compare.
     */
    var ownSelected = false
    var otherSelected = false
    lateinit var empInfoValidations: EmploymentFormValidator
    lateinit var args: EmploymentInfoFragmentArgs
    var cardArgument: String? = null
    var cardReference: String? = null
    var employerName: String = ""
    /**
     * Nullable flag that submitEmploymentInfo and the back handler compare with true, so both null
     * and false block saving and the unsaved-changes check.
     */
    var canSave: Boolean? = false
    /**
     * Starts true, which keeps the back handler from comparing anything until it is set to another
     * value.
     */
    var initialDirty: Boolean? = true
    var otherEmployerValue: String = ""
    var isIncomeValid = true
    var isStatusValid = true
    var isEmployerValid = true
    var isPhoneValid = true
    var isAddressValid = true
    var isPostalValid = true
    var isCityValid = true
    var isProvinceValid = true
    var isOccupationValid = true
    val inputMaxLength = 12
    val bankLoginKey = "isBankLogin"

    /**
     * The observers are created once per fragment instance, and this same instance is both
     * observed in onViewCreated and removed in onDestroyView.
     */
    val loadingObserver = NameObserver(this)
    val stateObserver = CityObserver(this)
    val jobCategoryObserver = OtherInfoObserver(this)
    val homeInfoObserver = MonthlyIncomeObserver(this)
    val grossIncomeObserver = MortgagePaymentObserver(this)
    val notifyObserver = MonthlyRentObserver(this)
    val ownershipObserver = RetrieveCardholderObserver(this)
    val shiftObserver = JobDescriptionObserver(this)
    val cardObserver = ErrorToastObserver(this)
    val phoneObserver = SaveResultObserver(this)
    val addressObserver = SaveStatusObserver(this)
    val flagObserver = LoadingObserver(this)
    /**
     * Created with the fragment as an inner instance, so it reads this fragment's fields and
     * binding at the time of each back press.
     */
    val backPressHandler = EmploymentBackPressHandler()

    /**
     * Adapts a Kotlin function into a LiveData Observer. Equality and hash follow the wrapped
     * function, not the wrapper.
     */
    @Instrumented
    class FunctionObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
        // hashCode uses the same delegate, so the two stay consistent for hashed collections.
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter)
                return functionDelegate == other.functionDelegate
            return false
        }

        override fun hashCode() = functionDelegate.hashCode()
    }
}
