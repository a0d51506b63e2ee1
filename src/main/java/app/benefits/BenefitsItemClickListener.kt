/*
 * On a card tap, packs the benefit's icon, title and banner into a Bundle. It sends a
 * BenefitsTabEvent on the fragment view model's analytics bus, then navigates to the benefit
 * details destination with that Bundle.
 */
package app.benefits

import android.os.Bundle
import android.view.View
import ca.renlerix.retail.analytics.event.dratabex.BenefitsTabEvent
import ca.renlerix.retail.benefits.BenefitsPojo

class BenefitsItemClickListener(val benefit: BenefitsPojo, val fragment: BenefitsDetailFragment) : View.OnClickListener  {

    override fun onClick(view: View?) {
        val bundle = Bundle()
        bundle.putInt("selected_internal_partner_logo_key", benefit.icon)
        bundle.putString("selected_internal_partner_title_key", benefit.title)
        bundle.putString("selected_internal_partner_banner_key", benefit.banner)

        fragment.viewModel.analyticsBus.dispatch(BenefitsTabEvent(benefit.analyticsEvent))
        fragment.navController.navigate(R.id.navigate_to_benefit_details, bundle)
    }
}
