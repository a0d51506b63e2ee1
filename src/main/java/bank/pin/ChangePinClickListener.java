package bank.pin;

import android.view.View;
import ca.renlerix.bank.R;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment;

public final class ChangePinClickListener implements View.OnClickListener {
    public final ChangePinFragment fragment;

    public ChangePinClickListener(ChangePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Posts the result of fragment.getNavController() to DashboardMessages under the banking home fragment
        // id.
        DashboardMessages.postMessage(R.id.bankingHomeFragment, fragment.getNavController());
    }
}
