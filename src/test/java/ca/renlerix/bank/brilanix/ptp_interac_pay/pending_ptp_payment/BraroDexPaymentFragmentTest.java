/*
 * Drives the pending Interac payment screen against the local gateway in three cases. In the
 * success case a completed transfer is seeded on the account; the screen must navigate to the
 * success destination with its reference and card, and that screen's home button must return to
 * the dashboard. A payment id matching no seeded transfer must raise the service-unavailable
 * dialog, and an ended session must raise the reminder dialog whose OK opens the bank sign-in. The
 * host picks an injector per screen when both the pending and success screens are shown.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.BraroDexPaymentFragmentInjector;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPaymentSuccessSubcomponentFactory;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pending Interac payment: once the gateway reports the transfer completed, the screen moves on to the success screen,
 * whose home button returns to the bank dashboard; a transfer the gateway doesn't know gets the service-unavailable dialog;
 * after the bank session has ended, the reminder whose OK opens the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BraroDexPaymentFragmentTest {

    @Test
    public void completedTransferOpensTheSuccessScreenWhoseHomeReturnsToTheDashboard() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "pia.pending", "TR-7413");
        JsonObject transfer = new JsonObject();
        transfer.addProperty("paymentId", "ET2001");
        transfer.addProperty("transactionAmount", "40.00");
        // The COMPLETED status is what lets the pending screen move on to the success screen.
        transfer.addProperty("status", "COMPLETED");
        JsonArray transfers = new JsonArray();
        transfers.add(transfer);
        // The transfers array is attached to the account the gateway serves, under "etransfers".
        account.add("etransfers", transfers);
        // The success fragment is injected through its subcomponent factory and every other screen
        // through the pending screen's injector, because the same host shows both.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.pending", c -> screen ->
                (screen instanceof PtpPaymentSuccessFragment ? new PtpPaymentSuccessSubcomponentFactory(c).create(screen)
                        : new BraroDexPaymentFragmentInjector(c)).inject(screen));
        AppTestSupport.resumeComposeUiDispatcher();

        BraroDexPaymentFragment fragment = new BraroDexPaymentFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7413");
        args.putString("paymentId", "ET2001");
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7413", "OMX", "TR-7413", "true", "MASTERCARD", null);
        // The card goes in under the "cardNumber" key; the success arguments are checked for it
        // under the same key.
        args.putParcelable("cardNumber", card);
        fragment.setArguments(args);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Home is put under the pending screen, so the success screen's home button has it to
        // return to.
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.braroDexPaymentFragment, args);
        AppTestSupport.show(host, nav, fragment);

        // The move to the success destination is asynchronous, so the test waits for it; that
        // destination carries the action's id.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_pendingFragment_authorizationMainFragment);
        assertEquals(R.id.action_pendingFragment_authorizationMainFragment, nav.getCurrentDestination().getId());
        Bundle success = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7413", success.getString("transientReferenceId"));
        // The reference and card must be passed on to the success screen unchanged.
        assertEquals(card, success.getParcelable("cardNumber"));

        PtpPaymentSuccessFragment screen = new PtpPaymentSuccessFragment();
        // Shows the success screen with the exact arguments it received through navigation.
        screen.setArguments(success);
        AppTestSupport.show(host, nav, screen);
        // The success content is looked up by its title tag in a window, not in the fragment's own
        // view.
        View shown = AppTestSupport.window(AppTestSupport.tagged("bellaRix:paymentComplete:title"));
        assertTrue(AppTestSupport.texts(shown), AppTestSupport.texts(shown).contains("[Payment complete]"));
        AppTestSupport.click(shown, AppTestSupport.tagged("bellaRix:paymentComplete:homeButton"));
        // Home returns to eliteHomeFragment after queued work, so the test waits for it.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.eliteHomeFragment);
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }

    /** A transfer the gateway doesn't know (40008): the service-unavailable dialog, whose OK keeps the pending screen. */
    @Test
    public void anUnknownTransferShowsServiceUnavailable() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "pia.unknown", "TR-7414");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.unknown", c -> new BraroDexPaymentFragmentInjector(c));
        AppTestSupport.resumeComposeUiDispatcher();
        BraroDexPaymentFragment fragment = new BraroDexPaymentFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7414");
        // ET9999 matches no transfer this test seeds on the account.
        args.putString("paymentId", "ET9999");
        args.putParcelable("cardNumber", new BankCardInfo("ACTIVE", "PRIMARY", "************7414", "OMX", "TR-7414", "true", "MASTERCARD", null));
        fragment.setArguments(args);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Only the pending screen is on the graph here, so dismissing the dialog has nowhere else
        // to go.
        nav.navigate(R.id.braroDexPaymentFragment, args);
        AppTestSupport.show(host, nav, fragment);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.etransfer_service_unavailable_content),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // OK closes the dialog but keeps the pending screen current.
        assertEquals(R.id.braroDexPaymentFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "pia.ended", "TR-7415");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.ended", c -> new BraroDexPaymentFragmentInjector(c));
        AppTestSupport.resumeComposeUiDispatcher();
        // The session ends after the host is built but before the screen loads, so its status
        // request fails.
        GatewayTestSupport.endSession();
        BraroDexPaymentFragment fragment = new BraroDexPaymentFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7415");
        args.putString("paymentId", "ET2001");
        args.putParcelable("cardNumber", new BankCardInfo("ACTIVE", "PRIMARY", "************7415", "OMX", "TR-7415", "true", "MASTERCARD", null));
        fragment.setArguments(args);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        nav.navigate(R.id.braroDexPaymentFragment, args);
        AppTestSupport.show(host, nav, fragment);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The ended session raises the Interac reminder message, not the service-unavailable one.
        assertEquals(fragment.getString(R.string.interact_reminder_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in is started for a result from the host activity.
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
    }
}
