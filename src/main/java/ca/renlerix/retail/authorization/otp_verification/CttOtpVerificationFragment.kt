/*
 * Turns the shared OTP verification screen into this app's screen, with its own layout, toolbar,
 * loader and route to the authorization activity. onCreateView inflates the layout and passes the
 * embedded OTP form binding to setBinding. onViewCreated then fills in the toolbar and hides the
 * form's own toolbar, so it relies on that binding being set. openAuthorization picks a login flow
 * from the stored landing login method, and setLoading shows or hides the loader overlay.
 */
package ca.renlerix.retail.authorization.otp_verification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.authorization.R

import app.core.otp.CttOtpNavigationCallback
import app.core.otp.OtpVerificationFragment
import logging.AppLogger
import app.prefs.AppPreferences

import binding3.LottieLoaderBinding

import javax.inject.Inject

/**
 * OTP verification screen.
 *
 * Inherits all OTP logic from [OtpVerificationFragment]. Adds:
 * - a loader shown while loading
 * - [AuthorizationActivity] launch for both login methods
 * - a back button via [CttOtpNavigationCallback]
 */
class CttOtpVerificationFragment : OtpVerificationFragment() {

    /**
     * Assigned only in onCreateView; onViewCreated and setLoading read it, so calling either
     * before view creation throws UninitializedPropertyAccessException.
     */
    private lateinit var cttFragmentAuthCoreOtpVerificationLayoutBinding: LottieLoaderBinding
    @Inject lateinit var userSettings: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ctt_otp_verification, null, false)
        cttFragmentAuthCoreOtpVerificationLayoutBinding = LottieLoaderBinding.bind(view)
        setBinding(cttFragmentAuthCoreOtpVerificationLayoutBinding.otpForm)
        return cttFragmentAuthCoreOtpVerificationLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWindowFlagEnabled(false)

        // Wire up back button now that binding exists
        cttFragmentAuthCoreOtpVerificationLayoutBinding.toolbarBinding.toolbar.apply {
            title = getString(R.string.login_page_login_button_text)
            // The safe call attaches the back listener only when the toolbar exposes a back
            // button.
            backButton?.setOnClickListener(CttOtpNavigationCallback(this@CttOtpVerificationFragment))
        }

        // The form's own toolbar is hidden because the toolbar configured above takes its place.
        getBinding().otpVerificationToolbar.visibility = View.GONE
    }

    override fun openAuthorization() {
        // Only the two listed values launch anything; any other value leaves this call with no
        // effect, and results go to the activity's onActivityResult because the activity starts
        // them.
        when (userSettings.landingLoginMethod) {
            "TRIANGLE_LOGIN" -> {
                try {
                    val intent = Intent(requireActivity(), AuthorizationActivity::class.java).apply {
                        putExtra("isRegistration", false)
                    }
                    requireActivity().startActivityForResult(
                        intent,
                        11,
                    )
                } catch (e: IllegalStateException) {
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // so a detached fragment only logs and starts nothing.
                    AppLogger.e(e, "CttOtpVerificationFragment: Activity not found")
                }
            }

            "BANK_LOGIN" -> {
                try {
                    val intent = Intent(requireActivity(), AuthorizationActivity::class.java).apply {
                        putExtra("isBankLogin", true)
                    }
                    requireActivity().startActivityForResult(
                        intent,
                        12,
                    )
                } catch (e: IllegalStateException) {
                    AppLogger.e(e, "CttOtpVerificationFragment: Activity not found")
                }
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        cttFragmentAuthCoreOtpVerificationLayoutBinding.loaderView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
