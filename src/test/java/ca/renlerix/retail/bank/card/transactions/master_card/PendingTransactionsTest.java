/*
 * Checks that the card screen lists the seeded cardholder's authorized transaction "GAS BAR 31"
 * when it is added directly to a signed-in host with an empty argument bundle, rather than through
 * the navigation graph.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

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

/** The MasterCard screen lists the card's authorized (not yet posted) transactions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PendingTransactionsTest {

    @Test
    public void authorizedTransactionsAreListed() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "paz.pending", "TR-7363");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("paz.pending", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        MasterCardFragment fragment = new MasterCardFragment();
        // An empty bundle gives the screen arguments without a deepLinkUri entry.
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);

        // Advances frames until the text appears, since the transactions arrive asynchronously
        // from the test gateway; the text is then read again for the assertion message.
        AppTestSupport.framesUntil(() -> MasterCardFragmentTest.shown(fragment.requireView()).contains("GAS BAR 31"));
        String shown = MasterCardFragmentTest.shown(fragment.requireView());
        assertTrue(shown, shown.contains("GAS BAR 31"));
    }
}
