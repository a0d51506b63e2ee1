/*
 * On tap, logs the open-account-settings analytics event through the BenefitsFragment's view model
 * bus, then navigates to the account profile destination, in that order.
 */
package app.benefits

import android.view.View
import analytics.benefits.AccountAnalyticsEvent
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent
import ca.renlerix.retail.benefits.BenefitsFragment

class OpenAccountClickListener(val fragment: BenefitsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analyticsBus.dispatch(AccountSettingEvent(AccountAnalyticsEvent.TRIANGLE_OPEN_ACCOUNT_SETTINGS.analyticsName))
        fragment.navController.navigate(R.id.navigate_to_account_profile)
    }
}
