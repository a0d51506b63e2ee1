/*
 * On click, records the enrol-now analytics event first and then posts a message with a fixed
 * resource ID and the fragment's navController through DashboardMessages.
 */
package app.bank.signin;

import android.view.View;

import analytics.events.BankSignInEventName;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class EnrolNowClickListener implements View.OnClickListener {
    public final BankSignInFragment fragment;

    public EnrolNowClickListener(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().trackEvent(BankSignInEventName.BANK_LOGIN_ENROL_NOW);
        DashboardMessages.postMessage(2131364680, this.fragment.navController);
    }
}
