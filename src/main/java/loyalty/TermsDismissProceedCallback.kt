/*
 * Dialog listener used by the link-failure dialog. Its primary button dismisses that dialog and
 * then calls setupViewModel on the fragment. The secondary button does nothing.
 */
package loyalty

import app.dialog2.DialogListener
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment

class TermsDismissProceedCallback(fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>) :
        DialogListener() {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onPrimaryClick() {
        fragment.dialog!!.dismiss()
        // setupViewModel runs only after the dialog has been dismissed, so the retry starts with
        // the failure dialog gone.
        fragment.setupViewModel()
    }

    override fun onSecondaryClick() {}

    init {
        this.fragment = fragment
    }
}
