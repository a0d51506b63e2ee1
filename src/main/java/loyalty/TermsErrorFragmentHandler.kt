/*
 * Observes error messages and reacts the same way for null and non-null values. It turns loading
 * off, then shows a dialog titled with the server label string. The message text itself is never
 * shown.
 */
package loyalty

import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment

class TermsErrorFragmentHandler(
        fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
) : Observer<String?> {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onChanged(s: String?) {
        if (s != null) {
            fragment.setLoading(false)
            val title: String = fragment.getString(R.string.serverLabel)
            fragment.showDialog(title)
        } else {
            fragment.setLoading(false)
            val title: String = fragment.getString(R.string.serverLabel)
            fragment.showDialog(title)
        }
    }

    init {
        this.fragment = fragment
    }
}
