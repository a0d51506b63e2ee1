/*
 * Exercises the amount check and the review's continue against a replacement gateway. Each test
 * seeds a cardholder, signs in and starts the app's graph through one of two helpers. One opens
 * the card selection and waits for its payment info; the other opens the amount destination with a
 * fixed $ 40.00 payment and returns the nav host, whose primary fragment carries the review's
 * tagged continue button. The outcomes are read from the screen's texts and semantics, the latest
 * dialog, the server's JSON state and the activity Robolectric records as started for result.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * Interac e-Transfer's amount and review (the way from the app's start to the bank's page and the success is
 * MakePaymentFragmentTest's): an amount over the limit does not continue; a refused transfer shows the service
 * unavailable dialog, and an ended session opens the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewPaymentFragmentTest {

    @Test
    public void anAmountOverTheLimitShowsItsErrorAndDisablesContinue() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            // The due amount 3000.01 is what this test expects to be rejected as over the limit.
            GatewayTestSupport.seedCardholder(server, "ivy.limit", "TR-7432")
                    .getAsJsonObject("statement").addProperty("statementDueAmt", "3000.01");
        }
        NavHostFragment navHost = startOnTheCardSelection("ivy.limit", "TR-7432");
        Fragment selection = navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // Clicks the node whose text is the update-action string; frames() then lets the error
        // text be drawn.
        AppTestSupport.click(selection.requireView(), selection.getString(R.string.payment_info_update_action));
        AppTestSupport.frames();
        assertTrue(AppTestSupport.texts(selection.requireView()).contains(selection.getString(R.string.dp_interac_send_details_amount_error)));
        // The Continue button is disabled.
        AppTestSupport.window(AppTestSupport.tagged("bellaRix:interacScreen:continueButton")
                .and(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())));
    }

    @Test
    public void aRefusedTransferShowsTheServiceUnavailableDialog() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Declared outside the lock so the later check reads the same JSON object.
        JsonObject account;
        synchronized (server.state) {
            account = GatewayTestSupport.seedCardholder(server, "ivy.refused", "TR-7435");
        }
        // The review is for TR-0404 rather than the seeded TR-7435, and the test expects the
        // gateway to refuse it.
        NavHostFragment navHost = review("ivy.refused", "TR-0404");
        // The host activity is the one whose started activities are checked at the end.
        AppTestSupport.Host host = (AppTestSupport.Host) navHost.requireActivity();
        Fragment review = navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:continueButton"));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must carry the technical-difficulty message.
        assertEquals(review.getString(R.string.dde_error_dialog_description_tech_difficulty),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Under the lock, the account must still have no etransfers entry, meaning no transfer was
        // recorded.
        synchronized (server.state) {
            assertFalse(account.has("etransfers"));
        }
        // No activity, such as the sign-in, may have been started for a result.
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ivy.ended", "TR-7436");
        NavHostFragment navHost = review("ivy.ended", "TR-7436");
        // The session is ended after the review is up, so only the continue request meets it.
        GatewayTestSupport.endSession();
        Fragment review = navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:continueButton"));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's follow-up work so the sign-in start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(navHost.requireActivity()).getNextStartedActivityForResult();
        // The next activity started for result must be AuthorizationActivity, with isBankLogin set
        // to true and request code 12.
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
        assertEquals(12, login.requestCode);
    }

    /** The signed-in cardholder's review of $40.00 paid on the reference, injected through the app's injector map. */
    private static NavHostFragment review(String name, String paid) throws Exception {
        // Signs in and builds the host with screens injected through the app's injector map.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        // Every review uses the same masked number ending in 7435, whatever the reference; only
        // the reference follows paid.
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7435", "OMX", paid, "true", "MASTERCARD", null);
        args.putParcelable("paymentAmountData", new InteracPaymentData(paid, "$ 40.00", "Mastercard", card));
        // The graph starts at the amount destination with the payment as its only argument; idling
        // lets the fragment attach before the nav host is returned.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.interacPaymentAmountFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    /** The signed-in cardholder's card selection in the app's graph, its screens injected through the app's injector map. */
    private static NavHostFragment startOnTheCardSelection(String name, String ref) throws Exception {
        // Signs in and builds the host the same way as the review helper.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        // The masked number is twelve stars plus the reference after its first three characters,
        // so TR-7432 gives ************7432.
        args.putParcelable("cardNumber", new BankCardInfo("ACTIVE", "PRIMARY", "************" + ref.substring(3), "OMX", ref, "true", "MASTERCARD", null));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.paymentCardSelectionFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        PaymentCardSelectionFragment selection = (PaymentCardSelectionFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits for the payment info so the caller's clicks act on a loaded screen.
        AppTestSupport.idleUntil(() -> selection.getViewModel().getPaymentInfo().getValue() != null);
        return navHost;
    }
}
