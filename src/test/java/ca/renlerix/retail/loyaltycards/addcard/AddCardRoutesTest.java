package ca.renlerix.retail.loyaltycards.addcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a card by number (the card options' account_link): a pending card goes on to the link-card form; "get a card" opens the form for a new card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddCardRoutesTest {
    private NavController nav;
    private NavHostFragment navHost;

    private AddCardFragment addCard() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph_gp, R.id.account_link, null);
        nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        return (AddCardFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aPendingCardGoesOnToLinkTheCard() throws Exception {
        AddCardFragment fragment = addCard();

        fragment.binding.prefixInputField.setText("730000000025");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.id_b38);

        assertEquals(R.id.id_b38, nav.getCurrentDestination().getId());
        assertEquals("6362730000000025", nav.getCurrentBackStackEntry().getArguments().getString("cardNumber"));
        assertEquals("linkCard", ((LinkCardFormFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).getScreenName());
    }

    @Test
    public void getACardOpensTheNewCardForm() throws Exception {
        AddCardFragment fragment = addCard();

        fragment.binding.rejectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id_b39, nav.getCurrentDestination().getId());
        assertEquals("getCard", nav.getCurrentBackStackEntry().getArguments().getString("screenname"));
    }
}
