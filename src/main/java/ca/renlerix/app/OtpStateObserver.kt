package ca.renlerix.app

import androidx.lifecycle.Observer
import ca.renlerix.retail.common.data.networking.model.OtpNavigationEvent

/**
 * Opens the one-time-code screen when a request asks for one.
 */
class OtpStateObserver(private val activity: TriangleMainActivity) : Observer<OtpNavigationEvent> {
    override fun onChanged(value: OtpNavigationEvent) {
        if (value is OtpNavigationEvent.OtpNavigationStarted) {
            activity.navController.navigate(OpenOtpArgs(value.otpData))
        }
    }
}
