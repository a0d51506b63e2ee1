package app.profile

import android.text.Editable
import android.text.TextWatcher

/** Writes a postal code as "A1A 1A1": a space after the third character. */
class PostalCodeSpacingWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (editable.length > 3 && editable[3] != ' ') {
            editable.insert(3, " ")
        }
    }
}
