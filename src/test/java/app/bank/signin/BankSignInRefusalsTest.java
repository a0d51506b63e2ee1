/*
 * Each test seeds its own cardholder on the shared gateway, opens the bank sign-in screen and
 * submits. A refusal comes from wrong passwords, from a signInError code stored on the user, or
 * from a blocked profile state. The assertions wait on the main looper for the view model's error
 * state or for the dialog the screen shows. Three of the tests then press the dialog's button to
 * check that it closes.
 */
package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * Bank sign-ins the gateway refuses, on the bank sign-in that the landing's "Sign in to Mastercard" starts: three
 * wrong passwords mark the field and the fourth shows the dialog whose link opens the reset-password help page; a blocked profile is not signed in and gets the blocked-profile dialog; an expired
 * temporary password (880) gets the error dialog, 887 the multiple-bill dialog and 894 its own dialog, each closed by its
 * button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankSignInRefusalsTest {

    @After
    public void closeScreens() {
        EnrolNowTest.close();
    }

    @Test
    public void theFourthWrongPasswordOffersThePasswordReset() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "wade.wrong", "TR-7521");
        AuthorizationActivity host = EnrolNowTest.bankSignIn();
        BankSignInFragment screen = (BankSignInFragment) EnrolNowTest.shown(host);
        screen.binding.inputText.setText("wade.wrong");

        for (int attempt = 1; attempt <= 3; attempt++) {
            // This is a final copy of the loop counter, because the lambda below needs an
            // effectively final value.
            int expected = attempt;
            screen.binding.passwordField.editText.setText("Wrong#" + attempt);
            screen.binding.submitButton.performClick();
            // The refusal reaches the view model on the gateway client's thread, which then posts the code to the main thread
            AppTestSupport.idleUntil(() -> screen.getViewModel().failedAttempts == expected && screen.getViewModel().errorCode.getValue() != null);
            assertEquals(Integer.valueOf(881), screen.getViewModel().errorCode.getValue());
            assertNull(screen.dialog);
        }
        screen.binding.passwordField.editText.setText("Wrong#4");
        screen.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> screen.dialog != null && screen.dialog.getView() != null);
        // The count is back to 0 once the dialog opens, not 4.
        assertEquals(0, screen.getViewModel().failedAttempts);

        // The link is found by a raw resource id, and its click is expected to start a view intent
        // for the help page.
        screen.dialog.requireView().findViewById(2131363070).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        String page = open.getDataString();
        // Passing the page as the message shows the actual address when the check fails. Only its
        // start and its language-specific end are pinned.
        assertTrue(page, page.startsWith(host.getString(R.string.support_dark_url)) && page.endsWith("reset-password/en"));
    }

    @Test
    public void anExpiredTemporaryPasswordShowsTheErrorDialog() throws Exception {
        BankSignInFragment screen = refusedSignIn("tess.temp", "TR-7532", "880");
        // The wait covers both the dialog field and its view, because its button is looked up in
        // that view.
        AppTestSupport.idleUntil(() -> screen.dialog != null && screen.dialog.getView() != null);

        assertEquals(screen.getString(R.string.something_went_wrong_exclamation), screen.dialog.getArguments().getString("dialogHeading"));
        screen.dialog.requireView().findViewById(R.id.button_4fc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.dialog.isAdded());
        // assertNotEquals lets the value be null as well as false.
        assertNotEquals(Boolean.TRUE, screen.getViewModel().isSignedIn.getValue());
    }

    @Test
    public void code887ShowsTheMultipleBillDialogWhoseButtonCloses() throws Exception {
        BankSignInFragment screen = refusedSignIn("milo.bills", "TR-7533", "887");
        // This dialog is a plain Dialog rather than the screen's dialog field, so it is found
        // through ShadowDialog.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(2132018551), ((TextView) dialog.findViewById(R.id.multiple_bill_dialog_body_title)).getText().toString());
        dialog.findViewById(R.id.multiple_bill_dialog_body_button).performClick();
        // No looper idle is needed, since the dialog is expected to stop showing as soon as the
        // click returns.
        assertFalse(dialog.isShowing());
    }

    /** 894 (the sign-in needs a higher level) gets its own dialog, whose button closes it; the user stays signed out. */
    @Test
    public void code894ShowsItsDialogWhoseButtonCloses() throws Exception {
        BankSignInFragment screen = refusedSignIn("lou.level", "TR-7534", "894");
        AppTestSupport.idleUntil(() -> screen.dialog != null && screen.dialog.getView() != null);

        // Unlike the 880 test, this one checks both the heading and the description, against raw
        // string resource ids.
        assertEquals(screen.getString(2132018579), screen.dialog.getArguments().getString("dialogHeading"));
        assertEquals(screen.getString(2132018996), screen.dialog.getArguments().getString("dialogDescription"));
        screen.dialog.requireView().findViewById(R.id.button_4fc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.dialog.isAdded());
        assertNotEquals(Boolean.TRUE, screen.getViewModel().isSignedIn.getValue());
    }

    /** The sign-in screen of a user whom the gateway refuses with the code, the user's password submitted. */
    private static BankSignInFragment refusedSignIn(String user, String ref, String code) throws Exception {
        // start returns the same shared server each time, so seeding adds to state that other
        // tests also use.
        ReplacementServer server = GatewayTestSupport.start();
        // Seeding and the signInError property are applied while holding the lock on the server's
        // state object, so code that synchronizes on it sees both changes together.
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, user, ref);
            server.state("bank").getAsJsonObject("users").getAsJsonObject(user).addProperty("signInError", code);
        }
        AuthorizationActivity host = EnrolNowTest.bankSignIn();
        BankSignInFragment screen = (BankSignInFragment) EnrolNowTest.shown(host);
        screen.binding.inputText.setText(user);
        // This is the seeded user's own password, so only the stored code can make the gateway
        // refuse.
        screen.binding.passwordField.editText.setText("Birch#2024");
        screen.binding.submitButton.performClick();
        // Returns right after the click; callers wait for the outcome themselves.
        return screen;
    }

    @Test
    public void aBlockedProfileIsNotSignedIn() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // The same lock keeps the copy and the profile change together.
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "bea.blocked", "TR-7531");
            JsonObject profile = server.state("bank").getAsJsonObject("users").getAsJsonObject("bea.blocked").getAsJsonObject("profile");
            profile.addProperty("profileState", "BLOCKED1");
        }
        AuthorizationActivity host = EnrolNowTest.bankSignIn();
        BankSignInFragment screen = (BankSignInFragment) EnrolNowTest.shown(host);
        screen.binding.inputText.setText("bea.blocked");
        screen.binding.passwordField.editText.setText("Birch#2024");
        screen.binding.submitButton.performClick();

        // A blocked profile uses the screen's dialogFragment field, not its dialog field.
        AppTestSupport.idleUntil(() -> screen.dialogFragment != null && screen.dialogFragment.getView() != null);
        assertEquals(Boolean.TRUE, screen.getViewModel().blockedStatus.getValue());
        assertNotEquals(Boolean.TRUE, screen.getViewModel().isSignedIn.getValue());
        // The host activity stays open, unlike after a sign-in that goes through.
        assertFalse(host.isFinishing());
        assertEquals(host.getString(2132018542), screen.dialogFragment.getArguments().getString("dialogDescription"));
    }
}
