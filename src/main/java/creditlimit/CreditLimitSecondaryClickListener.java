package creditlimit;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.employment_info.cli.credit_limit_success.CreditLimitSuccessFragment;

/**
 * Done of the granted increase: back to the home destination, as the error section's button does.
 */
public final class CreditLimitSecondaryClickListener implements View.OnClickListener {
    public final CreditLimitSuccessFragment fragment;

    public CreditLimitSecondaryClickListener(CreditLimitSuccessFragment creditLimitSuccessFragment) {
        this.fragment = creditLimitSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardMessages.postMessage(R.id.navigation_home, NavHostFragment.findNavController(this.fragment));
    }
}
