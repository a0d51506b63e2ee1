package app.core.otp

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.cds.CdsException
import app.storage.ApplicationSettings
import app.ui.base.BaseNavFragment
import ca.renlerix.app.R
import ca.renlerix.retail.common.data.networking.model.OtpMutex
import ca.renlerix.retail.common.data.networking.model.OtpVerificationState
import otpverification.OtpVerificationBinding
import java.net.HttpURLConnection

/**
 * The one-time code check that an API call asked for (ApiInterceptor waits on OtpMutex): the member types the code
 * sent to the e-mail of [OtpVerificationFragmentArgs]; a passed code lets the waiting request go again and closes
 * the screen, a refused one marks the code fields, and a lost sign-in session sends the member to sign in.
 * Subclasses give the layout (setBinding in onCreateView), the loader and the sign-in screen.
 */
abstract class OtpVerificationFragment : BaseNavFragment<OtpViewModel>(OtpViewModel::class.java) {

    val args by navArgs<OtpVerificationFragmentArgs>()
    lateinit var emailPreferences: ApplicationSettings
    private lateinit var otpBinding: OtpVerificationBinding

    fun getBinding(): OtpVerificationBinding = otpBinding

    fun setBinding(binding: OtpVerificationBinding) {
        otpBinding = binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.otpVerificationSubtitle.text = getString(R.string.coreauth_otp_sent_to, args.otpData.otpEmail)
        binding.actionButton.isEnabled = false
        binding.otpWidget.setOnOtpCompletedListener { binding.actionButton.isEnabled = true }
        binding.actionButton.setOnClickListener {
            binding.otpWidget.setErrorState(false)
            viewModel.verifyCode(args.otpData.vToken, binding.otpWidget.getOtp())
        }
        viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.verified.observe(viewLifecycleOwner) { BackNavigationListener(this).invoke(it) }
        viewModel.codeError.observe(viewLifecycleOwner) { error ->
            val status = (error as? CdsException)?.httpResponseStatusCode
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                // No sign-in session to check the code with: the waiting request fails and the member signs in again.
                reportResult(OtpVerificationState.OtpVerificationCancelled)
                openAuthorization()
            } else {
                binding.otpWidget.setErrorState(true)
            }
        }
    }

    abstract fun openAuthorization()

    abstract fun setLoading(loading: Boolean)

    companion object {
        /** Hands the result to the request waiting in ApiInterceptor. */
        @JvmStatic
        @JvmName("reportResult")
        internal fun reportResult(state: OtpVerificationState) = OtpMutex.unlock(state)
    }
}
