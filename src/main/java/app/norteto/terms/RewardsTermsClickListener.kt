package app.norteto.terms

import android.view.View
import app.rewards.BaseTncModel
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment

/** The terms screen's accept button: shows loading and lets the view model link the card. */
class RewardsTermsClickListener(
    val fragment: CoreRewardsTermsAndConditionsFragment<*>,
    val source: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.isLoading.value = true
        (fragment.viewModel as BaseTncModel).acceptTerms()
    }
}
