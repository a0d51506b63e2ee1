/*
 * Shows the phone number chosen for notification enrolment and lets the user continue, go back or
 * cancel. onCreate reads the enrolment arguments and asks the view model to load phone details.
 * onCreateView inflates and binds the layout. onViewCreated subscribes three observers to the view
 * model's LiveData and fills in the number, button label and message. Clicks go to listener
 * objects built around this fragment. onConfirm forwards the enrolment arguments to the alert
 * success screen, with back-stack popping chosen by the screen type.
 */
package ca.renlerix.bank.notifyme.verify_phone_number

import app.dialog11.DialogHelper
import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.logging.BackPressHandler
import app.ui.base.BaseNavFragment
import binding.VerifyPhoneNumberBinding
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog8.DialogActionListener
import includes.DividerBinding
import androidx.navigation.NavOptions
import app.phone.format.PhoneNumberFormatter
import app.stepup.StepUpAuthDialog
import verify.CallbackHolder
import app.notifyme.verify.UnitAction
import app.notifyme.verify.VerifyPhoneBackClickListener
import verify.VerifyPhoneCancelClickListener
import verify.VerifyPhoneErrorObserver
import app.notifyme.verify.VerifyPhoneNavigateAction
import verify.VerifyPhoneNavigationObserver
import app.notifyme.verify.VerifyPhoneNextClickListener
import verify.VerifyPhoneViewModel
import androidx.viewbinding.ViewBindings

@Instrumented
class BankNotifyMeVerifyPhoneNumberFragment : BaseNavFragment<VerifyPhoneViewModel>(VerifyPhoneViewModel::class.java), DialogActionListener, BackPressHandler {

    /**
     * Assigned only in onCreateView. Because it is lateinit, any read before that, such as in
     * onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VerifyPhoneNumberBinding
    /**
     * Both onCancel and onConfirm dismiss this dialog, so it must be assigned before either runs;
     * reading an unassigned lateinit throws.
     */
    lateinit var setUpAuthErrorDialog: StepUpAuthDialog

    var attemptCount = 0
    @JvmField
    var transientReferenceId: String? = null
    @JvmField
    var notifyMeEnrolmentState: String? = null
    var phoneType: String? = null
    @JvmField
    var verifyMobileScreenType: String? = "Default"
    /**
     * A null or empty value shows the no-phone-number text instead of a formatted number.
     */
    var selectedPhoneNo: String? = ""
    @JvmField
    var cameFromAlertsSuccess: Boolean = false

    /**
     * The observers are kept in fields so that onDestroyView can remove the same instances that
     * onViewCreated registered.
     */
    val stateObserver = CallbackHolder(this)

    val errorObserver = VerifyPhoneErrorObserver(this)
    val navigationObserver = VerifyPhoneNavigationObserver(this)

