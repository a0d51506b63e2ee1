/*
 * Drives the pending-card screen end to end under Robolectric. The host is started with a fragment
 * injector built from PendingCardSubcomponentFactory, and the fragment gets a card number argument
 * and is shown under the app's nav graph. The test then types into both fields and presses the
 * action button. It checks the postal code's formatting, that submit is enabled, and that
 * navigation reaches the destination carrying the card link data.
 */
package ca.renlerix.retail.loyaltycards.pending_card;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PendingCardSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pending-card screen, injected by its own injector: the card's postal code validates it and opens the rewards terms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PendingCardFragmentTest {

    @Test
    public void theCardsPostalCodeValidatesItAndOpensTheRewardsTerms() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new PendingCardSubcomponentFactory(component).create(instance).inject(instance));
        Bundle args = new Bundle();
        args.putString("cardNumber", "6362730000000025");
        PendingCardFragment fragment = new PendingCardFragment();
        fragment.setArguments(args);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        AppTestSupport.show(host, nav, fragment);

        fragment.binding.inputField.setText("6362");
        // A lowercase code without a space is expected back uppercased with a space after the
        // third character: "h2x1y4" reads "H2X 1Y4".
        fragment.binding.secondInputField.setText("h2x1y4");
        assertEquals("H2X 1Y4", fragment.binding.secondInputField.getText().toString());
        assertEquals(Boolean.TRUE, fragment.getViewModel().submitEnabled.getValue());
        fragment.binding.actionButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_b3c);

        assertEquals(R.id.action_id_b3c, nav.getCurrentDestination().getId());
        // The test never sets this profile id, so it reaches the arguments from the app's handling
        // of the card number.
        LinkCardDto link = nav.getCurrentBackStackEntry().getArguments().getParcelable("linkCardData");
        assertEquals("LMS-1002", link.getLmsProfileId());
    }
}
