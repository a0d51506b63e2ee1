/*
 * Drives the pay-now screen against the local gateway. The open helper seeds a cardholder whose
 * statement has a 40.00 minimum due and an 812.30 current balance, shows the screen, and waits
 * until the balance appears. The tests pick an amount option or type one, then press continue. A
 * valid amount must reach the review with the payment data filled in. An amount under $10.00 must
 * show the minimum message and leave navigation where it was. Leaving with entry "mastercard"
 * returns to the card screen, and an ended session leads through a dialog to the bank sign-in
 * activity.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPayNowFragmentInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * The pay-now screen: it loads the account's amounts; a chosen amount continues to the review, one under $10 does not;
 * leaving it, opened from the card's screen, returns there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpPayNowFragmentTest {

    @Test
    public void minimumDueOptionContinuesToTheReview() throws Exception {
        PtpPayNowFragment fragment = open("pia.paynow", "TR-7401", "dashboard");
        // The seeded 40.00 minimum due is shown as "$40.00".
        assertTrue(AppTestSupport.texts(fragment.requireView()).contains("$40.00"));

        // Selects the option labelled "Second", which this test expects to be the minimum due.
        AppTestSupport.click(fragment.requireView(), "Second");
        // Lets Compose run frames so the selection takes effect before continue is clicked.
        AppTestSupport.frames();
        AppTestSupport.click(fragment.requireView(), "Ptp interac");
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = NavHostFragment.findNavController(fragment);
        // The destination id reached by continue from pay-now is id_358.
        assertEquals(R.id.id_358, nav.getCurrentDestination().getId());
        Bundle review = nav.getCurrentBackStackEntry().getArguments();
        PtpInteracPaymentData data = review.getParcelable("paymentAmountData");
        assertEquals("TR-7401", data.getTransientReference());
        // The amount in the data is the formatted "$40.00" taken from the minimum due.
        assertEquals("$40.00", data.getAmount());
        assertEquals("dashboard", review.getString("ptpEntry"));
    }

    @Test
    public void typedAmountUnderTenDollarsDoesNotContinue() throws Exception {
        PtpPayNowFragment fragment = open("pia.under", "TR-7403", "dashboard");
        // setText must report that the text was entered; typing 500 must count as under $10.00, as
        // the message checked below requires.
        assertTrue(AppTestSupport.setText(fragment.requireView(), "500"));
        AppTestSupport.frames();
        String texts = AppTestSupport.texts(fragment.requireView());
        // Passes the full screen text as the failure message, so a missing message shows what was
        // rendered instead.
        assertTrue(texts, texts.contains("Enter an amount of at least $10.00"));
        AppTestSupport.click(fragment.requireView(), "Ptp interac");
        shadowOf(Looper.getMainLooper()).idle();
        // Continue must not navigate; landingFragment is where appGraph in show leaves the graph
        // when nothing else is navigated.
        assertEquals(R.id.landingFragment, NavHostFragment.findNavController(fragment).getCurrentDestination().getId());
    }

    @Test
    public void leavingFromTheCardScreenReturnsToIt() throws Exception {
        // Entry "mastercard" is what makes leaving return to the card screen rather than to the
        // dashboard.
        PtpPayNowFragment fragment = open("pia.leave", "TR-7404", "mastercard");
        NavController nav = NavHostFragment.findNavController(fragment);
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.bankDashboardHomeFragment_to_mastercardFragment);
        // Builds the stack home, card screen, pay-now, so that leaving has the card screen to
        // return to.
        nav.navigate(R.id.ptpInteracPayNowFragment);
        // Calls the dialog directly instead of pressing back; here the negative button is the
        // leave choice.
        fragment.showBackDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.bankDashboardHomeFragment_to_mastercardFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "pia.ended", "TR-7405");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.ended", c -> new PtpPayNowFragmentInjector(c));
        // Ending the session before the screen is shown makes its first load hit the ended
        // session.
        GatewayTestSupport.endSession();
        show(host, "TR-7405", "dashboard");
        // Waits for the sign-in dialog raised by that failed load.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in activity is started for a result from the host, so it is read from the
        // host's shadow.
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
        // The request code is pinned to 12.
        assertEquals(12, login.requestCode);
    }

    /** Signs in the test's own cardholder and shows the screen for its card, with a graph that has the review. */
    private static PtpPayNowFragment open(String user, String ref, String entry) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // The statement object belongs to the seeded account, so the amounts added to it are what
        // the screen loads.
        JsonObject statement = GatewayTestSupport.seedCardholder(server, user, ref).getAsJsonObject("statement");
        statement.addProperty("minPaymentDueAmt", "40.00");
        statement.addProperty("currentBalanceAmt", "812.30");
        PtpPayNowFragment fragment = show(GatewayTestSupport.bankHost(user, c -> new PtpPayNowFragmentInjector(c)), ref, entry);
        // Waits for the 812.30 balance to appear, so the callers start from a fully loaded screen.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("$812.30"));
        return fragment;
    }

    /** The screen for the card, with a graph that has the review. */
    private static PtpPayNowFragment show(AppTestSupport.Host host, String ref, String entry) throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        PtpPayNowFragment fragment = new PtpPayNowFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putParcelable("bankCard", new BankCardInfo("ACTIVE", "PRIMARY", "************7401", "OMX", ref, "true", "MASTERCARD", null));
        args.putString("ptpEntry", entry);
        fragment.setArguments(args);
        // Shown before the graph is attached, so the graph exists once the tests navigate.
        AppTestSupport.show(host, fragment);
        AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        return fragment;
    }
}
