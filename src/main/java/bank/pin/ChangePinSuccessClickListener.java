/*
 * Click listener that, on every click, posts NavigationHelper.from(screen) to DashboardMessages
 * under the bankingHomeFragment id, using the success screen passed in at construction.
 */
package bank.pin;

import android.view.View;
import ca.renlerix.bank.R;

import app.navigation.args.NavigationHelper;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.employment_info.pin_change.ChangePinSuccessScreen;

public final class ChangePinSuccessClickListener implements View.OnClickListener {
    public final ChangePinSuccessScreen screen;

    public ChangePinSuccessClickListener(ChangePinSuccessScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The value is computed here at click time, not stored in advance.
        DashboardMessages.postMessage(R.id.bankingHomeFragment, NavigationHelper.from(screen));
    }
}
