package app.norteto.terms

import android.view.View
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment

/** The terms screen's first link: leaves the terms without accepting them. */
class RewardsTermsClickListener3(
    val fragment: CoreRewardsTermsAndConditionsFragment<*>,
    val source: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onClose()
    }
}
