/*
 * Click handler for the payment success dialog's dismiss action. Depending on the fragment's
 * fromScreen value, it either pops the SelnoMexFragment's back stack or posts a dashboard message
 * through its NavController. In both cases it then dismisses the dialog.
 */
package selnomex.dialog;

import android.view.View;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.retail.bank.selnomex.PaymentSuccessDialog;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

public final class PaymentSuccessDismissListener implements View.OnClickListener {
    public final PaymentSuccessDialog dialog;

    public PaymentSuccessDismissListener(PaymentSuccessDialog paymentSuccessDialog) {
        this.dialog = paymentSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        PaymentSuccessDialog paymentSuccessDialog = this.dialog;
        FragmentHolder listener = paymentSuccessDialog.listener;
        // With no listener attached there is no navigation, and only the dismiss below runs.
        if (listener != null) {
            SelnoMexFragment selnoMexFragment = listener.fragment;
            // The match ignores case, so "ISBRILANIXFRAGMENT" also takes the pop branch.
            if (selnoMexFragment.fromScreen.equalsIgnoreCase("isBrilaNixFragment")) {
                NavController navController = selnoMexFragment.getNavController();
                // Host controllers go through the instrumented back-stack call
                if (!(navController instanceof NavHostController)) {
                    navController.popBackStack();
                } else {
                    NavigationController.popBackStack((NavHostController) navController);
                }
            } else {
                // Any other origin posts a fixed message id to the dashboard through the
                // fragment's NavController.
                DashboardMessages.postMessage(2131363614, selnoMexFragment.getNavController());
            }
        }
        // Runs on every click, whichever branch was taken.
        paymentSuccessDialog.dismiss();
    }
}
