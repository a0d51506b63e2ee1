package otp.widget

import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget
import functions.OneArgFunction
import kotlin.Unit
import strings.StringFormatter

class OtpInputHandler(val widget: OtpWidget) : OneArgFunction {
    override fun invoke(arg1: Any?): Any? {
        val updatedOtp = arg1 as String
        // On every edit the error is cleared, otp updated, fields redrawn, then focus moved.
        widget.clearError()
        widget.otp = StringFormatter.concat(widget.otp, updatedOtp)
        widget.refreshFields()
        widget.moveFocus()
        return Unit
    }
}
