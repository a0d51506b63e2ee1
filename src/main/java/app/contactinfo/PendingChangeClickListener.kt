/*
 * On click, sets the fragment's contact type to the pending-change string, shows progress and then
 * requests a step-up from the view model.
 */
package app.contactinfo

import android.view.View
import ca.renlerix.bank.contact_info.ContactInformationFragment

class PendingChangeClickListener(private val fragment: ContactInformationFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.contactType = fragment.getString(R.string.pending_change)
        fragment.setProgressVisible(true)
        fragment.viewModel.requestStepUp()
    }
}
