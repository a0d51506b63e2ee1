/*
 * Opens the alerts page for a cardholder seeded without any alert preferences of its own, so the
 * page loads whatever defaults the replacement server supplies. It waits first for the fragment
 * and its view, then for the list adapter and the hidden loader. It then checks that the row
 * count, the locally held preference list and the first preference's first detail all match those
 * defaults.
 */
package ca.renlerix.bank.notifyme.alerts;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The alerts page (id_2c1) on the replacement server's own seeded alert preferences: every seeded alert gets its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AlertsDefaultSeedTest {

    @Test
    public void theSeededAlertsLoadIntoRows() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            // Unlike the other alerts tests, no alertPreferences entry is added here. The server's
            // own seeded preferences are therefore what the page receives.
            GatewayTestSupport.seedCardholder(server, "sid.seed", "TR-8661");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("sid.seed", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8661");
        args.putString("notifyMeEnrolmentState", "ENABLED");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c1, args);
        // The first wait ensures the fragment exists with a view, because page.binding is read in
        // the next wait.
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BankNotifyMeAlertsFragment
                && ((BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).getView() != null);
        BankNotifyMeAlertsFragment page = (BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> page.binding.listLayoutSection.list.getAdapter() != null
                && page.binding.loader.getVisibility() == View.GONE);

        // Three default alerts give three rows, and the fragment's local copy holds the same three
        // preferences. The first one carries a detail whose selected value is "3".
        assertEquals(3, page.binding.listLayoutSection.list.getAdapter().getItemCount());
        assertEquals(3, page.getRetrieveAlertPreferenceLocal().getPreferences().size());
        assertEquals("3", page.getRetrieveAlertPreferenceLocal().getPreferences().get(0).getAlertDetails().get(0).getSelectedValue());
    }
}
