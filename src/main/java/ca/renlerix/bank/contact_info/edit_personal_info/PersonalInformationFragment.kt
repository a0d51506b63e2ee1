/*
 * Hosts a form for editing a primary and a secondary phone number, each with a type chosen from a
 * spinner. onCreate reads the navigation arguments and attaches two view-model observers to the
 * fragment's own lifecycle. onViewCreated shows the loader, requests alert contacts for the
 * reference id, fills the inputs and spinners from the first two telephone entries, and wires text
 * watchers, focus listeners and a FormValidator that the spinner callbacks and focus changes feed.
 * Save, back and the confirm dialog are handled by helper classes that receive this fragment, and
 * navigateBackFromScreen chooses the destination afterwards.
 */
package ca.renlerix.bank.contact_info.edit_personal_info

import analytics.events.AnalyticsEvent
import analytics.events.BankCardEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.R
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import app.callbacks.CallbackFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.screens2.SpinnerFormBinding
import ui.dialog2.DialogHolder
import ui.dialog2.initiateDialog
import app.contactinfo2.AlertContactsObserver
import app.contactinfo2.AlertContactsViewModel
import app.contactinfo2.PersonalInfoBackAction
import app.contactinfo2.PersonalInfoBackClickListener
import app.contactinfo2.PersonalInfoEditWatcherE
import app.contactinfo2.PersonalInfoEditWatcherF
import app.contactinfo2.PersonalInfoSaveAction
import app.contactinfo2.PhoneNumberFormatWatcher
import app.contactinfo2.PrimaryPhoneEmptyObserver
import app.contactinfo2.RetrieveAlertContactsCallback
import app.contactinfo2.SavePersonalInfoClickListener
import app.contactinfo2.SecondaryPhoneEmptyObserver
import app.contactinfo2.SecondaryPhoneFocusListener
import app.contactinfo2.UpdateFailureObserver
import app.contactinfo2.UpdateResultObserver
import phonetypes.PhoneTypes
import app.dialog10.ActionDialog
import app.dialog10.ActionDialogListener
import app.dialog10.FormErrors
import app.dialog10.FormValidator

