/*
 * Observes a Boolean loading flag and turns the fragment's loading state off, whatever value is
 * emitted.
 */
package loyalty

import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment

class LoadingStateObserver(
        fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
) : Observer<Boolean> {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onChanged(loading: Boolean) {
        fragment.setLoading(false)
    }

    init {
        this.fragment = fragment
    }
}
