/*
 * Kotlin no-argument callback bound to a ReviewPtpPaymentFragment. On invoke it looks up the
 * fragment's NavController and, if one exists, moves up one level through the instrumented
 * navigateUp call; it returns Unit either way.
 */
package app.ptp.payment;

import androidx.navigation.NavController;

import app.navigation.args.NavigationHelper;

import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateUpFallbackAction implements Function0 {
    public final ReviewPtpPaymentFragment fragment;

    public NavigateUpFallbackAction(ReviewPtpPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        NavController navController = NavigationHelper.findNavController(fragment);
        // With no controller there is nothing to navigate, so the action returns without error.
        if (navController == null) {
            return Unit.INSTANCE;
        } else {
            NavigationController.navigateUp(navController);
        }
        return Unit.INSTANCE;
    }
}
