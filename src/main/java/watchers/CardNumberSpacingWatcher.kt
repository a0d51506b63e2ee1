package watchers

import android.text.Editable
import android.text.TextWatcher

/** Writes a phone number as "123-456-7890": dashes after the third and sixth digits. */
class CardNumberSpacingWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        for (index in intArrayOf(3, 7)) {
            if (editable.length > index && editable[index] != '-') {
                editable.insert(index, "-")
            }
        }
    }
}
