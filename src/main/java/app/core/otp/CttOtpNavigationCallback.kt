package app.core.otp

import android.view.View
import ca.renlerix.retail.common.data.networking.model.OtpVerificationState

/** The OTP screen's back button: the verification is cancelled (the waiting request fails) and the screen closes. */
class CttOtpNavigationCallback(private val fragment: OtpVerificationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        OtpVerificationFragment.reportResult(OtpVerificationState.OtpVerificationCancelled)
        fragment.navController.navigateUp()
    }
}
