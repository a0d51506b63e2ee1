/*
 * Keeps an insertion made only of ASCII letters and spaces and drops any other insertion whole, so
 * pasting "Ann 2" inserts nothing.
 */
package app.profile

import android.text.InputFilter
import android.text.Spanned

class AlphabeticInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        val letters = "[a-zA-Z ]*"
        val pattern = Regex(letters)
        return if (source matches pattern) {
            source
        } else {
            ""
        }
    }
}
