/*
 * Click handler that opens account settings from the card fragment. It first dispatches an
 * analytics event through the view model's navigator, then navigates along the
 * card-to-access-settings action.
 */
package app.card.observers;

import android.view.View;

import analytics.benefits.AccountAnalyticsEvent;
import app.card.toggle.BankCardViewModel;
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class AccountSettingsClickListener implements View.OnClickListener {

    public final MasterCardFragment fragment;

    public AccountSettingsClickListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MasterCardFragment fragment = this.fragment;
        // The event goes out before navigation, so it is dispatched even if navigate then throws.
        fragment.viewModel.navigator.dispatch(new AccountSettingEvent(AccountAnalyticsEvent.TRIANGLE_OPEN_ACCOUNT_SETTINGS.getAnalyticsName()));
        fragment.getNavController().navigate(R.id.action_cardLaunched_to_cardAccessSettings);
    }
}
