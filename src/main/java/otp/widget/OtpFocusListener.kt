/*
 * When the view gains focus, moves focus to the OTP field at the next empty position, which is the
 * current OTP length. That field is tinted with the focus color and every other field with the
 * idle color, and the soft keyboard is requested. Nothing happens once the OTP fills every field.
 */
package otp.widget

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.inputmethod.InputMethodManager
import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget

class OtpFocusListener(val widget: OtpWidget) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return

        // This guards the index: with 6 fields and 6 characters, otpFields[6] would be out of
        // range.
        if (widget.otp.length != widget.otpFields.size) {
            val focusedField = widget.otpFields[widget.otp.length]

            focusedField.background?.mutate()
                ?.setColorFilter(widget.focusColor, PorterDuff.Mode.SRC_ATOP)
            widget.otpFields.filter {
                it != focusedField
            }.forEach {
                it.background?.mutate()?.setColorFilter(widget.idleColor, PorterDuff.Mode.SRC_ATOP)
            }

            focusedField.requestFocus()
            val imm = focusedField.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            imm?.showSoftInput(focusedField, InputMethodManager.SHOW_IMPLICIT)

            focusedField.requestFocus()
        }
    }
}
