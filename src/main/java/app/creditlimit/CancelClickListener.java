/*
 * Handles the cancel button on the first credit-limit-increase step by recording that step through
 * the fragment's view model and then posting a navigation message with the fragment's nav
 * controller.
 */
package app.creditlimit;

import android.view.View;

import analytics.events.RequestCliPageEvent;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment;

public final class CancelClickListener implements View.OnClickListener{
    /**
     * Fragment that supplies the view model and nav controller on each click.
     */
    public final CreditLimitIncreaseFragment fragment;

    public CancelClickListener(CreditLimitIncreaseFragment creditLimitIncreaseFragment) {
        this.fragment = creditLimitIncreaseFragment;
    }

    @Override
    public final void onClick(View view) {
        CreditLimitIncreaseFragment creditLimitIncreaseFragment = this.fragment;

        creditLimitIncreaseFragment.getViewModel().trackStep(RequestCliPageEvent.REQUEST_CLI_STEP1_CANCEL);
        // navigation action id
        DashboardMessages.postMessage(2131362839, creditLimitIncreaseFragment.getNavController());
    }
}
