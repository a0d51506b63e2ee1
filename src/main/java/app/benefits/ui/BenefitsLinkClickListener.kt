package app.benefits.ui

import android.view.View
import ca.renlerix.app.R
import ca.renlerix.retail.benefits.internal_benefits.InternalBenefitsDetailFragment

/** The partner page's action button: opens the benefit's details page. */
class BenefitsLinkClickListener(val fragment: InternalBenefitsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openUrl(fragment.getString(R.string.details_link))
    }
}
