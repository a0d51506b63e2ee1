/*
 * Click handler that posts a home-destination message through the navigation controller of a
 * credit limit success fragment.
 */
package creditlimit;

import android.view.View;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.employment_info.cli.credit_limit_success.CreditLimitSuccessFragment;

public final class CreditLimitClickListener implements View.OnClickListener {
    public final CreditLimitSuccessFragment fragment;

    public CreditLimitClickListener(CreditLimitSuccessFragment creditLimitSuccessFragment) {
        this.fragment = creditLimitSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        // The controller is looked up at click time, so the fragment must then sit inside a
        // navigation host or the lookup throws.
        DashboardMessages.postMessage(R.id.navigation_home, androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment));
    }
}
