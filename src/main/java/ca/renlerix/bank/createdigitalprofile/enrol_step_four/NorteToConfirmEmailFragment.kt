/*
 * Shows the confirm-email step of digital profile enrolment, displaying the email and consent
 * state carried in the navigation arguments and handing the change-email, checkbox, continue and
 * cancel clicks to listener objects that receive this fragment. Three observers, built once per
 * fragment instance, watch the view model's loading, success and failure LiveData. They are
 * attached to the view lifecycle in onViewCreated and removed in onDestroyView. The cancel path
 * logs an analytics event and then navigates to the cancel destination.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_four

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.events.NorteToEvent
import app.privacy.CardNumberNormalizer
import app.ui.base.BaseNavFragment
import app.ui.binding5.ConfirmEmailBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import norteto.confirmemail.CancelClickListener
import norteto.confirmemail.CheckedToggleClickListener
import norteto.confirmemail.ChangeEmailClickListener
import norteto.confirmemail.ConfirmEmailNavigator
import norteto.confirmemail.ConfirmEmailViewModel
import norteto.confirmemail.ContinueClickListener
import norteto.confirmemail.NorteToConfirmEmailFragmentArgs
import norteto.confirmemail.ErrorDialogObserver
import norteto.confirmemail.LoadingObserver
import androidx.navigation.NavOptions

@Instrumented
class NorteToConfirmEmailFragment :
    BaseNavFragment<ConfirmEmailViewModel>(ConfirmEmailViewModel::class.java) {

    /**
     * Created once per fragment instance and given this fragment, so they can act on it; the same
     * instances are registered again each time a new view is created.
     */
    private val stateObserver = ConfirmEmailNavigator(this)
    private val errorObserver = ErrorDialogObserver(this)
    private val eventObserver = LoadingObserver(this)


    lateinit var binding: ConfirmEmailBinding

    lateinit var navArgs: NorteToConfirmEmailFragmentArgs
    var customerNumber: String? = null
    var applicationNumber: String? = null
    var email: String? = null
    var tokenCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardNumberNormalizer.applyTo(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.digital_profile_confirm_email_fragment, container, false)
        binding = ConfirmEmailBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the observers when the view goes away leaves each new view with exactly one
        // registration per LiveData.
        viewModel.loading.removeObserver(eventObserver)
        viewModel.successLiveData.removeObserver(stateObserver)
        viewModel.failureLiveData.removeObserver(errorObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.digital_profile_confirm_email_title))
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)
        // Read here rather than in onCreate; requireArguments throws if no arguments bundle was
        // supplied.
        navArgs =
            NorteToConfirmEmailFragmentArgs.fromBundle(requireArguments())
        // Each of these fields stays null when its bundle info is null, because of the safe calls.
        customerNumber = navArgs.norteToBundleInfo?.mobileSessionId
        applicationNumber = navArgs.norteToBundleInfo?.jwtToken
        email = navArgs?.norteToCreateLoginBundleInfo?.emailAddress
        tokenCode = navArgs.norteToBundleInfo?.productCode
        // Only an explicit true checks the box; a false or null consent flag, or a missing bundle
        // info, leaves it unchecked.
        binding.checkBox.isChecked =
            navArgs.norteToCreateLoginBundleInfo?.isConsentGranted == true
        // Observing with viewLifecycleOwner stops delivery once this view is destroyed, even
        // before onDestroyView removes the observers.
        with(viewModel) {
            loading.observe(viewLifecycleOwner, eventObserver)
            successLiveData.observe(viewLifecycleOwner, stateObserver)
            failureLiveData.observe(viewLifecycleOwner, errorObserver)
        }
        // A null or empty email leaves whatever text the layout already shows.
        if (!email.isNullOrEmpty()) {
            binding.emailText.text = email
        }

        binding.changeEmail.setOnClickListener(ChangeEmailClickListener(this))
        binding.checkBox.setOnClickListener(CheckedToggleClickListener(this))

        binding.includePassword.continueButton.setText(R.string.digital_profile_continue_button_text)
        binding.includePassword.continueButton.setOnClickListener(ContinueClickListener(this))
        binding.includePassword.cancelButton.setOnClickListener(CancelClickListener(this))


    }

    /** The cancel dialog's first action (CancelClickListener): declining e-statements ends the flow. */
    fun continueToNextStep() {
        requireActivity().finish()
    }

     fun openCancelConfirmation() {
        // The event is tracked before navigating, so it is sent even if the navigate call then
        // throws.
        viewModel.analyticsEventBus.track(NorteToEvent("cdp_cancel_digital_banking_android"))
        // The NavOptions pop the back stack up to the entry with this id, keeping that entry
        // because inclusive is false.
        navController.navigate(
            R.id.action_nav_cancel_application,
            null,
            NavOptions.Builder().setPopUpTo(R.id.action_nav_cancel_application, false).build()
        )
    }

}
