/*
 * Text watcher that formats card-number input by inserting one space after the third character
 * once the text is long enough. The other two callbacks do nothing.
 */
package zalmerix

import android.text.Editable
import android.text.TextWatcher

class CardNumberSpacingWatcher : TextWatcher {
    override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Inserts a space between the 3rd and 4th characters
     */
    override fun afterTextChanged(seq: Editable?) {
        seq?.let {
            // The insert triggers this callback again, and the "no space yet" check stops it from
            // repeating: 1234 becomes 123 4 and then stays that way.
            if (!it.contains(" ") && it.length > 3) {
                it.insert(3, " ")
            }
        }
    }
}
