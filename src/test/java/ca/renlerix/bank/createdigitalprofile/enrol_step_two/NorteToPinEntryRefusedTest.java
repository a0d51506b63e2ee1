/*
 * Each test reaches the PIN destination through pinStep and then drives the PIN fragment. pinStep
 * adds an account copy with a known PIN and a matching unenrolled card to the shared server state,
 * starts the sign-in graph, and passes the card step by hand entry. Three wrong PINs, each
 * answered by a dialog that is dismissed, end in the blocked dialog, whose button leads to the
 * login destination. Cancel shows a dialog whose link leads to the same place. Dialogs are read
 * through AlertDialogHelper's static binding and dialog, and the @After method removes the seeded
 * account and card.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_two;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog.AlertDialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The PIN step of the enrolment in the bank sign-in's graph: a wrong PIN warns of the last attempts, the third blocks the card and its
 * button leads back to the sign-in; Cancel asks first, and its cancel link leads back to the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToPinEntryRefusedTest {
    private JsonObject card;

    @After
    public void removeCard() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            // The key matches the reference pinStep gives both the copied account and the card.
            server.state("bank").getAsJsonObject("accounts").remove("TR-3241");
            server.state("bank").getAsJsonArray("unenrolledCards").remove(card);
        }
    }

    @Test
    public void threeWrongPinsBlockTheCardAndLeaveForTheSignIn() throws Exception {
        NavController nav = pinStep();
        NorteToPinEntryFragment pin = (NorteToPinEntryFragment) primary();

        // Any PIN other than the seeded "7395" counts as wrong; this is the first.
        submit(pin, "1111");
        String lastAttempt = pin.getString(R.string.id2_authenticate_last_attempt_dialog_title);
        // The title check makes the wait hold for this dialog, not for whatever
        // AlertDialogHelper.binding held before.
        AppTestSupport.idleUntil(() -> AlertDialogHelper.binding != null
                && lastAttempt.equals(AlertDialogHelper.binding.dialogTitle.getText().toString()) && AlertDialogHelper.dialog.isShowing());
        assertEquals(lastAttempt, AlertDialogHelper.binding.dialogTitle.getText().toString());
        // The dialog is dismissed before the next submit, so the following wait sees a newly shown
        // dialog.
        AlertDialogHelper.binding.doneButton.performClick();
        submit(pin, "2222");
        AppTestSupport.idleUntil(() -> AlertDialogHelper.dialog.isShowing());
        AlertDialogHelper.binding.doneButton.performClick();
        // The third wrong PIN brings the blocked dialog instead of another warning.
        submit(pin, "3333");
        AppTestSupport.idleUntil(() -> AlertDialogHelper.dialog.isShowing());

        assertEquals(pin.getString(R.string.id2_authenticate_blocked_dialog_title), AlertDialogHelper.binding.dialogTitle.getText().toString());
        AlertDialogHelper.binding.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // action_cdp_login_page is the sign-in destination both tests end on.
        assertEquals(R.id.action_cdp_login_page, nav.getCurrentDestination().getId());
    }

    @Test
    public void cancelAsksThenLeavesForTheSignIn() throws Exception {
        NavController nav = pinStep();
        NorteToPinEntryFragment pin = (NorteToPinEntryFragment) primary();

        pin.binding.passwordInclude.cancelButton.performClick();
        // The dialog is read straight after the click, with no idling.
        assertEquals(pin.getString(R.string.id2_authenticate_failed_dialog_title), AlertDialogHelper.binding.dialogTitle.getText().toString());
        AlertDialogHelper.binding.link.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.action_cdp_login_page, nav.getCurrentDestination().getId());
    }

    /**
     * Set by pinStep and read by primary, so pinStep must run first.
     */
    private NavHostFragment navHost;

    private androidx.fragment.app.Fragment primary() {
        // The fragment currently shown by the graph host; it changes with each navigation, so it
        // is looked up again on every call.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The enrolment from its first screen (the bank sign-in's graph): the card's number and CVC lead to the PIN step. */
    private NavController pinStep() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject bank = server.state("bank");
            // A deep copy of account TR-3001, stored under the new reference with PIN "7395", so
            // the tests know the right PIN.
            JsonObject account = bank.getAsJsonObject("accounts").getAsJsonObject("TR-3001").deepCopy();
            account.addProperty("pin", "7395");
            bank.getAsJsonObject("accounts").add("TR-3241", account);
            // The copied card's transientReference points at the new account, so card and account
            // belong together.
            card = bank.getAsJsonArray("unenrolledCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", "TR-3241");
            card.addProperty("pan", "5454545454543241");
            card.addProperty("cvc", "457");
            bank.getAsJsonArray("unenrolledCards").add(card);
        }
        // createInjectorMap supplies injection for the screens without a per-screen factory list.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        // Starts the sign-in graph at its enrolment screen.
        navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.id_b48, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        primary().requireView().findViewById(R.id.enter_manually_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddCardInfoFragment step = (NorteToAddCardInfoFragment) primary();
        // Input waits until getCardholderName is non-null.
        AppTestSupport.idleUntil(() -> step.getCardholderName() != null);
        step.binding.cardNumberLayout.editText.setText("5454545454543241");
        step.binding.cardNumberInput.setText("457");
        step.binding.nextButton.performClick();
        // Returns only once the PIN destination is current.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_3ec);
        return nav;
    }

    /**
     * Types the digits into the PIN field and taps submit.
     */
    private static void submit(NorteToPinEntryFragment pin, String digits) {
        pin.binding.pinInput.editText.setText(digits);
        pin.binding.passwordInclude.submitButton.performClick();
    }
}
