/*
 * Dialog listener whose primary button only dismisses the dialog stored in fragment.dialog. The
 * secondary button does nothing.
 */
package loyalty

import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment
import app.dialog2.DialogListener

class TermsDismissCallback(fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>) :
        DialogListener() {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onPrimaryClick() {
        // fragment.dialog must already be set when the button is tapped, or the !! throws.
        fragment.dialog!!.dismiss()
    }

    override fun onSecondaryClick() {}

    init {
        this.fragment = fragment
    }
}
