/*
 * Runs the screen where a user turns email preferences on or off, backed by
 * ManageEmailPreferencesViewModel. When the arguments carry a transientReferenceId, the screen
 * shows the loader and asks the view model to load the current preference info. The save button
 * maps the switch and checkbox states onto one view model status field, then calls
 * enrolEmailPreferences. Observers registered in onCreate react to the view model's LiveData: they
 * hide the loader, reset the header, show an ActionDialog or open a step-up error dialog. The
 * dialog callbacks either pop the back stack or just dismiss.
 */
package ca.renlerix.bank.contact_info.manage_email_preferences

import app.dialog10.ActionDialog
import app.dialog10.ActionDialogListener
import app.dialog8.AlertDialogHandler
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import app.screens2.ToolbarLottieBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.CtcDialogFragment
import app.emailpreferences.ManageEmailPreferencesViewModel
import app.dialog9.OfferSource
import app.stepup.StepUpAuthErrorDialog

@Instrumented
class ManageEmailPreferencesFragment :
    BaseNavFragment<ManageEmailPreferencesViewModel>(
        ManageEmailPreferencesViewModel::class.java
    ),
    ActionDialogListener,
    AlertDialogHandler {

    lateinit var binding: ToolbarLottieBinding

    /**
     * These two values are the only ones the save button writes into the view model's enrolStatus,
     * primaryStatus and secondaryStatus fields.
     */
    val enabledState: String = "ENABLED"
    val disabledState: String = "DISABLED"

    /**
     * Read from the "transientReferenceId" argument. When it is non-null, onViewCreated starts a
     * preference load with it, and when it is null no load happens.
     */
    var transientReferenceId: String? = null

    /**
     * These three fields are overwritten from the arguments "eMailId", "eMarketEnable" and
     * "showToast" state. Bundle.getString returns null for a missing key, so each can become null
     * even though it starts as "".
     */
    var pendingReference: String? = ""
    var marketEnable: String? = ""
    var pendingState: String? = ""
    var pendingSave: Boolean = false
    private var infoMessage: String? = ""

    /**
     * Created at the end of onViewCreated. The observers call it with ?. and LiveData only
     * delivers once the fragment is started, which is after onViewCreated has run.
     */
    private var preferenceHelper: ActionDialog? = null
    private var infoDialog: CtcDialogFragment? = null
    private var errorDialog: CtcDialogFragment? = null
    var eventHandler: OfferSource? = null
    private var pendingEventHandler: OfferSource? = null

    /**
     * Assigned only in stepUpObserver, so onPositive or onNegative running before that observer
     * fires would throw UninitializedPropertyAccessException.
     */
    private lateinit var stepUpAuthGenericErrorDialog: StepUpAuthErrorDialog

    private var infoToast: Boolean = false
    private var btnPending: Boolean = false

    // The error and confirmation dialogs and the toast flags that the screen's listeners (app/emailpreferences) use.
    lateinit var errorDialogFragment: CtcDialogFragment
    lateinit var errorDialogFragmentCommonError: OfferSource
    var ownerCallbacks: CtcDialogFragment? = null
    var loadingShown: Boolean = false
    var toastPending: Boolean = false

    override fun onConfirm() {
        navController.popBackStack()
    }

    /**
     * Dismisses the step-up error dialog and then leaves the screen, while onNegative only
     * dismisses it.
     */
    override fun onPositive(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()
        navController.popBackStack()
    }

    override fun onNegative(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()
    }

    /**
     * Fires on enabledLiveData and puts the screen back into its off state: the edit message, the
     * off header label and an unchecked switch.
     */
    private val enrolSuccessObserver = Observer<Any?> {
        setLoadingVisible(false)
        binding.text.text = getString(R.string.please_edit_email_preferences_message)
        binding.headerSection.headerStatus.text = getString(R.string.manage_emailpreference_headerstatus_off_label)
        binding.headerSection.optInSwitch.isChecked = false
    }

    private val errorObserver = Observer<Any?> {
        setLoadingVisible(false)
    }

    /**
     * Shows the ActionDialog only while eventHandler is non-null, then clears it, so a later
     * emission just hides the loader.
     */
    private val optInUpdateObserver = Observer<Any?> {
        setLoadingVisible(false)
        eventHandler?.let {
            preferenceHelper?.show()
            eventHandler = null
        }
    }

    private val conflictObserver = Observer<Any?> {
        setLoadingVisible(false)
    }

    /**
     * Listens to errorCodeLiveData. Each emission builds a new StepUpAuthErrorDialog with this
     * fragment as its handler and replaces the previous reference.
     */
    private val stepUpObserver = Observer<Any?> {
        setLoadingVisible(false)
        stepUpAuthGenericErrorDialog = StepUpAuthErrorDialog(
            requireContext(), getString(R.string.emailPreferencesErrorMessageTitle),
            getString(R.string.app_generic_error_try_again_message), "", this
        )
        stepUpAuthGenericErrorDialog.show()
    }

    /**
     * On true the ActionDialog is shown and the loader stays visible. On false or null, for
     * example an emission of null, `it == true` is false and only the loader is hidden.
     */
    private val generateOtpObserver = Observer<Boolean?> {
        if (it == true) {
            preferenceHelper?.show()
        } else {
            setLoadingVisible(false)
        }
    }

    private val loadHotpObserver = Observer<Any?> {
        setLoadingVisible(false)
    }

    /**
     * Acts only when a non-empty message came in through the "showToast" argument; it sets
     * infoToast and resets the view model's info data.
     */
    private val loadInfoToastObserver = Observer<Any?> {
        if (!infoMessage.isNullOrEmpty()) {
            infoToast = true
            viewModel.resetInfoSuccessData()
        }
    }

    /**
     * The fragment itself is the lifecycle owner here, not viewLifecycleOwner. Each observer is
     * therefore added once per fragment instance and stays across view recreation until onDestroy
     * removes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            enabledLiveData.observe(this@ManageEmailPreferencesFragment, enrolSuccessObserver)
            enrolFailedLiveData.observe(this@ManageEmailPreferencesFragment, errorObserver)
            optInUpdateStatus.observe(this@ManageEmailPreferencesFragment, optInUpdateObserver)
            conflictEvent.observe(this@ManageEmailPreferencesFragment, conflictObserver)
            errorCodeLiveData.observe(this@ManageEmailPreferencesFragment, stepUpObserver)
            enrolSuccessLiveData.observe(this@ManageEmailPreferencesFragment, generateOtpObserver)
            stepUpRequiredLiveData.observe(this@ManageEmailPreferencesFragment, loadHotpObserver)
            enrolMessageLiveData.observe(this@ManageEmailPreferencesFragment, loadInfoToastObserver)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_manage_email_preferences, container, false).also {
        // The binding must be set here, because onViewCreated and every observer read views
        // through it.
        binding = ToolbarLottieBinding.bind(it)
    }

    override fun onDestroy() {
        super.onDestroy()
        with(viewModel) {
            enabledLiveData.removeObserver(enrolSuccessObserver)
            enrolFailedLiveData.removeObserver(errorObserver)
            optInUpdateStatus.removeObserver(optInUpdateObserver)
            conflictEvent.removeObserver(conflictObserver)
            enrolSuccessLiveData.removeObserver(generateOtpObserver)
            errorCodeLiveData.removeObserver(stepUpObserver)
            stepUpRequiredLiveData.removeObserver(loadHotpObserver)
            enrolMessageLiveData.removeObserver(loadInfoToastObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.manage_emailpreference_toolbar_title))
        binding.toolbar.setToolBarBackButtonClickListener { navController.popBackStack() }

        arguments?.apply {
            transientReferenceId = getString("transientReferenceId")
            pendingReference = getString("eMailId")
            marketEnable = getString("eMarketEnable")

            // The toast message is consumed once so it is not shown again on recreation
            if (getString("showToast") != null) {
                infoMessage = getString("showToast")
                remove("showToast")
            }
        }

        // infoMessage is a fragment field, so it stays set across view recreation even after the
        // argument is removed, and infoToast is set again.
        if (!infoMessage.isNullOrEmpty()) {
            infoToast = true
        }

        transientReferenceId?.let {
            // The loader stays visible until one of the observers calls setLoadingVisible(false).
            setLoadingVisible(true)
            viewModel.loadPreferenceInfo(it)
        }

        val bankCards = viewModel.bankAccountRepository.getAccount()
            ?.getPrimaryBankCards()
        // A missing account or a null card list counts as 0 and gets the v3 label. Two primary
        // cards, for example, give 2 > 1 and the v1 label.
        if ((bankCards?.size ?: 0) > 1) {
            binding.button.text = getString(R.string.manage_emailpreference_save_button_label_v1)
        } else {
            binding.button.text = getString(R.string.manage_emailpreference_save_button_label_v3)
        }

        with(binding) {

            // Exactly one status field is set per click. For example, switch on with checkbox off
            // sets secondaryStatus to ENABLED, and switch off with checkbox on sets primaryStatus
            // to DISABLED; enrolEmailPreferences then runs. The loader is shown first and hidden
            // by whichever observer responds.
            button.setOnClickListener {
                setLoadingVisible(true)
                if (binding.headerSection.optInSwitch.isChecked) {
                    if (binding.headerSection.optInCheckBox.isChecked) {
                        /* PR opt-in & Checkbox opt-in */
                        viewModel.enrolStatus = enabledState
                        viewModel.enrolEmailPreferences()
                    } else {
                        /* PR opt-in & Check-box opt-out */
                        viewModel.secondaryStatus = enabledState
                        viewModel.enrolEmailPreferences()
                    }
                } else {

                    if (binding.headerSection.optInCheckBox.isChecked) {
                        /* PR opt-out & Check-box opt-in */
                        viewModel.primaryStatus = disabledState
                        viewModel.enrolEmailPreferences()
                    } else {
                        /* PR opt-out & Check-box opt-out */
                        viewModel.secondaryStatus = disabledState
                        viewModel.enrolEmailPreferences()
                    }
                }
            }

            button.setEnabledStyle(true)

            headerSection.policyTitle.setOnClickListener {
                navController.navigate(R.id.action_manageEmailPreferences_to_privacyPolicy)
            }

            text.setOnClickListener {
                navController.navigate(R.id.action_manageEmailPreferences_to_privacyPolicy)
            }
            headerSection.optInCheckBox.setOnClickListener {
                binding.headerSection.cttErrorSubtitle.visibility = View.GONE
            }
            headerSection.apply {
                // Toggling the switch only updates the header label and hides the card note.
                // Nothing is sent until the button is pressed.
                optInSwitch.setOnCheckedChangeListener { _, isChecked ->
                    errorCardCheckBoxNote.visibility = View.GONE
                    if (isChecked) {
                        headerStatus.text =
                            getString(R.string.manage_emailpreference_headerstatus_on_label)
                    } else {
                        headerStatus.text =
                            getString(R.string.manage_emailpreference_headerstatus_off_label)
                    }
                }
            }
        }

        // Built last because it needs requireContext() and this fragment as its
        // ActionDialogListener.
        preferenceHelper = ActionDialog(requireContext(), this)
    }

    override fun onCancel() {
        // Nothing to do here
    }

    /**
     * Keeps the loader's visibility and setWindowFlagEnabled in step, using the same flag for
     * both.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        binding.loader.visibility = if (isVisible) View.VISIBLE else View.GONE
        setWindowFlagEnabled(isVisible)
    }
}
