/*
 * Hides the terms error when a click leaves the box ticked. Unticking does not bring the error
 * back; only a submit without the tick does.
 */
package app.estatement

import android.view.View
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment

/** Ticking the terms clears their error. */
class TermsCheckedListener(private val fragment: EnrolFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val terms = fragment.binding.terms
        if (terms.checkBox.isChecked) terms.errorLayout.visibility = View.GONE
    }
}
