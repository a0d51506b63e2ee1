package otpinput

import android.text.Editable
import android.text.TextWatcher

/** Passes the text of a field after each edit to onText; the other two hooks do nothing. */
class OtpTextWatcher(private val onText: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        onText(s.toString())
    }
}
