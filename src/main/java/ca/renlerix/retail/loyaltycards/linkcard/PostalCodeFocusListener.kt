/*
 * When eighthInput loses focus, its text is replaced with PostalCodeFormatter's formatted version,
 * and gaining focus does nothing. SubmitClickListener later strips spaces before sending.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import android.view.View
import app.util2.PostalCodeFormatter

class PostalCodeFocusListener(val fragment: LinkCardFormFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.binding.eighthInput.apply {
                setText(
                    PostalCodeFormatter.formatPostalCode(
                        text!!.toString()
                    )
                )
            }
        }
    }
}
