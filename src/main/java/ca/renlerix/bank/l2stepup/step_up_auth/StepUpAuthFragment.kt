/*
 * Runs a verification-code screen. onCreate copies the navigation arguments into fields,
 * onCreateView inflates and binds the form, and onViewCreated wires the input, the two text links
 * and the button to listener objects built around this fragment. Six observer fields are attached
 * to view-model LiveData against the view lifecycle in onViewCreated and detached again in
 * onDestroyView. The fragment is also the listener for two error dialogs: it dismisses them from
 * the dialog callbacks, and after an incorrect-code confirmation it starts a new bank login.
 */
package ca.renlerix.bank.l2stepup.step_up_auth

import ca.renlerix.app.R
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog8.AlertDialogHandler
import app.dialog8.DialogActionListener
import app.forms.InlineErrorFormBinding
import logging.AppLogger
import bank.pin.FragmentClickListener
import app.stepup.StepUpAuthDialog
import app.stepup.StepUpAuthErrorDialog
import app.ui.base.BaseNavFragment
import bank.stepup.AttemptCounterObserver
import bank.stepup.CodeErrorObserver
import bank.stepup.CodeFocusChangeListener
import bank.stepup.CodeTextWatcher
import bank.stepup.ErrorDialogObserver
import bank.stepup.LoadingVisibilityObserver
import bank.stepup.NavigationObserver
import bank.stepup.ResendCodeClickListener
import bank.stepup.StepUpAuthObserver
import bank.stepup.StepUpAuthViewModel
import bank.stepup.SubmitClickListener
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto
import ca.renlerix.retail.authorization.AuthorizationActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StepUpAuthFragment : BaseNavFragment<StepUpAuthViewModel>(StepUpAuthViewModel::class.java),
    DialogActionListener, AlertDialogHandler {

    /**
     * Assigned in onCreateView; onViewCreated and every later use read it, so they must run after
     * inflation.
     */
    lateinit var binding: InlineErrorFormBinding
    var transientReferenceId: String? = null
    var stepUpInitiatedFrom: String? = null
    var retryCount: Int = 0
    var cardholderAddress: CardholderAddressDto? = null
    var notifyMeEnrolmentState: String? = null
    var notifyMePageType: String? = null
    var navigationFromWhichScreen: String? = null
    var notifyMeSuccessPage: Boolean = false
    /**
     * Nullable flag tested with == true in onConfirm, so both null and false take the
     * code-request-limit branch.
     */
    var incorrectCode: Boolean? = false
    val isBankLoginKey = "isBankLogin"
    /**
     * Request code passed with the AuthorizationActivity launch in onConfirm; the launch goes
     * through requireActivity(), so the result is delivered to the hosting activity.
     */
    val authorizationRequestCode = 12
    /**
     * Lateinit: onCancel and onConfirm both dismiss it, so it must be assigned before either
     * callback runs, or the property access throws.
     */
    lateinit var setUpAuthErrorDialog: StepUpAuthDialog
    /**
     * Assigned in showGenericErrorDialog; onPositive and onNegative dismiss it, so those callbacks
     * assume that method ran first.
     */
    lateinit var setUpAuthGenericErrorDialog: StepUpAuthErrorDialog
    var cardHolderTelephones = arrayListOf<CardHolderTelephoneDto>()
    var primaryCardHolder: Boolean? = false

    /**
     * Each observer is kept in a field so that the same instance registered in onViewCreated can
     * be passed to removeObserver in onDestroyView.
     */
    val transactionObserver = CodeErrorObserver(this)
    val loadingObserver = ErrorDialogObserver(this)
    val errorObserver = NavigationObserver(this)
    val genericErrorObserver = StepUpAuthObserver(this)
    val successObserver = AttemptCounterObserver(this)
    val navigationObserver = LoadingVisibilityObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, every field keeps its declared default.
        arguments?.let {
            transientReferenceId = it.getString("transientReferenceId").toString()
            stepUpInitiatedFrom = it.getString("stepUpInitiatedFrom").toString()
            // The list is read twice; the null check keeps the empty default list when the key is
            // absent, so cardHolderTelephones is never null.
            if (it.getParcelableArrayList<CardHolderTelephoneDto>("retrieveCardHolder") != null) {
                cardHolderTelephones = it.getParcelableArrayList("retrieveCardHolder")!!
            }
            if (it.getParcelable<CardholderAddressDto?>("cardholderAddress") != null) {
                cardholderAddress = it.getParcelable("cardholderAddress")!!
            }
            if (it.getString("notifyMeEnrolmentState") != null) {
                notifyMeEnrolmentState =
                    it.getString("notifyMeEnrolmentState")
            }
            if (it.getString("NotifyMePageType") != null) {
                notifyMePageType =
                    it.getString("NotifyMePageType")
            }
            if (it.getString("navigationFromWhichScreen") != null) {
                navigationFromWhichScreen =
                    it.getString("navigationFromWhichScreen")
            }
            // getBoolean returns false for a missing key, so both flags end up false rather than
            // null when not supplied.
            notifyMeSuccessPage = it.getBoolean("NotifyMeSuccessPage")
            primaryCardHolder = it.getBoolean("isPrimaryCardHolder")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_inline_error_form, container, false)
        binding = InlineErrorFormBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Removes each observer by the instance registered in onViewCreated, before
        // super.onDestroyView(). This ends the registrations here as well as through LiveData's
        // automatic removal when viewLifecycleOwner is destroyed.
        viewModel.codeErrorMessage.removeObserver(transactionObserver)
        viewModel.validateErrorCode.removeObserver(loadingObserver)
        viewModel.validateSuccess.removeObserver(errorObserver)
        viewModel.resendSuccess.removeObserver(genericErrorObserver)
        viewModel.resendErrorCode.removeObserver(successObserver)
        viewModel.loading.removeObserver(navigationObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.notifyme_confirmation_title)
        viewModel.apply {
            // Bound to viewLifecycleOwner, so updates reach the observers only while the view is
            // at least STARTED, and a recreated view registers them again.
            codeErrorMessage.observe(viewLifecycleOwner, transactionObserver)
            validateErrorCode.observe(viewLifecycleOwner, loadingObserver)
            validateSuccess.observe(viewLifecycleOwner, errorObserver)
            resendSuccess.observe(viewLifecycleOwner, genericErrorObserver)
            resendErrorCode.observe(viewLifecycleOwner, successObserver)
            loading.observe(viewLifecycleOwner, navigationObserver)
        }
        // Every listener receives this fragment, so typing, focus changes and taps are handled by
        // those classes calling back into it.
        binding.apply {
            input.addTextChangedListener(CodeTextWatcher(this@StepUpAuthFragment))
            textB.setOnClickListener(ResendCodeClickListener(this@StepUpAuthFragment))
            button.setOnClickListener(SubmitClickListener(this@StepUpAuthFragment))
            textA.setOnClickListener(FragmentClickListener(this@StepUpAuthFragment, 1))
            input.onFocusChangeListener = CodeFocusChangeListener(this@StepUpAuthFragment)
        }
    }

    fun showGenericErrorDialog() {
        // Builds a new dialog on each call, replacing any earlier reference, and passes the
        // fragment as its listener so the dialog can call back into it.
        setUpAuthGenericErrorDialog = StepUpAuthErrorDialog(requireContext(),
            title = requireContext().getString(R.string.notify_me_code_error_max_alert_header),
            message = requireContext().getString(R.string.notify_me_code_error_max_alert_message_body_hints),
            secondaryMessage = "",
            stepUpAuthGenericErrorListener = this)
        setUpAuthGenericErrorDialog.show()
        // Applied after show(): touches outside the dialog do not close it, leaving the dialog's
        // own controls to close it.
        setUpAuthGenericErrorDialog.setCanceledOnTouchOutside(false)
    }

    override fun onPositive(dialog: AlertDialog?) {
        setUpAuthGenericErrorDialog.dismiss()
    }

    override fun onNegative(dialog: AlertDialog?) {
        setUpAuthGenericErrorDialog.dismiss()
    }

    /**
     * Cancel closes setUpAuthErrorDialog, while positive and negative close the generic error
     * dialog.
     */
    override fun onCancel(dialog: AlertDialog?) {
        setUpAuthErrorDialog.dismiss()
    }

    /**
     * Only a true incorrectCode relaunches login; in both branches the error dialog is dismissed
     * at the end.
     */
    override fun onConfirm(dialog: AlertDialog?) {
        if (incorrectCode == true) {
            viewModel.trackEvent("Acme_TFA_Okay_IncorrectCode")
            // Send the user back through bank login to authenticate again
            try {
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached; the catch logs it, and the flow still reaches the dismiss below.
                val newIntent = Intent(requireActivity(), AuthorizationActivity::class.java)
                newIntent.putExtra(isBankLoginKey, true)
                requireActivity().startActivityForResult(newIntent, authorizationRequestCode)
            } catch (e: IllegalStateException) {
                AppLogger.e(e, "SetUpAuth Fragment: Activity not found")
            }
        } else {
            viewModel.trackEvent("Acme_TFA_Okay_CodeReqLimitReached")
        }
        setUpAuthErrorDialog.dismiss()
    }
}
