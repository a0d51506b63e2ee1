/*
 * Enters the merge-card screen through the app's navigation graph, types a card number and sets
 * the loyalty tier to NONE. It then checks that navigation reaches the pending-card destination
 * carrying the merge request. That request is read back as a DalviZoResponseDto from the current
 * back-stack entry's arguments, under the "MergeDto" key.
 */
package ca.renlerix.retail.dalvizo.dalvizo.dalvizo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import account.AccountCategory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The merge-card screen in the app's graph: a pending card asks for extra validation, so the pending-card screen opens with the card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MergePendingRouteTest {

    @Test
    public void aPendingCardOpensThePendingCardScreen() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_cardmerge, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        DalviZoFragment merge = (DalviZoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        merge.binding.prefixInput.setText("730000000058");
        // The profile's answer: no merge under way yet.
        merge.getViewModel().loyaltyTier.setValue(AccountCategory.NONE);
        // Polling on the destination itself, rather than a single idle, keeps the check
        // independent of how many looper passes the routing takes.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.id_b3e);

        assertEquals(R.id.id_b3e, nav.getCurrentDestination().getId());
        // The request travels as a Serializable argument, so it is cast back from the bundle.
        DalviZoResponseDto sent = (DalviZoResponseDto) nav.getCurrentBackStackEntry().getArguments().getSerializable("MergeDto");
        // The sent data is the typed digits with "6362" in front: "730000000058" becomes
        // "6362730000000058".
        assertEquals("6362730000000058", sent.getData());
    }
}
