/*
 * Checks that a deep-link argument asking for the posted-transaction section makes the card screen
 * scroll down once its data has loaded. The screen's scrollTargetPending flag is true as soon as
 * the screen is shown with that argument and false after the scroll. The test checks both ends of
 * that change along with a positive scroll offset.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The MasterCard screen opened by a posted-transaction link ("section=posted-transaction") scrolls down to the first posted transaction. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PostedTransactionLinkTest {

    @Test
    public void thePostedTransactionLinkScrollsToTheTransactions() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "pia.posted", "TR-7364");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.posted", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        MasterCardFragment fragment = new MasterCardFragment();
        Bundle args = new Bundle();
        // The screen reads the deep link from the deepLinkUri argument, and its section query
        // parameter names the posted transactions.
        args.putString("deepLinkUri", "exampleapp://mastercard?section=posted-transaction");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // Checked straight after show, before any data arrives, so the flag has to come from the
        // arguments alone.
        assertTrue(fragment.scrollTargetPending);
        AppTestSupport.idleUntil(() -> MasterCardFragmentTest.shown(fragment.requireView()).contains("HARDWARE STORE 112"));

        // The screen looks for the first transaction row a moment (1.1 s) after the card's details have come in.
        AppTestSupport.framesUntil(() -> fragment.binding.scrollView.getScrollY() > 0);
        // After the scroll has happened, the pending target must have been cleared.
        assertFalse(fragment.scrollTargetPending);
        assertTrue(fragment.binding.scrollView.getScrollY() > 0);
    }
}
