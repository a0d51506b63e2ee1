/*
 * Shows the rewards terms screen, built by RewardsTermsFragmentInjectorFactory2, with a card link
 * and a linkCard screen name, and presses the close button. The test waits for navigation to reach
 * the link-success destination. It then checks that the destination's arguments carry the same
 * card number and screen name the test passed in.
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RewardsTermsFragmentInjectorFactory2;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rewards terms, injected by their own injector: accepting them links the entered card and opens link success. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsTermsTest {

    @Test
    public void acceptingTheTermsLinksTheCardAndOpensLinkSuccess() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new RewardsTermsFragmentInjectorFactory2(component).create(instance).inject(instance));
        Bundle args = new Bundle();
        // This card number is the one the success arguments are checked against, so changing it
        // here means changing it there too.
        args.putParcelable("linkCardData", new LinkCardDto("6362730000000082", "G1R4P5", 1980));
        args.putString("screenname", "linkCard");
        RewardsTermsAndConditionsFragment fragment = new RewardsTermsAndConditionsFragment();
        fragment.setArguments(args);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        AppTestSupport.show(host, nav, fragment);

        fragment.binding.closeButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_b3a);

        assertEquals(R.id.action_id_b3a, nav.getCurrentDestination().getId());
        // The arguments come from the current back stack entry, which holds the arguments the
        // success destination was opened with.
        Bundle success = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("6362730000000082", success.getString("cardNumber"));
        assertEquals("linkCard", success.getString("screenname"));
    }
}
