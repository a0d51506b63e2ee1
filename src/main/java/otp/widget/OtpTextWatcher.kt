/*
 * Calls OtpInputHandler after every change with the field's complete current text, which the
 * handler appends to the OTP. The hooks before and during a change do nothing.
 */
package otp.widget

import android.text.Editable
import android.text.TextWatcher
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OtpTextWatcher(val callback: OtpInputHandler) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {
        callback.invoke(s.toString())
    }
}
