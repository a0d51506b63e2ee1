/*
 * Observes error messages such as those TermsViewModel posts as an error code or an empty string.
 * Whatever the value, including null, it stops loading and shows a dialog titled with the server
 * label string.
 */
package loyalty

import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment

class TermsErrorFragmentObserver(
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
) : Observer<String?> {
    override fun onChanged(message: String?) {
        if (message != null) {
            fragment.setLoading(false)
            val title: String = fragment.getString(R.string.serverLabel)
            fragment.showDialog(title)
        } else {
            fragment.setLoading(false)
            val title = fragment.getString(R.string.serverLabel)
            fragment.showDialog(title)
        }
    }
}
