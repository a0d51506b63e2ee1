/*
 * Shows a screen where the cardholder reviews or updates the phone numbers and email address used
 * for alerts, then continues toward phone verification. The view model loads alert contacts once
 * the view exists, and registered observers feed its results and errors back into the fragment's
 * public fields and bindings. Click and radio listeners, which are separate classes that receive
 * this fragment, drive confirm, edit, home and verification flows. onBackPressed compares the
 * previously loaded contacts with what the screen shows and may hold the user in a leave-or-stay
 * dialog. The layout must be inflated in onCreateView before onViewCreated or any callback touches
 * binding.
 */
package ca.renlerix.bank.notifyme

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog8.AlertDialogHandler
import app.ui.base.BaseNavFragment
import app.binding7.CardViewBinding
import app.binding7.CommunicationBinding
import app.notifyme2.AccountSettingsNavigationArgs
import app.notifyme2.AlertContactsObserver
import app.notifyme2.AlertErrorObserver
import app.notifyme2.BackNavigationAction
import app.notifyme2.CardholderInfoObserver
import app.notifyme2.CommunicationFromPageArgs
import app.notifyme2.ConfirmClickListener
import app.notifyme2.EditCommunicationClickListener
import app.notifyme2.ErrorCodeObserver
import app.notifyme2.ErrorObserver
import app.notifyme2.ErrorToastObserver
import app.notifyme2.LoadingObserver
import app.notifyme2.NavigateHomeAction
import app.notifyme2.NavigateHomeClickListener
import app.notifyme2.NavigateToVerificationAction
import app.notifyme2.NavigateToVerificationRetryAction
import app.notifyme2.NoOpAction
import app.notifyme2.NoOpCallbackAction
import app.notifyme2.NotifyMeStateObserver
import app.notifyme2.NotifyMeViewModel
import app.notifyme2.PhoneSelectionListener
import app.notifyme2.PhoneVerifiedObserver
import app.notifyme2.ShowDialogClickListener
import app.notifyme2.StepUpErrorObserver
import app.notifyme2.StepUpSuccessObserver
import app.notifyme2.UpdateEmailClickListener
import app.dialog11.DialogHelper
import app.util.date.SpannableLinks
import app.listener.ListenerCallbacks
import app.navigation.logging.BackPressHandler
import app.phone.format.PhoneNumberFormatter
import phone.VerificationStatus
import app.prefs.AppPreferences
import app.stepup.StepUpAuthErrorDialog
import app.terms4.TermsPage
import unnamed.ToastHelper
import helpers.ViewHelper
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Locale