@Instrumented
class PersonalInformationFragment : BaseNavFragment<AlertContactsViewModel>(AlertContactsViewModel::class.java),
    ActionDialogListener {

    /**
     * Built in onViewCreated; the focus listeners and spinner callbacks read it, so touching it
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var personalInfoValidations: FormValidator
    /**
     * Set from arguments in onCreate and passed through toString() to retrieveAlertContacts, so a
     * missing id is sent as the text "null".
     */
    @JvmField var transientReferenceId: String? = null
    @JvmField var navigationFromWhichScreen: String? = null
    @JvmField var notifyMeEnrolmentState: String? = null
    var notifyMePageType: String? = null
    /**
     * Becomes true on the second or later selection in either spinner; from then on, leaving the
     * primary input also revalidates the alternate phone.
     */
    var phoneTypeChanged = false
    /**
     * Replaced from the "retrieveCardHolder" argument when present; index 0 fills the primary
     * fields, index 1 the secondary fields, and any further entries are ignored.
     */
    var cardHolderTelephones = ArrayList<CardHolderTelephoneDto>()
    /**
     * The primary and secondary number fields receive the entry's location, not its number; the
     * number goes only into the text inputs.
     */
    var primaryPhoneNumber = ""
    var secondaryPhoneNumber = ""
    var primaryPhoneType = ""
    var secondaryPhoneType = ""
    val statusEnabled = "ENABLED"
    lateinit var binding: SpinnerFormBinding
    lateinit var primaryPhoneTypeAdapter: ArrayAdapter<String>
    lateinit var secondaryPhoneTypeAdapter: ArrayAdapter<String>
    lateinit var phoneSelectionHelper: ActionDialog
    /**
     * Reset to false in onViewCreated so the first spinner callback after a new view is treated as
     * the programmatic initial selection.
     */
    var primaryTypeSelected = false
    var secondaryTypeSelected = false
    var pendingPrimaryValue = ""
    var pendingSecondaryValue = ""
    /**
     * These three are observed against viewLifecycleOwner in onViewCreated and removed in
     * onDestroyView; primaryStatusObserver watches successMessage, validationObserver
     * errorMessage, and errorObserver alertContacts.
     */
    val primaryStatusObserver = PrimaryPhoneEmptyObserver(this)

    val validationObserver = SecondaryPhoneEmptyObserver(this)
    /**
     * This pair is attached in onCreate against the fragment itself, so it stays registered across
     * view recreation and is not removed in onDestroyView; phoneTypeObserver watches
     * cardholderUpdated and loadingObserver watches loading.
     */
    val phoneTypeObserver = UpdateResultObserver(this)
    val errorObserver = AlertContactsObserver(this)
    val loadingObserver = UpdateFailureObserver(this)

    /**
     * Called by the ActionDialog created in onViewCreated with this fragment as its listener;
     * records the exit-without-saving event before passing the back press to the activity.
     */
    override fun onConfirm() {
        viewModel.analyticsEventBus.track(BankCardEvent(AnalyticsEvent.EXIT_WITHOUT_SAVING_PHONE_TAP.analyticsName))
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // With no arguments every field keeps its default, so the telephone list stays empty and
        // both inputs start blank.
        if (args != null) {
            transientReferenceId = args.getString("transientReferenceId")
            navigationFromWhichScreen =
                args.getString("navigationFromWhichScreen")
            // toString() on a null string logs the text "null" rather than failing.
            LogInstrumentation.i("transientreferenceid", transientReferenceId.toString())
            LogInstrumentation.i("screenType", navigationFromWhichScreen.toString())
            // Only an existing list replaces the default, so the field never becomes null.
            if (args.getParcelableArrayList<CardHolderTelephoneDto>("retrieveCardHolder") != null) {
                cardHolderTelephones =
                    args.getParcelableArrayList("retrieveCardHolder")!!
            }
            if (args.getString("notifyMeEnrolmentState") != null) {
                notifyMeEnrolmentState =
                    args.getString("notifyMeEnrolmentState")
            }
            if (args.getString("NotifyMePageType") != null) {
                notifyMePageType = args.getString("NotifyMePageType")
            }
            args.getBoolean("NotifyMeSuccessPage")
            args.getBoolean("NotifyMeSuccessPage")
        }
        // Registered here rather than in onViewCreated, so updates are delivered while the
        // fragment is alive even between views.
        viewModel.cardholderUpdated.observe(this, phoneTypeObserver)
        viewModel.loading.observe(this, loadingObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpinnerFormBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Removes the observers added in onViewCreated before the view is torn down, matching the
     * three registrations there.
     */
    override fun onDestroyView() {
        viewModel.apply {
            successMessage.removeObserver(primaryStatusObserver)
            errorMessage.removeObserver(validationObserver)
            alertContacts.removeObserver(errorObserver)
        }
        super.onDestroyView()
    }

    /**
     * Only records the go-back event; no navigation happens here.
     */
    override fun onCancel() {
        viewModel.analyticsEventBus.track(BankCardEvent(AnalyticsEvent.GO_BACK_PHONE_TAP.analyticsName))
    }

    /* ------------------------------------------------------------------
     *  View initialisation
     * ------------------------------------------------------------------ */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.personal_information_title))
        binding.toolbar.setToolBarBackButtonClickListener(PersonalInfoBackClickListener(this))
        // Shows the loader and sets the window flag before the request starts; nothing in this
        // method turns them off again.
        setLoadingVisible(true)
        val searchViewModel = viewModel
        // The combined callback is cast to CompositeCallback; if combine returned another type the
        // cast would throw ClassCastException.
        searchViewModel.bankNotifyMeNetworkClient.retrieveAlertContacts(
            transientReferenceId.toString(),
            CallbackFactory.combine(
                RetrieveAlertContactsCallback(searchViewModel)
            ) as CallbackFactory.CompositeCallback<ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse>
        )

        viewModel.apply {

            successMessage.observe(viewLifecycleOwner, primaryStatusObserver)
            errorMessage.observe(viewLifecycleOwner, validationObserver)
            alertContacts.observe(viewLifecycleOwner, errorObserver)
        }

        var usersPrimaryPhoneNumber = ""
        var usersSecondaryPhoneNumber = ""
        val args = arguments
        // The loop uses indexOf to find each entry's position, with 0 meaning primary and 1
        // meaning secondary.
        if (args != null) {
            for (tel in cardHolderTelephones) {
                when (cardHolderTelephones.indexOf(tel)) {
                    0 -> {
                        usersPrimaryPhoneNumber = tel.number
                        primaryPhoneNumber = tel.location
                        primaryPhoneType = tel.type
                    }

                    1 -> {
                        usersSecondaryPhoneNumber = tel.number
                        secondaryPhoneNumber = tel.location
                        secondaryPhoneType = tel.type
                    }
                }
            }
        }

        // Builds the display mask in steps, each guarded by length. For "4165550123": "(" gives
        // "(4165550123", ")" at 4 gives "(416)5550123", a space at 5 gives "(416) 5550123", and
        // "-" at 9 gives "(416) 555-0123". A two-digit value "41" stops after the first step as
        // "(41".
        if (usersPrimaryPhoneNumber.length >= 1) {
            usersPrimaryPhoneNumber =
                StringBuilder(usersPrimaryPhoneNumber).insert(0, "(").toString()
        }
        if (usersPrimaryPhoneNumber.length >= 5) {
            usersPrimaryPhoneNumber =
                StringBuilder(usersPrimaryPhoneNumber).insert(4, ")").toString()
        }
        if (usersPrimaryPhoneNumber.length >= 6) {
            usersPrimaryPhoneNumber =
                StringBuilder(usersPrimaryPhoneNumber).insert(5, " ").toString()
        }
        if (usersPrimaryPhoneNumber.length >= 10) {
            usersPrimaryPhoneNumber =
                StringBuilder(usersPrimaryPhoneNumber).insert(9, "-").toString()
        }
        // Same masking as the primary number, applied to the secondary value.
        if (usersSecondaryPhoneNumber.length >= 1) {
            usersSecondaryPhoneNumber =
                StringBuilder(usersSecondaryPhoneNumber).insert(0, "(").toString()
        }
        if (usersSecondaryPhoneNumber.length >= 5) {
            usersSecondaryPhoneNumber =
                StringBuilder(usersSecondaryPhoneNumber).insert(4, ")").toString()
        }
        if (usersSecondaryPhoneNumber.length >= 6) {
            usersSecondaryPhoneNumber =
                StringBuilder(usersSecondaryPhoneNumber).insert(5, " ").toString()
        }
        if (usersSecondaryPhoneNumber.length >= 10) {
            usersSecondaryPhoneNumber =
                StringBuilder(usersSecondaryPhoneNumber).insert(9, "-").toString()
        }

        // The text is set before any watcher is added, so prefilling does not trigger the format
        // or edit watchers.
        binding.input1.setText(usersPrimaryPhoneNumber)
        binding.input2.setText(usersSecondaryPhoneNumber)
        binding.input1.addTextChangedListener(PhoneNumberFormatWatcher(binding.input1))
        binding.input2.addTextChangedListener(PhoneNumberFormatWatcher(binding.input2))

        // Holds this fragment as its ActionDialogListener, which routes confirm and cancel to
        // onConfirm and onCancel.
        phoneSelectionHelper = ActionDialog(requireContext(), this)

        // Each spinner gets its own list from a separate collect call; the selections below assume
        // position 1 is landline, 2 mobile and 3 unknown.
        val primaryTypePlaces = FormErrors.collect(activity)
        primaryPhoneTypeAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.custom_spinner_layout,
            primaryTypePlaces
        )
        primaryPhoneTypeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_layout)
        binding.spinner1.adapter = primaryPhoneTypeAdapter

        // Any type other than the three known values, including an empty one when no entry exists,
        // selects position 0.
        when {
            primaryPhoneType == "LANDLINE" -> {
                binding.spinner1.setSelection(1)
            }

            primaryPhoneType == "MOBILE" -> {
                binding.spinner1.setSelection(2)
            }

            primaryPhoneType == "UNKNOWN" -> {
                binding.spinner1.setSelection(3)
            }

            else -> {
                binding.spinner1.setSelection(0)
            }
        }
        val secondaryTypePlaces = FormErrors.collect(activity)
        secondaryPhoneTypeAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.custom_spinner_layout,
            secondaryTypePlaces
        )
        secondaryPhoneTypeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_layout)
        binding.spinner2.adapter = secondaryPhoneTypeAdapter
        if (secondaryPhoneType == "LANDLINE") {
            binding.spinner2.setSelection(1)
        } else if (secondaryPhoneType == "MOBILE") {
            binding.spinner2.setSelection(2)
        } else if (secondaryPhoneType == "UNKNOWN") {
            binding.spinner2.setSelection(3)
        } else {
            binding.spinner2.setSelection(0)
        }

        // Added after the prefilled text, so these edit watchers only see changes made from now
        // on.
        binding.input1.addTextChangedListener(
            PersonalInfoEditWatcherE(this)
        )

        binding.input2.addTextChangedListener(
            PersonalInfoEditWatcherF(this)
        )

        // error1 and error3 belong to the two phone inputs; error2 and error4 are cleared by the
        // primary and secondary spinner callbacks through showEmailError and showOptionalError.
        personalInfoValidations = run {
            val phoneInput = binding.input1
            val altPhoneInput = binding.input2
            val phoneError = binding.error1
            val altPhoneError = binding.error3
            val emailError = binding.error2
            val optionalError = binding.error4
            val activity = requireActivity()
            FormValidator().also {
                it.phoneInput = phoneInput
                it.altPhoneInput = altPhoneInput
                it.phoneError = phoneError
                it.altPhoneError = altPhoneError
                it.emailError = emailError
                it.optionalError = optionalError
                it.fragment = activity
            }
        }

        binding.submitButton.setOnClickListener(SavePersonalInfoClickListener(this))
        // Navigates up directly, with no confirmation dialog and no analytics event.
        binding.title.setOnClickListener { navController.navigateUp() }
        // Gaining focus clears the primary phone error with an empty message; losing focus
        // validates the primary phone, and also the alternate phone once a spinner has been
        // changed by the user.
        binding.input1.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                personalInfoValidations.showPhoneError("", true)
            }
            if (!hasFocus) {
                personalInfoValidations.validatePhone()
                if (phoneTypeChanged) {
                    personalInfoValidations.validateAltPhone()
                }
            }
        }
        binding.input2.onFocusChangeListener =
            SecondaryPhoneFocusListener(this)
        primaryTypeSelected = false
        secondaryTypeSelected = false

        // setSelection above runs before this listener exists, so the callback for that initial
        // position arrives later and is absorbed by primaryTypeSelected. A user's first real pick
        // then sets phoneTypeChanged.
        binding.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selSpinnerValue = parent.getItemAtPosition(position).toString()
                // The validator always receives the current text, including the placeholder, so
                // later validation sees exactly what is shown.
                personalInfoValidations.selectedPrimaryType = selSpinnerValue
                // The first callback comes from the initial selection, not from the user
                if (!primaryTypeSelected) {
                    primaryTypeSelected = true
                } else {
                    phoneTypeChanged = true
                }
                // The comparison is against the localized placeholder string; choosing the
                // placeholder leaves any existing type error visible.
                if (selSpinnerValue != getString(PhoneTypes.PLEASE_SELECT.phoneTypesStatus)) {
                    personalInfoValidations.showEmailError("", true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Mirrors the primary spinner but stores selectedSecondaryType and clears the error4
        // message instead.
        binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selSpinnerValue = parent.getItemAtPosition(position).toString()
                personalInfoValidations.selectedSecondaryType = selSpinnerValue
                if (!secondaryTypeSelected) {
                    secondaryTypeSelected = true
                } else {
                    phoneTypeChanged = true
                }
                if (selSpinnerValue != getString(PhoneTypes.PLEASE_SELECT.phoneTypesStatus)) {

                    personalInfoValidations.showOptionalError("", true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Goes back to the previous screen when this page was opened from Notify Me; otherwise pops
     * two destinations and opens the contact information success screen.
     */
    fun navigateBackFromScreen() {
        // The hub opens this screen without navigationFromWhichScreen. The match is case-sensitive.
        if (navigationFromWhichScreen?.contains("NotifyMe", false) == true
        ) {
            requireActivity().onBackPressed()
        } else {
            // Both pops run before navigating, so the success screen replaces this page and the
            // one beneath it; the bundle forwards the reference id and marks the origin as
            // personalInformation.
            navController.popBackStack()
            navController.popBackStack()
            val bundle = Bundle()
            bundle.putString("transientReferenceId", transientReferenceId)
            bundle.putString("contactInformationSuccessFrom", "personalInformation")
            navController.navigate(
                R.id.notifyContactInformationSuccessFragment, bundle
            )
        }
    }

    /**
     * Passes notifyMePageType, which may be null, a lambda that runs navigateBackFromScreen, and
     * back and save actions bound to this fragment; initiateDialog decides which one runs.
     */
    fun showPhoneUpdateDialog() {
        DialogHolder.initiateDialog(
            requireActivity(),
            notifyMePageType,
            { navigateBackFromScreen() },
            PersonalInfoBackAction(this),
            PersonalInfoSaveAction(this)
        )
    }

    /* ------------------------------------------------------------------
     *  UI helpers
     * ------------------------------------------------------------------ */
    fun setLoadingVisible(isLoading: Boolean) {
        // The loader visibility and the window flag always follow the same boolean, so one call
        // turns both on or both off.
        binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        setWindowFlagEnabled(isLoading)
    }
}
