/*
 * Drives the edit e-mail screen in the app's nav graph against the replacement gateway, for a
 * seeded cardholder who is signed in but never stepped up. The test takes a copy of the stored
 * address and then submits a new one. It waits for the view model's result to become false. It
 * then checks the failure dialog's text, that the dialog's button starts the sign-in activity
 * flagged as a bank login, and that the server still holds the address it started with.
 */
package ca.renlerix.bank.contact_info.edit_email_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog11.SimpleDialogHelper;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EditEmailSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Edit e-mail without the level-2 step-up: the gateway refuses the update, the failure dialog shows, and its action
 * sends the user to the bank sign-in; the stored address is unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EditEmailUpdateFailedTest {

    @Test
    public void refusedUpdateShowsTheFailureDialogWhoseActionOpensBankSignIn() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        String before;
        // Seeding and reading happen under server.state's monitor, so the copy of the address is
        // taken before the app sends any request.
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "lena.refused", "TR-8411");
            before = server.state("bank").getAsJsonObject("users").getAsJsonObject("lena.refused")
                    .getAsJsonObject("profile").get("emailAddress").getAsString();
        }
        // The injector lambda injects only an EditEmailAddressFragment, through its own
        // subcomponent; other screens the host creates get nothing from it.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lena.refused", c -> screen -> {
            if (screen instanceof EditEmailAddressFragment) {
                new EditEmailSubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        Bundle args = new Bundle();
        // The edit screen reads the card's reference from this argument; it matches the account
        // seeded above.
        args.putString("transientReferenceId", "TR-8411");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.edit_email_fragment, args);
        // Draining the main looper lets the start destination be created and its view bound before
        // the binding is touched.
        shadowOf(Looper.getMainLooper()).idle();
        EditEmailAddressFragment screen = (EditEmailAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.binding.emailInput.setText("lena.other@example.com");
        screen.binding.nameInput.setText("lena.other@example.com");
        screen.binding.submitButton.performClick();
        // The wait ends only on an explicit FALSE; a null value (no answer yet) keeps it idling,
        // so the dialog check below comes after the response.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(screen.getViewModel().getEmailUpdateResult().getValue()));
        // Another idle runs anything the result posted to the main looper before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SimpleDialogHelper.dialog.isShowing());
        assertEquals(screen.getString(R.string.ce_email_update_failed), SimpleDialogHelper.binding.label.getText().toString());

        SimpleDialogHelper.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The host activity's shadow records started activities; getNextStartedActivity returns
        // the intent that the dialog's button started.
        Intent signIn = shadowOf(host).getNextStartedActivity();
        assertEquals("ca.renlerix.retail.authorization.AuthorizationActivity", signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("isBankLogin", false));
        // Comparing with the earlier copy shows the refused update left the stored address as it
        // was.
        synchronized (server.state) {
            assertEquals(before, server.state("bank").getAsJsonObject("users").getAsJsonObject("lena.refused")
                    .getAsJsonObject("profile").get("emailAddress").getAsString());
        }
    }
}
