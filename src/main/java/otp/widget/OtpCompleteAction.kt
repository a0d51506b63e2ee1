/*
 * Passes the OTP to the widget's completion callback only when it has exactly six characters. The
 * keyboard is hidden either way.
 */
package otp.widget

import app.util2.KeyboardUtils
import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget

class OtpCompleteAction(val widget: OtpWidget) : Function0<Any> {
    override fun invoke(): Any {
        if (widget.otp.length == 6) {
            widget.otpCompletedCallback?.invoke(widget.otp)
        }
        with(KeyboardUtils) { widget.binding.root.hideKeyboard() }
        return Unit
    }
}