    override fun onCancel(dialog: AlertDialog?) {
        setUpAuthErrorDialog.dismiss()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no arguments, every field keeps its declared default.
        this.arguments?.let {
            transientReferenceId = it.getString("transientReferenceId")
            notifyMeEnrolmentState = it.getString("notifyMeEnrolmentState")
            phoneType = it.getString("PhoneType")
            verifyMobileScreenType = it.getString("VerifyMobileScreenType")
            selectedPhoneNo = it.getString("SelectedPhoneNo")
            // True only when the argument exactly equals "NotifyMe Alerts Success". A missing key
            // fails the null check, so it yields false rather than comparing.
            cameFromAlertsSuccess = (it.getString("navigationFromWhichScreen") != null && it.getString("navigationFromWhichScreen").toString() == "NotifyMe Alerts Success")
        }
        // Kotlin's toString on a null String returns the text "null". A missing argument therefore
        // reaches the view model as that four-letter string, not as null.
        viewModel.loadPhoneDetails(transientReferenceId.toString(), phoneType.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned root itself.
        val root = inflater.inflate(R.layout.verify_phone_number, container, false)
        // Id of the first required view that is missing, reported when the lookup fails
        var missingId = R.id.verifyTitleText
        // Each step records the id it is about to look up before looking it up. The first view
        // that is missing leaves the block through return@run, and missingId then names that view
        // in the exception below. For example, if messageText is absent, the message reads
        // "Missing required view with ID:" followed by messageText's resource name. Only when
        // every view is found does the block reach return root.
        run {
            // The title, subtitle and label views are checked for presence but are not passed into
            // the binding.
            if ((ViewBindings.findChildViewById<View>(root, R.id.verifyTitleText) as TextView?) == null) return@run
            missingId = R.id.verifySubtitleText
            if ((ViewBindings.findChildViewById<View>(root, R.id.verifySubtitleText) as TextView?) == null) return@run
            missingId = R.id.phoneNumberText
            val phoneNumberText = (ViewBindings.findChildViewById<View>(root, R.id.phoneNumberText) as TextView?) ?: return@run
            missingId = R.id.phoneLabelText
            if ((ViewBindings.findChildViewById<View>(root, R.id.phoneLabelText) as TextView?) == null) return@run
            missingId = R.id.messageText
            val messageText = (ViewBindings.findChildViewById<View>(root, R.id.messageText) as TextView?) ?: return@run
            missingId = R.id.cancelText
            val cancelTextView = (ViewBindings.findChildViewById<View>(root, R.id.cancelText) as TextView?) ?: return@run
            missingId = R.id.nextButton
            val nextButton = (ViewBindings.findChildViewById<View>(root, R.id.nextButton) as CttButton?) ?: return@run
            missingId = R.id.loadingAnimation
            val loadingAnimation = (ViewBindings.findChildViewById<View>(root, R.id.loadingAnimation) as CTCLottieLoaderView?) ?: return@run
            missingId = R.id.backText
            val backText = (ViewBindings.findChildViewById<View>(root, R.id.backText) as TextView?) ?: return@run
            missingId = R.id.divider
            val divider: View? = ViewBindings.findChildViewById<View>(root, R.id.divider)
            if (divider == null) return@run
            // The binding that bind returns is not stored.
            DividerBinding.bind(divider)
            missingId = R.id.toolbar
            val toolBar = (ViewBindings.findChildViewById<View>(root, R.id.toolbar) as MainScreenCenteredToolbar?) ?: return@run

            // The arguments are positional and must follow the binding constructor's order. The
            // cast throws ClassCastException if the layout root is not a ConstraintLayout.
            binding = VerifyPhoneNumberBinding(
                root as ConstraintLayout,
                phoneNumberText,
                messageText,
                cancelTextView,
                nextButton,
                loadingAnimation,
                backText,
                toolBar,
            )
            return root
        }
        // getResourceName returns the full "package:type/entry" form of the id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // These calls remove the observers registered in onViewCreated before super tears the view
        // down.
        viewModel.stateLiveData.removeObserver(stateObserver)
        viewModel.errorLiveData.removeObserver(errorObserver)
        viewModel.navigationLiveData.removeObserver(navigationObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so updates stop with the view. A recreated
        // view registers them again here.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.navigationLiveData.observe(viewLifecycleOwner, navigationObserver)

        // onCreateView has already run by this point, so binding is assigned.
        binding.toolbar.setTitle(this.getString(R.string.verify_mobile))

        val messageText = binding.messageText
        val phoneNumberText = binding.phoneNumberText
        val nextButton = binding.nextButton

        if (selectedPhoneNo.isNullOrEmpty()) {
            phoneNumberText.text = this.getString(R.string.no_phone_number_found)
        } else {
            // The !! cannot throw here, because the check above has already ruled out null.
            phoneNumberText.text = PhoneNumberFormatter.formatPhoneNumber(selectedPhoneNo!!)
        }

        // String?.equals returns false for a null receiver, so a null screen type takes the finish
        // branch. Both branches set the same message text.
        if (verifyMobileScreenType.equals("ConfirmCommunicationPage")) {
            nextButton.setText(this.getString(R.string.send_code))
            messageText.setText(Html.fromHtml(this.getString(R.string.verify_phone_default_message)))
        } else {
            nextButton.setText(this.getString(R.string.finish))
            messageText.setText(Html.fromHtml(this.getString(R.string.verify_phone_default_message)))
        }

        nextButton.setEnabledStyle(true)
        // Each listener is given this fragment, so clicks act on its current fields.
        nextButton.setOnClickListener(VerifyPhoneNextClickListener(this))
        binding.backText.setOnClickListener(VerifyPhoneBackClickListener(this))
        binding.cancelText.setOnClickListener(VerifyPhoneCancelClickListener(this))
    }

    fun showErrorDialog(title: String, message: String) {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is called.
        DialogHelper.show(
            requireActivity(),
            title,
            message,
            this.getString(R.string.ok),
            "",
            false,
            VerifyPhoneNavigateAction(this),
            UnitAction(),
        )
    }

    /**
     * Carries the enrolment arguments forward. The two navigate calls differ only in the third and
     * fourth NavOptions arguments.
     */
    override fun onConfirm(dialog: AlertDialog?) {
        // The screen type that arrived as "VerifyMobileScreenType" is passed on under the key
        // "NotifyMePageType".
        val bundle = Bundle()
        bundle.putString("transientReferenceId", transientReferenceId)
        bundle.putString("notifyMeEnrolmentState", notifyMeEnrolmentState)
        bundle.putString("NotifyMePageType", verifyMobileScreenType)
        // The origin marker is only forwarded when it arrived with this screen's arguments.
        if (cameFromAlertsSuccess) {
            bundle.putString("navigationFromWhichScreen", "NotifyMe Alerts Success")
        }
        if (verifyMobileScreenType.equals("ConfirmCommunicationPage")) {
            // The inclusive popUpTo removes ctcBankNotifyMeMainFragment and everything above it
            // before the success screen is pushed.
            navController.navigate(
                R.id.ctcBankAlertSuccessFragment,
                bundle,
                NavOptions.Builder().setPopUpTo(R.id.ctcBankNotifyMeMainFragment, true).build(),
            )
        } else {
            // The non-inclusive popUpTo keeps an existing ctcBankAlertSuccessFragment entry and
            // pops only what sits above it.
            navController.navigate(
                R.id.ctcBankAlertSuccessFragment,
                bundle,
                NavOptions.Builder().setPopUpTo(R.id.ctcBankAlertSuccessFragment, false).build(),
            )
        }
        // The dialog is dismissed after the navigate call, whichever branch was taken.
        setUpAuthErrorDialog.dismiss()
    }
}
