/*
 * Collects an email address and a matching confirmation during the digital profile create-login or
 * forgot-login flow. onViewCreated reads the navigation arguments, adjusts the header and button
 * text by screen type, attaches text watchers and click listeners, and observes three view model
 * LiveData streams. Those observers use viewLifecycleOwner and are removed again in onDestroyView.
 * validateEmail and isEmailConfirmed each set or clear an error on their field and return whether
 * it passed, and onCancelDigitalBanking logs an analytics event and returns to the welcome graph.
 */
package ca.renlerix.bank.createdigitalprofile.add_change_email

import android.text.InputType
import androidx.navigation.NavOptions
import analytics.events.NorteToEvent
import app.addemail.NorteToAddEmailFragmentArgs
import app.addemail.EmailCancelClickListener
import app.addemail.EmailChangeWatcher
import app.addemail.EmailFormatWatcher
import app.addemail.EmailNextClickListener
import app.addemail.EmailViewModel
import app.addemail.ErrorDialogObserver
import app.addemail.LoadingStateObserver
import app.addemail.MarketingOptInClickListener
import app.addemail.SubmitResultObserver
import app.privacy.CardNumberNormalizer
import app.ui.base.BaseNavFragment
import bindings.NorteToAddEmailBinding
import ca.renlerix.bank.R.id.destination_digital_profile_welcome_graph
import ca.renlerix.bank.R.string
import com.newrelic.agent.android.instrumentation.Instrumented
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

@Instrumented
class NorteToAddEmailFragment :
    BaseNavFragment<EmailViewModel>(EmailViewModel::class.java) {

    var loginType: String? = null
    var verificationCode: String? = null
    lateinit var binding: NorteToAddEmailBinding
    lateinit var args: NorteToAddEmailFragmentArgs
    var customerId: String? = null
    var profileId: String? = null
    val saveStateObserver = LoadingStateObserver(this)
    val errorObserver = SubmitResultObserver(this)
    val emailVerifiedObserver = ErrorDialogObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not yet attached to an activity.
        CardNumberNormalizer.applyTo(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NorteToAddEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.loading.removeObserver(saveStateObserver)
        viewModel.emailUpdated.removeObserver(errorObserver)
        viewModel.emailUpdateFailed.removeObserver(emailVerifiedObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(string.digital_profile_create_login_add_email_header))
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)
        // requireArguments throws when the fragment was opened without arguments.
        args = NorteToAddEmailFragmentArgs.fromBundle(requireArguments())
        // Both stay null when norteToBundleInfo is absent; profileId takes the mobile
        // session id and customerId the JWT.
        profileId = args.norteToBundleInfo?.mobileSessionId
        customerId = args.norteToBundleInfo?.jwtToken
        args.norteToBundleInfo
        loginType = args.norteToCreateLoginBundleInfo?.screenType
        // verificationCode holds the bundle's productCode and stays null when norteToBundleInfo is
        // absent.
        verificationCode = args.norteToBundleInfo?.productCode

        // loginType is compared with localized strings; a null or unmatched value runs neither
        // branch, so the layout keeps its default visibility and texts.
        when (loginType) {
            getString(string.digital_profile_create_login_title) -> {
                binding.subtitleText.visibility = View.VISIBLE
                binding.logoView.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                // The create-login branch shows the subtitle, logo and title, while the
                // forgot-login branch hides them.
                binding.labelText.text =
                    getString(string.digital_profile_create_login_title)
                binding.includePassword.nextButton
                    .text = getString(string.digital_profile_add_email_title)
            }

            getString(string.digital_profile_forgot_login_title) -> {
                binding.subtitleText.visibility = View.GONE
                binding.logoView.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.labelText.text =
                    getString(string.digital_profile_forgot_login_title)
                binding.includePassword.nextButton
                    .text = getString(string.digital_profile_change_email_title)
            }
        }

        // Both fields get the same 30-character limit and email input type, so any address that
        // fits one also fits the other.
        binding.emailLayout.setMaxLengthAndInputType(30, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.confirmEmailLayout.setMaxLengthAndInputType(30, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        binding.confirmEmailLayout.apply {
            editText.addTextChangedListener(EmailFormatWatcher(this@NorteToAddEmailFragment))
        }

        binding.emailLayout.apply {
            editText.addTextChangedListener(EmailChangeWatcher(this@NorteToAddEmailFragment))
        }

        binding.consentCheckBox.setOnClickListener(
            MarketingOptInClickListener(this@NorteToAddEmailFragment)
        )

        binding.includePassword.nextButton.setOnClickListener(
            EmailNextClickListener(this@NorteToAddEmailFragment)
        )

        binding.includePassword.cancelButton.setOnClickListener(
            EmailCancelClickListener(this@NorteToAddEmailFragment)
        )

        // Observers
        viewModel.loading.observe(viewLifecycleOwner, saveStateObserver)
        viewModel.emailUpdated.observe(viewLifecycleOwner, errorObserver)
        viewModel.emailUpdateFailed.observe(viewLifecycleOwner, emailVerifiedObserver)
    }

    fun onCancelDigitalBanking() {
        // Track the analytics event for cancelling NorteTo
        viewModel.analyticsBus.track(
            NorteToEvent("cdp_cancel_digital_banking_android")
        )

        // popUpTo with inclusive false pops the back stack down to the welcome graph and keeps
        // that entry, and the navigate call then opens it again.
        val navOptions = NavOptions.Builder().setPopUpTo(destination_digital_profile_welcome_graph, false).build()

        navController.navigate(
            destination_digital_profile_welcome_graph, null, navOptions
        )
    }

    /**
     * The empty check runs before the comparison, so an empty confirmation always reports the
     * enter-an-email error, never the mismatch error.
     */
    fun isEmailConfirmed(): Boolean {
        if (binding.confirmEmailLayout.inputText.isEmpty()) {
            binding.confirmEmailLayout.setError(getString(string.ads_form_error_enter_an_email))
            return false
        }
        // email string must match
        if (binding.confirmEmailLayout.inputText != binding.emailLayout.inputText
        ) {
            binding.confirmEmailLayout.setError(getString(string.ads_error_email_not_match))
            return false
        }
        // The error is cleared only after both checks pass.
        binding.confirmEmailLayout.setError(null)
        return true
    }

    fun validateEmail(): Boolean {
        if (binding.emailLayout.inputText.isEmpty()) {
            // validate the email not empty
            binding.emailLayout.setError(getString(string.ads_form_error_enter_an_email))
            return false
        }
        // Format checking is left to the view model's isEmailValid.
        if (viewModel.isEmailValid(binding.emailLayout.inputText)) {
            binding.emailLayout.setError(null)
            return true
        }
        // Empty and invalid input show the same message, so the user cannot tell the two cases
        // apart from the error text.
        binding.emailLayout.setError(getString(string.ads_form_error_enter_an_email))
        return false
    }
}
