/*
 * Error dialog callback that works through the queue of pending payments in paymentInfoList when
 * its button is pressed. It dismisses fetchTrigger and drops the head entry. If more entries
 * remain, it pops back to and including brilaNixFragment, then opens the next step; otherwise it
 * pops one entry off the back stack. Dismissing only closes the dialog.
 */
package brilanix.listeners;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import ca.renlerix.bank.brilanix.R;
import app.dialog3.ErrorDialogCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

@Instrumented
public final class NavigationDialogCallback extends ErrorDialogCallback {
    public final BrilaNixFragment fragment;

    public NavigationDialogCallback(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick() {
        BrilaNixFragment fragment = this.fragment;
        fragment.fetchTrigger.dismiss();
        // Example: with 2 entries, one is removed and 1 remains, so the next step opens; with 1
        // entry, 0 remain, so the plain pop runs. With an empty list nothing is removed before the
        // pop.
        if (fragment.paymentInfoList.size() > 0) {
            fragment.paymentInfoList.remove(0);
            if (fragment.paymentInfoList.size() > 0) {
                // With inclusive set to true, the brilaNixFragment destination itself is also
                // removed before openNextPaymentStep runs.
                fragment.getNavController().popBackStack(R.id.brilaNixFragment, true);
                fragment.openNextPaymentStep();
            } else {
                NavController navController = fragment.getNavController();
                // NavHostController controllers go through New Relic's NavigationController.popBackStack; any
                // other controller gets k().
                if (!(navController instanceof NavHostController)) {
                    navController.popBackStack();
                } else {
                    NavigationController.popBackStack((NavHostController) navController);
                }
            }
        } else {
            // Same pop as the last-entry case, used when the list was already empty.
            NavController navController = fragment.getNavController();
            if (!(navController instanceof NavHostController)) {
                navController.popBackStack();
            } else {
                NavigationController.popBackStack((NavHostController) navController);
            }
        }
    }

    @Override
    public final void onDismiss() {
        fragment.fetchTrigger.dismiss();
    }
}
