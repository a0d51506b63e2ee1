/*
 * Handles a tap on an external benefit card. It sets a preference flag, picks a destination from
 * the card's icon resource id, and dispatches the card's analytics event if it has one. Both
 * navigation and analytics go through the BenefitsFragment held by the adapter.
 */
package app.benefits

import android.os.Bundle
import android.view.View
import benefits.partner.PartnerCode
import ca.renlerix.retail.analytics.event.dratabex.BenefitsTabEvent
import ca.renlerix.retail.benefits.external_benefits_pojo.ExternalBenefitsPojo

class ExternalPartnerClickListener(val adapter: ExternalBenefitsAdapter, val pojo: ExternalBenefitsPojo) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = adapter.fragment
        val icon = pojo.icon
        val analyticsEvent = pojo.analyticsEvent
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        fragment.cttUserSettings.preferences.edit().putBoolean("triangle_benefits_external_partner_back_to_come_top", true).apply()
        val bundle = Bundle()

        // The icon id selects the case. Both CTP tiles go to benefit details with a title and
        // PartnerCode.CTP as the banner. Insurance goes to its own screen with an empty bundle.
        // Any other icon goes to partner detail carrying only the logo.
        if (icon == R.drawable.ic_offer_tile_ctp) {
            bundle.putInt("selected_internal_partner_logo_key", icon)
            bundle.putString("selected_internal_partner_title_key", fragment.getString(R.string.triangle_benefit_ctp_card_title))
            bundle.putString("selected_internal_partner_banner_key", PartnerCode.CTP.toString())
            fragment.navController.navigate(R.id.navigate_to_benefit_details, bundle)
        } else if (icon == R.drawable.ic_offer_tile_ctpbank) {
            bundle.putInt("selected_internal_partner_logo_key", icon)
            bundle.putString("selected_internal_partner_title_key", fragment.getString(R.string.triangle_benefit_ctp_financial_services_title))
            bundle.putString("selected_internal_partner_banner_key", PartnerCode.CTP.toString())
            fragment.navController.navigate(R.id.navigate_to_benefit_details, bundle)
        } else if (icon == R.drawable.ic_offer_tile_insurance) {
            fragment.navController.navigate(R.id.navigate_to_insurance_benefit, bundle)
        } else {
            bundle.putInt("selected_external_partner_logo_key", icon)
            fragment.navController.navigate(R.id.action_navigate_to_partner_detail, bundle)
        }

        val viewModel = fragment.viewModel
        // Cards without an analytics event still navigate but send nothing.
        if (analyticsEvent != null) {
            viewModel.analyticsBus.dispatch(BenefitsTabEvent(analyticsEvent))
        }
    }
}
