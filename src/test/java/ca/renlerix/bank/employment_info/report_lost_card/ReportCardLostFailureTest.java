/*
 * Checks that a lost-card report the gateway refuses leaves the card untouched and shows the
 * failure dialog. It seeds an account with an old card-request date, signs in, opens the
 * lost/stolen destination and waits for the footer to show the card number. It then moves the
 * account to another owner under the server's lock, so the report is refused. After choosing the
 * reason and status and submitting, it polls for the dialog, checks that no reason was stored and
 * the destination did not change, and closes the dialog with its close icon.
 */
package ca.renlerix.bank.employment_info.report_lost_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ReportCardLostStolenFragmentFactory;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** A lost-card report the gateway refuses (the card is no longer the member's) shows the failure dialog; its close icon closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReportCardLostFailureTest {

    @Test
    public void aRefusedReportShowsTheFailureDialog() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        CardholderTestSupport.seed(server, "ivo.lost", "TR-7311");
        // An old request date keeps the screen from treating the card as recently reported, so the
        // submit actually reaches the gateway.
        CardholderTestSupport.account(server, "TR-7311").getAsJsonObject("cardholder").addProperty("lastCardRequestDate", "2025-05-01");
        GatewayTestSupport.signIn("ivo.lost", "Cedar#2024");

        // Every fragment the host creates goes through the lost/stolen factory here, with no type
        // check.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance -> new ReportCardLostStolenFragmentFactory(c).create(instance).inject(instance));
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7311");
        args.putString("cardNumber", "7311");
        args.putBoolean("isPrimaryCardHolder", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_455, args);
        shadowOf(Looper.getMainLooper()).idle();
        ReportCardLostStolenFragment screen = (ReportCardLostStolenFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The footer naming the card means the cardholder look-up has finished, so the owner
        // changes only after the look-up has read the account.
        AppTestSupport.idleUntil(() -> screen.binding.footer.label.getText().toString().contains("7311"));

        JsonObject account = CardholderTestSupport.account(server, "TR-7311");
        // The server thread reads this same JSON, so the change is made under its lock.
        synchronized (server.state) {
            account.addProperty("owner", "someone.else");
        }
        screen.binding.emptyState.optionGroupOne.check(R.id.radioLost);
        screen.binding.emptyState.optionGroupTwo.check(R.id.radioDot5);
        screen.binding.actionButton.performClick();
        // Any RuntimeException thrown while the dialog is not yet built counts as not yet showing.
        AppTestSupport.idleUntil(() -> {
            try {
                return screen.reportCardStolenFailureDialog.isShowing();
            } catch (RuntimeException notYet) {
                return false;
            }
        });

        assertTrue(screen.reportCardStolenFailureDialog.isShowing());
        // account is the server's live JSON object, so the missing lostStolenReason means the
        // report was not recorded.
        assertFalse(account.has("lostStolenReason"));
        assertEquals(R.id.id_455, navHost.getNavController().getCurrentDestination().getId());
        // Clicking the close icon dismisses the dialog with no looper idling needed.
        screen.reportCardStolenFailureDialog.imgReportCardFailurePageClose.performClick();
        assertFalse(screen.reportCardStolenFailureDialog.isShowing());
    }
}
