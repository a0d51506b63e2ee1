/*
 * Checks what happens when the signed-in member's profile has no e-mail address. The card screen's
 * statement share action then shows a dialog instead of leaving the screen. The dialog's link
 * starts a view intent for the address held in the open_link string. The member's profile is
 * edited on the test server before the host signs in.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The MasterCard screen's statements link for a member with no e-mail on file: a dialog instead, whose link opens the online banking page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StatementsNoEmailTest {

    @Test
    public void withoutAnEmailTheStatementsLinkSendsToOnlineBanking() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "nina.noemail", "TR-7411");
        // Edits the server's shared state while holding its lock, so the change does not
        // interleave with other code synchronized on the same object.
        synchronized (server.state) {
            server.state("bank").getAsJsonObject("users").getAsJsonObject("nina.noemail").getAsJsonObject("profile").remove("emailAddress");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("nina.noemail", c -> screen -> new MasterCardFragmentInjector(c).inject(screen));
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        MasterCardFragment card = (MasterCardFragment) EStatementEnrolTest.screen(navHost);

        // Calls the share handler directly with the screen's own reference and display values
        // instead of tapping the statements link.
        card.onShare(card.transientReference, "Triangle Mastercard", "1234");
        AppTestSupport.idleUntil(() -> card.activeDialog != null && card.activeDialog.getView() != null);
        // The destination is still the card screen, which shows the handler opened the dialog
        // without navigating away.
        assertEquals(R.id.bankDashboardHomeFragment_to_mastercardFragment, navHost.getNavController().getCurrentDestination().getId());

        card.activeDialog.requireView().findViewById(2131363070).performClick();
        // Robolectric records the activities started from the host; the next one must be the view
        // intent fired by the dialog's link.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().equals(host.getString(R.string.open_link)));
    }
}
