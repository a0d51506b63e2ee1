/*
 * Drives the email one-time-code step of simplified registration. When the view is created it
 * requests a code for the email in the navigation arguments. It submits the code together with the
 * registration token when the code is completed, the submit button is tapped or the frame is
 * tapped. Observers on the view model handle three things: error state, loading overlay, and a
 * confirmation snackbar followed by navigation that the origin argument selects. The origin string
 * also chooses the title and the back behaviour.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.retail.simplifiedregistration.R
import app.callbacks.CallbackFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import registration.Origin
import signup.WidgetContract
import app.binding4.OtpLayoutBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.state.ViewState
import app.util2.KeyboardUtils
import app.util2.SnackbarHelper

@Instrumented
class VerifyEmailFragment : BaseNavFragment<VerifyEmailViewModel>(VerifyEmailViewModel::class.java) {

    private val navArgs: VerifyEmailFragmentArgs by navArgs()
    private val args: VerifyEmailFragmentArgs
        get() = navArgs

    private lateinit var binding: OtpLayoutBinding

    @Inject
    lateinit var widgetContract: WidgetContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OtpLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * super.onDestroyView is called last, so the view still exists when the keyboard is hidden.
     */
    override fun onDestroyView() {
        viewModel.isLoading.removeObservers(viewLifecycleOwner)
        viewModel.uiState.removeObservers(viewLifecycleOwner)
        view?.let { KeyboardUtils.hideKeyboard(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.otpWidget.setWarningImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.problem_octagon_icon
            )
        )
        // The code is submitted as soon as the widget reports it complete, and every submission
        // carries the regToken from the arguments.
        binding.otpWidget.setOnOtpCompletedListener { otp ->
            viewModel.submitOtpCode(otp, args.regToken)
            viewModel.trackEvent("registration_step2_next")
        }

        // Origin.valueOf throws IllegalArgumentException if args.origin is not the name of an
        // Origin constant. Origins without a branch here, such as UnverifiedEmail, get the profile
        // title.
        binding.titleText.text = when (Origin.valueOf(args.origin)) {
            Origin.JoinTriangleProgram -> getString(R.string.simplified_registration_verification_title_profile)
            Origin.LinkRewardsCard -> getString(R.string.simplified_registration_verification_title_link)
            Origin.CreateOnlineAccount -> getString(R.string.simplified_registration_verification_title_default)
            else -> getString(R.string.simplified_registration_verification_title_profile)
        }

        with(viewModel.accountRepository) {
            // The code is requested again every time the view is recreated. The combined callback
            // forwards the result to TriggerOtpCallback and passes progressVisibility to a loading
            // callback.
            sendOtpCode(
                username = args.email,
                callback = CallbackFactory.combine(
                    TriggerOtpCallback(viewModel),
                    CallbackFactory.loadingCallback<Any>(viewModel.progressVisibility)
                )
            )
        }


        binding.descriptionText.text = args.email
        binding.otpWidget.setErrorState(false)

        binding.submitButton.setOnClickListener {
            viewModel.submitOtpCode(binding.otpWidget.otp, args.regToken)
            viewModel.trackEvent("registration_step2_next")
        }

        // A tap on the frame also submits, but unlike the button it sends no analytics event.
        binding.frameLayout.setOnClickListener {
            viewModel.submitOtpCode(binding.otpWidget.otp, args.regToken)
        }

        binding.toolbar.setOnBackClickListener {
            viewModel.trackEvent("registration_step2_back")
            handleBackNavigation()
        }

        // System back goes through VerifyEmailBackAction. Toolbar back instead tracks an event and
        // calls handleBackNavigation.
        addBackPressCallback { VerifyEmailBackAction(this).invoke() }

        // On an input error, a full six-digit entry is cleared so it can be retyped, the overlay
        // is hidden and the widget shows its error state. All other states are ignored.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == ViewState.InputError) {
                if (binding.otpWidget.otp.length == 6) {
                    binding.otpWidget.clear2()
                }
                binding.loadingLayout.isVisible = false
                binding.otpWidget.setErrorState(true)
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                val msg = getString(R.string.simplified_registration_verification_email_verified)
                val rootView = requireView()
                SnackbarHelper.showCustomSnackbar(
                    layoutInflater,
                    rootView,
                    msg,
                    R.layout.csl_snackbar,
                    binding.frameLayout
                )

                // The coroutine belongs to the fragment's lifecycle, not the view's, and waits
                // 3000 ms. For example, LinkRewardsCard reports completion through widgetContract
                // and then opens link-card. CreateOnlineAccount and UnverifiedEmailCtr both go to
                // the ID-created screen. Unlisted origins yield null, and no navigation happens.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Keep the confirmation snackbar on screen before moving on
                    delay(3000)
                    val action: NavDirections? = when (Origin.valueOf(args.origin)) {
                        Origin.JoinTriangleProgram -> {
                            widgetContract.onRegistrationComplete(args.email)
                            VerificationEmailToCreateProfileAction(args.origin, args.email)
                        }
                        Origin.LinkRewardsCard -> {
                            widgetContract.onRegistrationComplete(args.email)
                            VerificationEmailToLinkCardAction(args.origin, args.email)
                        }
                        Origin.CreateOnlineAccount,
                        Origin.UnverifiedEmailCtr -> VerificationEmailToTriangleIdCreatedAction(
                            args.origin
                        )
                        Origin.UnverifiedEmail -> VerificationEmailToWelreVexAction(args.origin)
                        else -> null
                    }
                    action?.let { navController.navigate(it) }
                }
                viewModel.trackEvent("complete_account_creation")
            }
        }

        viewModel.progressVisibility.observe(viewLifecycleOwner) { progressVisibility ->
            binding.loadingLayout.isVisible = progressVisibility
        }
    }

    /**
     * UnverifiedEmailCtr returns to the dashboard through widgetContract. Every other origin opens
     * the registration screen and pops the whole graph inclusively, so back cannot return here.
     */
    fun handleBackNavigation() {
        when (Origin.valueOf(args.origin)) {
            Origin.UnverifiedEmailCtr -> {
                widgetContract.returnToDashboard(requireActivity())
            }
            else -> navController.navigate(
                R.id.action_verifyEmailFragment_to_COTRegistrationFragment,
                null,
                NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
            )
        }
    }

}
