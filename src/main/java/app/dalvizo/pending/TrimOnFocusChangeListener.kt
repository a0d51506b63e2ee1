/*
 * Reformats the input's text through PostalCodeFormatter whenever the field loses focus.
 */
package app.dalvizo.pending

import android.view.View
import app.util2.PostalCodeFormatter
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment

class TrimOnFocusChangeListener(
    val fragment: MergePendingCardFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus does nothing; formatting happens only on blur, which replaces the whole
        // text.
        if (!hasFocus) {
            fragment.binding.passwordInput.setText(
                PostalCodeFormatter.formatPostalCode(
                    fragment.binding.passwordInput.text!!.toString()
                )
            )
        }
    }
}
