/*
 * Dialog buttons for the terms screen: primary closes any progress indicator, then starts
 * authorization on the activity; secondary does nothing.
 */
package registration.terms

import app.dialog2.DialogListener
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment

class TermsDialogCallback(
    private val fragment: TermsAndConditionFragment
) :
    DialogListener() {
    override fun onPrimaryClick() {
        fragment.progressHelper?.dismiss()
        fragment.toolbarBinding?.launchAuthorization(fragment.requireActivity())
    }

    override fun onSecondaryClick() = Unit
}
