/*
 * When the toggle it listens to changes, this listener rewrites the header texts. Checking shows
 * the e-statement checkbox, and unchecking hides both that checkbox and the error layout. Either
 * way, the e-statement box is cleared and the title, subtitle and description are swapped for the
 * matching string set. toastPending is set to true on every uncheck, but on a check only while
 * loadingShown is false.
 */
package app.emailpreferences

import android.view.View
import android.widget.CompoundButton
import app.screens2.ToolbarLottieBinding
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment

class OptInCheckedChangeListener(
    private val fragment: ManageEmailPreferencesFragment,
    private val binding: ToolbarLottieBinding,
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val headerParams = binding.headerSection
        if (isChecked) {
            // Inside this branch loadingShown is already false, so the assignment below keeps its
            // value.
            if (!fragment.loadingShown) {
                fragment.toastPending = true
                fragment.loadingShown = false
            }
            headerParams.eStatementCheckBox.visibility = View.VISIBLE
            headerParams.titleText.text = fragment.getString(2132017868)
            // The box is cleared on both branches, so after any toggle the user must tick the
            // e-statement box again before a marketing save passes SavePreferencesClickListener's
            // check.
            headerParams.eStatementCheckBox.isChecked = false
            headerParams.subtitleText.text =
                fragment.getString(2132017844)
            headerParams.descriptionText.text =
                fragment.getString(2132017879)
        } else {
            fragment.toastPending = true
            headerParams.eStatementCheckBox.visibility = View.GONE
            fragment.binding.headerSection.errorLayout.visibility = View.GONE
            headerParams.titleText.text = fragment.getString(2132017867)
            headerParams.eStatementCheckBox.isChecked = false
            headerParams.subtitleText.text =
                fragment.getString(2132017843)
            headerParams.descriptionText.text =
                fragment.getString(2132017878)
        }
    }
}
