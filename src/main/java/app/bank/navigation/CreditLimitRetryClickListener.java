/*
 * On click, hands a fixed id and the failure fragment's NavController to
 * DashboardMessages.postMessage; the clicked view is ignored.
 */
package app.bank.navigation;

import android.view.View;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.bank.card.transactions.manage_card.CreditLimitFailureFragment;

public final class CreditLimitRetryClickListener implements View.OnClickListener {

    public final CreditLimitFailureFragment fragment;

    public CreditLimitRetryClickListener(CreditLimitFailureFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        // getNavController is read at click time, not when the listener is built.
        DashboardMessages.postMessage(2131362692, fragment.getNavController());
    }
}