@Instrumented
class BankNotifyMeCommunicationMethodFragment : BaseNavFragment<NotifyMeViewModel>(NotifyMeViewModel::class.java),
    ListenerCallbacks,
    BackPressHandler, AlertDialogHandler {
    var viewCreated = false
    var isContactInfoEditMobileScreen: Boolean? = false
    var isLoading: Boolean? = false
    /**
     * Exposed as a plain Java field so code outside this class can read it.
     */
    @JvmField val originalTelephoneList = ArrayList<CardHolderTelephoneDto>()
    var pendingEmail: String = ""
    var selectedEmail: String = ""
    @JvmField var stepUpAuthInProgress = false
    var verificationStatus: AppPreferences? = null
    /**
     * Each observer is built once per fragment instance, so the same object is reused if the view
     * is recreated. Field names do not match the types; this one is attached to viewModel.loading.
     */
    private val stepUpAuthObserver: LoadingObserver = LoadingObserver(this)
    private val bankingNumberObserver: AlertContactsObserver = AlertContactsObserver(this)
    private val verificationCodeObserver: AlertErrorObserver = AlertErrorObserver(this)
    private val stepUpErrorObserver: StepUpErrorObserver = StepUpErrorObserver(this)
    private val loadingObserver: StepUpSuccessObserver = StepUpSuccessObserver(this)
    private val contactsObserver: PhoneVerifiedObserver = PhoneVerifiedObserver(this)
    private val contactSavedObserver: ErrorCodeObserver = ErrorCodeObserver(this)
    private val verifyStatusObserver: CardholderInfoObserver = CardholderInfoObserver(this)
    private val verifyErrorObserver: ErrorToastObserver = ErrorToastObserver(this)
    private val termsObserver: NotifyMeStateObserver = NotifyMeStateObserver(this)
    private val navigationObserver: ErrorObserver = ErrorObserver(this)
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CommunicationBinding
    @JvmField var transientReferenceId: String? = null
    @JvmField var notifyMeEnrolmentState: String? = null
    var pageType: String? = null
    var placeholderPhone: String? = "0000000000"
    var verifyCode: String? = ""
    /**
     * Holds the contacts currently on screen, compared in onBackPressed with
     * retrieveAlertContactsPreviousResponse.
     */
    lateinit var mRetrieveAlertContactsResponse: RetrieveAlertContactsResponse
    /**
     * The earlier snapshot of contacts; onBackPressed checks for changes only once both this and
     * the current response are initialized.
     */
    lateinit var retrieveAlertContactsPreviousResponse: RetrieveAlertContactsResponse
    /** The current contacts, or null before the first response. */
    fun getRetrieveAlertContactsResponse(): RetrieveAlertContactsResponse? =
        if (this::mRetrieveAlertContactsResponse.isInitialized) mRetrieveAlertContactsResponse else null
    var retrieveCardholder: RetrieveCardholderDto? = null
    @JvmField var phoneType: String? = null
    var cardHolderTelephone: CardHolderTelephoneDto? = null
    lateinit var stepUpAuthGenericErrorDialog: StepUpAuthErrorDialog
    var isSubmitting: Boolean? = false
    var fromAlertsSuccess: Boolean = false
    /**
     * Compared in onBackPressed with the formatted first selected phone, while selectedPhoneNo is
     * what is passed to the verification screen.
     */
    var selectedPhoneNumber = ""
    @JvmField var selectedPhoneNo = ""
    /**
     * onBackPressed shows its dialog only on the edit page while this is false.
     */
    var hasUnsavedChanges: Boolean = false
    @JvmField var isVerifying: Boolean = false
    /**
     * Elements are nullable, unlike originalTelephoneList.
     */
    var telephoneList: ArrayList<CardHolderTelephoneDto?> = ArrayList<CardHolderTelephoneDto?>()
    var selectedTelephone: CardHolderTelephoneDto? = null
    @JvmField var newTelephone: CardHolderTelephoneDto? = null
    @JvmField var primaryTelephone: CardHolderTelephoneDto? = null
    @JvmField var secondaryTelephone: CardHolderTelephoneDto? = null
    @JvmField var tertiaryTelephone: CardHolderTelephoneDto? = null


    /**
     * Intentionally empty; refreshing does nothing on this screen.
     */
    override fun onRefresh() {
    }

    /**
     * Both buttons only dismiss the step-up error dialog, which must have been assigned before
     * either callback runs.
     */
    override fun onPositive(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()
    }

    override fun onNegative(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()
    }

    /**
     * Returns true to consume the back press and false to let default back navigation run. When
     * both snapshots exist and the phone counts match, it compares each previous phone, formatted,
     * with the text on screen; if all match and the email is unchanged, back proceeds. Example:
     * two phones on both sides, texts equal, no previously selected phone, but radio two checked,
     * so the block exits early. Then, on the edit page with hasUnsavedChanges false, a
     * non-cancelable leave-or-stay dialog is shown and true is returned. Counts of 0 or above 2
     * skip the phone checks and compare only the email.
     */
    override fun onBackPressed(): Boolean {
        if (this::retrieveAlertContactsPreviousResponse.isInitialized
            && this::mRetrieveAlertContactsResponse.isInitialized
        ) {
            val previous = retrieveAlertContactsPreviousResponse
            val current = mRetrieveAlertContactsResponse
            // Leaves the block as soon as the screen differs from the previously loaded contacts
            run changes@{
                if (previous.phones.size == current.phones.size) {
                    if (previous.phones.size == 1) {
                        // A null formatting result counts as a change and exits the block.
                        val formatterPhone1 = PhoneNumberFormatter.formatPhoneNumber(
                            previous.phones[0]?.value
                        )
                                ?: return@changes
                        if (!formatterPhone1.contentEquals(binding.phoneRadioOneText.text)) {
                            return@changes
                        }
                    } else if (previous.phones.size == 2) {
                        val formatterPhone1 = PhoneNumberFormatter.formatPhoneNumber(
                            previous.phones[0]?.value
                        )
                                ?: return@changes
                        if (!formatterPhone1.contentEquals(binding.phoneRadioOneText.text)) {
                            return@changes
                        }

                        val formatterPhone2 = PhoneNumberFormatter.formatPhoneNumber(
                            previous.phones[1]?.value
                        )
                                ?: return@changes
                        // The second number is compared with the radio button's own text, not a
                        // separate label.
                        if (!formatterPhone2.contentEquals(binding.phoneRadioTwo.text)) {
                            return@changes
                        }

                        // A difference counts only when a phone has been chosen here; an empty
                        // selectedPhoneNumber never causes an exit.
                        if (!previous.selectedPhones.isEmpty()) {
                            val selectedFormatterPhone = PhoneNumberFormatter.formatPhoneNumber(
                                previous.selectedPhones[0]?.value
                            )
                            if (selectedPhoneNumber.isNotEmpty()
                                && !selectedPhoneNumber.equals(selectedFormatterPhone)
                            ) {
                                return@changes
                            }
                        }
                        // With nothing selected before, checking the second radio button counts as
                        // a change.
                        if (previous.selectedPhones.size == 0) {
                            if (binding.phoneRadioTwo.isChecked) {
                                return@changes
                            }
                        }
                    }

                    // Reached only when every phone check passed; equal emails mean nothing
                    // changed, so back proceeds.
                    if (current.emailAddress == previous.emailAddress) {
                        return false
                    }
                }
            }

            // Reached on a detected change or a differing phone count; outside the edit page back
            // is never consumed.
            if (pageType == TYPE_EDIT_COMMUNICATION && !hasUnsavedChanges) {
                DialogHelper.show(
                    requireActivity(),
                    getString(R.string.contact_info_flyout_screen_title),
                    getString(R.string.contact_info_caption),
                    getString(R.string.contact_info_flyout_screen_button_stay),
                    getString(R.string.contact_info_flyout_screen_button_leave),
                    false /*cancelable*/,
                    BackNavigationAction(this),
                    NoOpAction()
                )
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave every field at its default.
        arguments?.let { args ->
            transientReferenceId = args.getString("transientReferenceId")
            notifyMeEnrolmentState = args.getString("notifyMeEnrolmentState")
            pageType = args.getString("NotifyMePageType")
            // True only for that exact navigationFromWhichScreen text; a null or different value
            // gives false.
            fromAlertsSuccess =
                args.getString("navigationFromWhichScreen") != null && args.getString("navigationFromWhichScreen")
                    .toString() == "NotifyMe Alerts Success"
            // getBoolean returns false when the key is absent.
            isContactInfoEditMobileScreen = args.getBoolean("ContactInfoEditMobileScreen")
        }

        // These five use the fragment's own lifecycle, so they keep receiving while the view is
        // destroyed and recreated. LiveData also drops them when the fragment is destroyed.
        viewModel.contactsSaved.observe(this, contactsObserver)
        viewModel.enrolErrorCode.observe(this, contactSavedObserver)
        viewModel.cardholder.observe(this, verifyStatusObserver)
        viewModel.cardholderFailed.observe(this, verifyErrorObserver)
        viewModel.stepUpErrorCode.observe(this, navigationObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The local name shadows the binding field, so the field is written through this.binding
        // below.
        val binding = inflater.inflate(
            R.layout.fragment_notify_me_communication_method,
            container,
            false
        )

        // Fails with the resource name of the first required view missing from the layout
        fun <T : View> findRequiredView(id: Int): T =
            binding.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(id)
                )

        // Views looked up without keeping the result are checked only for presence.
        findRequiredView<ConstraintLayout>(R.id.importantHeaderLayout)
        findRequiredView<ConstraintLayout>(R.id.contactInfoFrame)
        findRequiredView<ConstraintLayout>(R.id.spaceFrameLayout)
        findRequiredView<ConstraintLayout>(R.id.updateRadioFrame)
        findRequiredView<CardView>(R.id.radioCardView)
        findRequiredView<CardView>(R.id.cardView32)
        val txtEmailAddress = findRequiredView<TextView>(R.id.txtEmailAddress)
        val emailText = findRequiredView<TextView>(R.id.emailText)
        val txtPrivacyTerms = findRequiredView<TextView>(R.id.txtPrivacyTerms)
        val updateEmailText = findRequiredView<TextView>(R.id.updateEmailText)
        val showDialogText = findRequiredView<TextView>(R.id.showDialogText)
        val cardBinding = CardViewBinding.bind(findRequiredView<View>(R.id.card_id))
        val lottieErrorView = findRequiredView<CTCLottieLoaderView>(R.id.lottieErrorView)
        findRequiredView<CardView>(R.id.phoneNumberLayout)
        findRequiredView<CardView>(R.id.cardViewOTPVerification)
        ViewHelper.setup(findRequiredView<View>(R.id.cardView33))
        val confirmButton = findRequiredView<CttButton>(R.id.confirmButton)
        val txtPhoneNumberOne = findRequiredView<TextView>(R.id.txtPhoneNumberOne)
        val emailWarningText = findRequiredView<TextView>(R.id.emailWarningText)
        findRequiredView<TextView>(R.id.emailAddressInfo)
        val divider = findRequiredView<View>(R.id.divider5)
        findRequiredView<RadioButton>(R.id.phoneRadioThree)
        val phoneRadioTwo = findRequiredView<RadioButton>(R.id.phoneRadioTwo)
        val phoneRadioTwoText = findRequiredView<TextView>(R.id.phoneRadioTwoText)
        findRequiredView<RadioButton>(R.id.phoneRadioOne)
        // Looked up as a RadioButton even though onBackPressed only reads its text.
        val phoneRadioOneText = findRequiredView<RadioButton>(R.id.phoneRadioOneText)
        findRequiredView<RadioGroup>(R.id.horizontalRadioGroup)
        val verticalRadioGroup = findRequiredView<RadioGroup>(R.id.verticalRadioGroup)
        val txtNavigateHome = findRequiredView<TextView>(R.id.txtNavigateHome)
        val mainScreenCenteredToolbar =
            findRequiredView<MainScreenCenteredToolbar>(R.id.mainToolbar)

        // The root cast requires the layout's top view to be a ConstraintLayout, or a
        // ClassCastException is thrown.
        this.binding = CommunicationBinding(
            binding as ConstraintLayout,
            txtEmailAddress,
            emailText,
            txtPrivacyTerms,
            updateEmailText,
            showDialogText,
            cardBinding,
            lottieErrorView,
            confirmButton,
            txtPhoneNumberOne,
            emailWarningText,
            divider,
            phoneRadioTwo,
            phoneRadioTwoText,
            phoneRadioOneText,
            verticalRadioGroup,
            txtNavigateHome,
            mainScreenCenteredToolbar
        )

        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only two of the five observers registered in onCreate are removed explicitly.
        viewModel.cardholder.removeObserver(verifyStatusObserver)
        viewModel.cardholderFailed.removeObserver(verifyErrorObserver)
    }

    override fun onDestroyView() {
        // Detaches view-scoped observers before the view goes away, so the same instances can be
        // attached to the next view's lifecycle owner. The cardholderErrorCode and enrolled
        // observers are left to viewLifecycleOwner destruction.
        viewModel.alertContacts.removeObserver(bankingNumberObserver)
        viewModel.errorCode.removeObserver(verificationCodeObserver)
        viewModel.loading.removeObserver(stepUpAuthObserver)
        viewModel.stepUpVerified.removeObserver(termsObserver)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here with viewLifecycleOwner, so updates stop when the view is destroyed
        // while the fragment stays alive.
        viewModel.stepUpVerified.observe(viewLifecycleOwner, termsObserver)
        viewModel.alertContacts.observe(viewLifecycleOwner, bankingNumberObserver)
        viewModel.errorCode.observe(viewLifecycleOwner, verificationCodeObserver)
        viewModel.cardholderErrorCode.observe(viewLifecycleOwner, stepUpErrorObserver)
        viewModel.enrolled.observe(viewLifecycleOwner, loadingObserver)
        viewModel.loading.observe(viewLifecycleOwner, stepUpAuthObserver)


        // Picks the title, captions, button label and analytics event by page type.
        if (pageType == TYPE_EDIT_COMMUNICATION) {
            viewModel.trackInteraction(ANALYTICS_UPDATE_COMM_METHOD_PAGE_LOAD)
            binding.mainToolbar.setTitle(getString(R.string.update_communication_method_title))
            binding.txtEmailAddress.text = getString(R.string.update_communication_flyout_screen_title)

            binding.emailText.text = getString(R.string.update_email_warning_caption)
            binding.confirmButton.setText(getString(R.string.update_header_button_continue))
        } else if (pageType == TYPE_CONFIRM_COMMUNICATION) {
            viewModel.trackInteraction(ANALYTICS_CONFIRM_PAGE_LOAD)
            binding.mainToolbar.setTitle(getString(R.string.contact_info_sidebar_title))

            binding.txtEmailAddress.text = getString(R.string.confirm_email_caption)
            binding.emailText.text = getString(R.string.confirm_email_warning_caption)

            binding.confirmButton.setText(getString(R.string.contact_info_caption_confirm))

            binding.cardBinding.instructionsMessage.text = getString(R.string.card_body_text_title)
            // The confirm page starts with the verification card's frame hidden;
            // updateVerifyCodeStatus may show it later.
            binding.cardBinding.frameLayout.visibility = View.GONE
        }

        // Passes this fragment as the callback for the terms and privacy links.
        SpannableLinks.setupTermsLinks(
            requireActivity(),
            getString(R.string.message_terms_condition_two),
            getString(R.string.message_terms_privacy_policy),
            getString(R.string.terms_and_conditions_caption),
            binding.txtPrivacyTerms,
            this
        )

        binding.confirmButton.apply {
            setEnabledStyle(true)
            setOnClickListener(
                ConfirmClickListener(this@BankNotifyMeCommunicationMethodFragment)
            )
        }

        binding.txtNavigateHome.setOnClickListener(
            NavigateHomeClickListener(this@BankNotifyMeCommunicationMethodFragment)
        )

        binding.updateEmailText.setOnClickListener(
            UpdateEmailClickListener(this@BankNotifyMeCommunicationMethodFragment)
        )

        binding.showDialogText.setOnClickListener(
            ShowDialogClickListener(this@BankNotifyMeCommunicationMethodFragment)
        )

        binding.cardBinding.instructionsLabel.setOnClickListener(
            EditCommunicationClickListener(this@BankNotifyMeCommunicationMethodFragment)
        )

        // Receives the binding along with the fragment so it can read radio state when the
        // selection changes.
        binding.verticalRadioGroup.setOnCheckedChangeListener(
            PhoneSelectionListener(
                this@BankNotifyMeCommunicationMethodFragment,
                binding
            )
        )
        // Set before requesting contacts, so results that come back can rely on the views being
        // ready.
        viewCreated = true

        // A null transientReferenceId is sent as the text "null", because toString is called on
        // the nullable value.
        viewModel.retrieveAlertContacts(transientReferenceId.toString())
        isLoading = false
    }


    /**
     * Navigates to the terms and conditions page for the default locale.
     */
    override fun onRetry() {
        val uri = Uri.parse(
            TermsPage.NOTIFY_ME_TERMS_CONDITIONS.getUrl(requireContext(), Locale.getDefault())
                .toString()
        )
        navController.navigate(AccountSettingsNavigationArgs(uri))
    }

    /**
     * Shows the verification card for any of five verification statuses and hides it otherwise.
     * Example: verifyCode equal to the string form of EXPIRED shows the frame with the card title
     * text, while null or an unlisted value hides it.
     */
    fun updateVerifyCodeStatus() {
        LogInstrumentation.i("verifyCode", "verifyCode" + verifyCode)
        when (verifyCode) {
            VerificationStatus.SENT.toString(), VerificationStatus.PENDING.toString(), VerificationStatus.EXPIRED.toString(), VerificationStatus.FAILED.toString(), VerificationStatus.DECLINED.toString() -> {
                binding.cardBinding.frameLayout.visibility = View.VISIBLE
                binding.cardBinding.instructionsMessage.text = getString(R.string.card_body_text_title)
            }

            else -> {
                binding.cardBinding.frameLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Goes to the verify screen only when the status is one of five values and subPageType is
     * positive; everything else goes to the communication page. Example: a PENDING status with
     * subPageType 0 does not match and goes to the communication page. A null verifyStatus becomes
     * "null", which matches none.
     */
    fun navigateToVerifyMobile(subPageType: Int, verifyStatus: String?) {
        // Resets the submit flag before navigating, whichever branch is taken.
        isSubmitting = false
        val args = Bundle().apply {
            putString("transientReferenceId", transientReferenceId)
            putString("notifyMeEnrolmentState", notifyMeEnrolmentState)
            putString("PhoneType", phoneType)
            putString("VerifyMobileScreenType", TYPE_CONFIRM_COMMUNICATION)
            putString("SelectedPhoneNo", selectedPhoneNo)
            // Passes the origin marker on so the next screen sees the same value onCreate read.
            if (fromAlertsSuccess) {
                putString("navigationFromWhichScreen", "NotifyMe Alerts Success")
            }
        }

        val status = verifyStatus.toString()
        if (status.equals(VerificationStatus.SENT.toString()) || status.equals(
                VerificationStatus.PENDING.toString()
            )
            || status.equals(VerificationStatus.EXPIRED.toString()) || status.equals(
                VerificationStatus.FAILED.toString()
            )
            || status.equals(VerificationStatus.DECLINED.toString())
        ) {
            if (subPageType > 0) {
                navController.navigate(R.id.notifyMeVerifyFragment, args)
                return
            }
        }
        // Nullable fields become the text "null" through toString.
        navController.navigate(
            CommunicationFromPageArgs(
                transientReferenceId.toString(),
                notifyMeEnrolmentState.toString(),
                pageType.toString()
            )
        )
    }

    /**
     * Offers only a try-again action, with an empty label for the second button.
     */
    fun showErrorDialog(title: String, messageString: String, cancelable: Boolean) {
        DialogHelper.show(
            requireActivity(),
            title,
            messageString,
            getString(R.string.verify_contact_flyout_button_try_again),
            "",
            cancelable /*cancelable*/,
            NavigateToVerificationRetryAction(this@BankNotifyMeCommunicationMethodFragment),
            NoOpCallbackAction()
        )
    }

    /**
     * Offers try again and go home, each bound to this fragment.
     */
    fun showConfirmDialog(title: String, messageString: String, cancelable: Boolean) {
        DialogHelper.show(
            requireActivity(),
            title,
            messageString,
            getString(R.string.verify_contact_flyout_button_try_again),
            getString(R.string.verify_contact_flyout_button_go_home),
            cancelable /*cancelable*/,
            NavigateToVerificationAction(this@BankNotifyMeCommunicationMethodFragment),
            NavigateHomeAction(this@BankNotifyMeCommunicationMethodFragment)
        )
    }

    fun showMessage(message: String) {
        ToastHelper.showCustomToast(requireActivity(), message)
    }

    /**
     * Opens the privacy policy for the default locale in an external ACTION_VIEW activity. If no
     * app handles it, startActivity throws ActivityNotFoundException.
     */
    override fun onDismiss() {
        val privacyUrl = Uri.parse(
            TermsPage.NOTIFY_ME_PRIVACY_POLICY
                .getUrl(requireContext(), Locale.getDefault()).toString()
        ).toString()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))
        startActivity(intent)
    }

    companion object {
        /**
         * Compared with the NotifyMePageType argument. TYPE_CONFIRM_COMMUNICATION is also sent to
         * the verify screen as its screen type.
         */
        private const val TYPE_EDIT_COMMUNICATION = "EditCommunicationPage"
        private const val TYPE_CONFIRM_COMMUNICATION = "ConfirmCommunicationPage"
        private const val ANALYTICS_UPDATE_COMM_METHOD_PAGE_LOAD = "Triangle_UpdateCommMethod_Page_Load"
        private const val ANALYTICS_CONFIRM_PAGE_LOAD = "Triangle_Confirm_Page_Load"
    }
}
