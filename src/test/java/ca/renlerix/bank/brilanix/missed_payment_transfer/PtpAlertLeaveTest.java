/*
 * Checks what the back press does on the missed-payment alert. It seeds a cardholder on the local
 * gateway, shows the alert in a bank host with card and account arguments, and builds the app's
 * navigation graph so the alert sits above the home destination. Back is pressed twice. The first
 * dialog is answered with its positive button, after which the destination must not change. The
 * second is answered with its negative button, whose label must be the leave string, after which
 * the graph must be back on home. The main looper is idled after each press and click so that
 * queued dialog and navigation work runs before anything is read.
 */
package ca.renlerix.bank.brilanix.missed_payment_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPaymentAlertFragmentInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Back on the missed-payment alert asks first: "nevermind" keeps the alert, leaving returns to the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpAlertLeaveTest {

    @Test
    public void backAsksThenLeavingReturnsToTheDashboard() throws Exception {
        // The user name and reference seeded here are used again for the host sign-in and in the
        // fragment's arguments below.
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ada.leave", "TR-7422");
        // The host builds each injected screen with a PtpPaymentAlertFragmentInjector made from
        // the value the host passes in.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ada.leave", c -> new PtpPaymentAlertFragmentInjector(c));
        // Runs before the fragment is shown, as in every test in these files, so the alert's
        // Compose content can run in the test.
        AppTestSupport.resumeComposeUiDispatcher();
        PtpPaymentAlertFragment fragment = new PtpPaymentAlertFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7422");
        // The card carries the same reference as the seeded cardholder and the
        // transientReferenceId argument.
        args.putParcelable("bankCard", new BankCardInfo("ACTIVE", "PRIMARY", "************7422", "OMX", "TR-7422", "true", "MASTERCARD", null));
        // The account argument gives state PD1 and the 45.50 past due that the alert shows as
        // $45.50; the other tests in this package wait for that text.
        args.putParcelable("bankAccount", new BankPaymentInfo(null, "TR-7422", "OMX", "PD1", null, null, null, null, null, null, "640.00", null,
                null, "2026-12-20", "25.00", "300.00", null, null, "45.50", null, null, null, Collections.emptyList(), false, null));
        // The entry value travels with the flow; the pay-now tests show that a different entry
        // changes where leaving returns to.
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // The graph is attached after the fragment is shown, so the navigation below runs against
        // a live host.
        NavController nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        // Home is navigated first so it lies under the alert on the back stack; leaving must
        // return there.
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.action_bankDashboard_to_ptpMissedPaymentAlertFragment);
        // Keeps the id the action reached, so the first check can compare against it without
        // naming the destination.
        int alert = nav.getCurrentDestination().getId();

        // True means the fragment handled the back press itself by asking, rather than letting the
        // stack pop.
        assertTrue(fragment.onBackPressed());
        // The dialog only exists once the looper runs, so ShadowDialog.getLatestDialog would
        // otherwise see no dialog or an older one.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button is the "nevermind" choice, so the alert must still be the current
        // destination.
        assertEquals(alert, nav.getCurrentDestination().getId());

        // The return value is not checked again; this press only has to raise a fresh dialog.
        fragment.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one from the second press, not the one dismissed above.
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the label before clicking, so that choosing the negative button is also known to
        // be the leave choice.
        assertEquals(fragment.getString(R.string.leave_right), leave.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving pops the alert, leaving the home destination that was navigated to under it.
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }
}
