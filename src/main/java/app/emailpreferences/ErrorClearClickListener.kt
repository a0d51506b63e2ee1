/*
 * On a click, this listener hides the header's error layout if the e-statement checkbox is
 * checked. If the box is unchecked, the error layout keeps its current visibility.
 */
package app.emailpreferences

import android.view.View
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment

class ErrorClearClickListener(private val fragment: ManageEmailPreferencesFragment,) : View.OnClickListener {

    override fun onClick(v: View?) {
        //Clear error message after enabling estatement
        if (fragment.binding.headerSection.eStatementCheckBox.isChecked) {
            fragment.binding.headerSection.errorLayout.visibility = View.GONE
        }
    }
}
