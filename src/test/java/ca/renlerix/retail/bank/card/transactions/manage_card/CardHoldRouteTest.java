/*
 * Reaches a card's manage screen through ManageCardCreditLimitTest.manage for a seeded account
 * without an offer, then opens the "Card hold" row. Each flip of the hold screen's switch shows a
 * confirmation dialog that the test finds by its tag. Clicking the dialog's positive button sends
 * the change, and the test waits until the fake gateway's statement.transientref_cardTempHold
 * matches, then until the switch does. Every read of the gateway's state happens inside
 * synchronized (server.state).
 */
package ca.renlerix.retail.bank.card.transactions.manage_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import app.navigation.logging.LoggingNavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.account.card_hold.BrilaTorFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;

import dialogs.DisableCardDialog;
import dialogs.EnableCardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The manage screen's "Card hold" row opens the card hold screen; switching the card on and off places and releases the hold on the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CardHoldRouteTest {

    @Test
    public void cardHoldRowHoldsAndReleasesTheCard() throws Exception {
        LoggingNavHostFragment navHost = ManageCardCreditLimitTest.manage("hold.owner", "TR-6321", false);
        ManageCardCreditLimitTest.row(navHost, "Card hold").performClick();
        // The test waits for both the hold screen and its switch, because the fragment can become
        // primary before its view holds the switch.
        AppTestSupport.framesUntil(() -> ManageCardCreditLimitTest.screen(navHost) instanceof BrilaTorFragment
                && toggle(ManageCardCreditLimitTest.screen(navHost).getView()) != null);
        BrilaTorFragment screen = (BrilaTorFragment) ManageCardCreditLimitTest.screen(navHost);
        Switch toggle = toggle(screen.getView());
        // The seeded card has no hold, so the switch starts unchecked.
        assertEquals(false, toggle.isChecked());

        toggle.performClick();
        // The dialog is looked up by tag in the screen's parent fragment manager, and the wait
        // covers the time before the manager adds it.
        AppTestSupport.framesUntil(() -> screen.getParentFragmentManager().findFragmentByTag("DisableCardDialog") != null);
        DisableCardDialog dialog = (DisableCardDialog) screen.getParentFragmentManager().findFragmentByTag("DisableCardDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Here only the returned server's state is read, to see what the gateway recorded.
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.await(() -> {
            synchronized (server.state) {
                // The field can be absent before the first hold, so null counts as not held.
                JsonElement hold = CardholderTestSupport.account(server, "TR-6321").getAsJsonObject("statement").get("transientref_cardTempHold");
                return hold != null && hold.getAsBoolean();
            }
        });
        synchronized (server.state) {
            assertEquals(true, CardholderTestSupport.account(server, "TR-6321").getAsJsonObject("statement")
                    .get("transientref_cardTempHold").getAsBoolean());
        }
        // The continue step reloads the card, and its switch now shows the hold
        AppTestSupport.framesUntil(() -> toggle(screen.getView()).isChecked());
        // Checked only after the wait, because the switch follows the reloaded card rather than
        // the click.
        assertTrue(toggle(screen.getView()).isChecked());

        // Switching it off again asks to release the hold, and the release reaches the gateway
        toggle(screen.getView()).performClick();
        AppTestSupport.framesUntil(() -> screen.getParentFragmentManager().findFragmentByTag("EnableCardDialog") != null);
        EnableCardDialog release = (EnableCardDialog) screen.getParentFragmentManager().findFragmentByTag("EnableCardDialog");
        ((AlertDialog) release.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GatewayTestSupport.await(() -> {
            synchronized (server.state) {
                // The first hold created the field, so getAsBoolean is called here without a null
                // check.
                return !CardholderTestSupport.account(server, "TR-6321").getAsJsonObject("statement").get("transientref_cardTempHold").getAsBoolean();
            }
        });
        AppTestSupport.framesUntil(() -> !toggle(screen.getView()).isChecked());
        assertEquals(false, toggle(screen.getView()).isChecked());
    }

    /**
     * Depth-first search that returns the first Switch in child order, checking the view itself
     * first. It returns null when there is none, and also for a null view, because instanceof is
     * false on null.
     */
    static Switch toggle(View view) {
        if (view instanceof Switch) return (Switch) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Switch found = toggle(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
