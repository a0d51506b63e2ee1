/*
 * Clears any error, appends the received text to the stored OTP, then refreshes the fields and
 * moves focus.
 */
package otp.widget

import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget

class OtpInputHandler(val widget: OtpWidget) : (String) -> Unit {
    override fun invoke(arg1: String) {
        val updatedOtp = arg1
        widget.clearError()
        widget.otp = widget.otp + updatedOtp
        widget.refreshFields()
        widget.moveFocus()
    }
}
