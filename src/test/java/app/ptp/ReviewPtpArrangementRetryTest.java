/*
 * Checks how the review screen handles a back-end outage. A shared setup seeds a cardholder, signs
 * in, shows the review fragment and stacks home and then the review on the app graph, returning
 * the seeded account object. The test writes a promise error onto that account in the gateway's
 * live state, submits three times and presses OK on each new dialog. An after-method removes the
 * error so later tests see a clean account.
 */
package app.ptp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ReviewPtpArrangementInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * The arrangement review when the back end is down (50100): the user stays on the review until the third OK, which
 * goes home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewPtpArrangementRetryTest {

    private AppTestSupport.Host host;
    private ReviewPtpArrangementFragment fragment;
    private NavController nav;
    /**
     * Kept as a field so the after-method can undo the injected error even when the test fails
     * midway; it is null when setup never returned.
     */
    private JsonObject account;

    @SuppressWarnings("unchecked")
    private JsonObject review(String user, String ref) throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account;
        // The gateway state is a shared JSON tree that the server also reads, so writes to it are
        // made under its lock.
        synchronized (server.state) {
            account = GatewayTestSupport.seedCardholder(server, user, ref);
        }
        GatewayTestSupport.signIn(user, "Birch#2024");
        host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new ReviewPtpArrangementInjector(c));
        fragment = new ReviewPtpArrangementFragment();
        Bundle args = new Bundle();
        args.putParcelable("paymentAmountData", new PtpInteracPaymentData(ref, "$ 75,00", "75.00", "Chequing 0042", null, "2026-12-20"));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.ptpInteracPaymentFragment);
        return account;
    }

    private AlertDialog submitAndAwaitDialog() throws Exception {
        // This is the dialog showing before this submit, or null on the first attempt; the wait
        // below needs a different instance so an old dialog is not taken for the new one.
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.click(fragment.requireView(), "Submit");
        // Both conditions are needed, a new instance that is also showing, so the dialog returned
        // is the one this submit raised.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void restoreAccount() throws Exception {
        // Null when review failed before returning, in which case there is nothing to restore.
        if (account != null) {
            synchronized (ReplacementServer.shared().state) {
                account.remove("promiseError");
            }
        }
    }

    @Test
    public void backendDownGoesHomeOnlyAtTheThirdOk() throws Exception {
        account = review("rita.retry", "TR-9312");
        synchronized (ReplacementServer.shared().state) {
            // The error is added only after sign-in and setup, so only the promise submit meets
            // it.
            account.addProperty("promiseError", "50100");
        }
        // The first two OKs must leave the user on the review, which the check at the top of each
        // pass confirms; the third OK ends the loop and the destination is then checked as home.
        for (int attempt = 1; attempt <= 3; attempt++) {
            assertEquals(R.id.ptpInteracPaymentFragment, nav.getCurrentDestination().getId());
            submitAndAwaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The error value still holds the outage code after the last attempt.
        assertEquals(Integer.valueOf(50100), fragment.getViewModel().getErrorMessageResId().getValue());
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }
}
