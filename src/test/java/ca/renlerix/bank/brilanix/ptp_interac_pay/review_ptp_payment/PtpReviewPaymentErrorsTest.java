/*
 * Tests the pay-now review's continue when the e-Transfer cannot go through. The review helper
 * seeds a cardholder, starts the graph at pay-now, and navigates to the review with $40.00 payment
 * data whose reference can differ from the seeded one. The continueToDialog helper clicks continue
 * on the review fragment and returns the dialog once it is showing. The refused case must return
 * to pay-now when OK is pressed. The ended-session case must start the bank sign-in activity.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pay-now review's continue when the e-Transfer fails: a refused request shows the service-unavailable dialog,
 * whose OK returns to pay-now; a session ended before continue shows the sign-in dialog, whose OK opens the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpReviewPaymentErrorsTest {

    @Test
    public void aRefusedTransferShowsServiceUnavailableAndOkReturnsToPayNow() throws Exception {
        // The paid reference differs from the seeded one; this is the only setup difference from
        // the session test, which passes matching references.
        NavHostFragment navHost = review("pia.refused", "TR-7441", "TR-0404");
        AlertDialog dialog = continueToDialog(navHost);
        assertEquals(navHost.getString(R.string.etransfer_service_unavailable_content),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK pops the review, leaving pay-now, the graph's start, as current.
        assertEquals(R.id.ptpInteracPayNowFragment, navHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        NavHostFragment navHost = review("pia.ended", "TR-7442", "TR-7442");
        // The session is ended after the review loads, so only the continue request hits it.
        GatewayTestSupport.endSession();
        continueToDialog(navHost).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-in is started from the nav host's activity, so that activity's shadow records
        // it.
        ShadowActivity.IntentForResult login = shadowOf(navHost.requireActivity()).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
        assertEquals(12, login.requestCode);
    }

    /** The signed-in cardholder's pay-now, then the review of $40.00 paid on the reference (the app's injector map). */
    @SuppressWarnings("unchecked")
    private static NavHostFragment review(String user, String ref, String paid) throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), user, ref);
        // The injector map covers every screen reached from the graph, not just one fragment type.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7441", "OMX", ref, "true", "MASTERCARD", null);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putParcelable("bankCard", card);
        args.putString("ptpEntry", "dashboard");
        // Starts the graph at pay-now with the card arguments, so the review has pay-now under it.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.ptpInteracPayNowFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        // The arguments keep the pay-now keys and add the payment data that the review reads.
        args.putParcelable("paymentAmountData", new PtpInteracPaymentData(paid, "$40.00", "40.00", "Mastercard", card, "2026-12-20"));
        // id_358 is the review destination, the same one pay-now's continue reaches.
        navHost.getNavController().navigate(R.id.id_358, args);
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    private static AlertDialog continueToDialog(NavHostFragment navHost) throws Exception {
        // After navigation the review is the primary navigation fragment of the nav host.
        Fragment review = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:continueButton"));
        // Waits until an AlertDialog is showing, since the request's failure is reported
        // asynchronously.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
