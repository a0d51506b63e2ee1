/*
 * Starts a host with the app component's injector map and opens the simplified registration graph.
 * It navigates through the link card, confirm identity and terms steps using generated action
 * classes, and shows each fragment by hand with the arguments on the current back stack entry. Two
 * back presses then go through the host's OnBackPressedDispatcher. The nav controller's current
 * destination must step back to action_zalmeRix and then to action_registerLinkRewardCard.
 */
package ca.renlerix.retail.simplifiedregistration.confirm_identity;

import static org.junit.Assert.assertEquals;

import androidx.navigation.NavController;

import app.linkcard.listeners.ActionZalmeRixArgs;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.loyaltycards.networking.models.AddressDto;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import registration.joinlink.ActionRegisterLinkRewardCard;
import zalmerix.LinkCardToTermsArgs;

/** Back from the terms returns to confirm identity, and back from confirm identity to the card number step. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RegistrationStepsBackTest {

    @Test
    public void backReturnsToTheStepBefore() throws Exception {
        DeviceKeyStore.install();
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        // The first navigate pushes the card number step, the destination the second back press
        // must return to.
        nav.navigate(new ActionRegisterLinkRewardCard("LinkRewardsCard"));
        // Confirm identity receives the same flow string plus a card number and an email.
        nav.navigate(new ActionZalmeRixArgs("LinkRewardsCard", "6362739960000031", "back@example.com"));
        ZalmeRixFragment confirm = new ZalmeRixFragment();
        // Because the fragment is shown by hand, it takes the arguments that the navigate call
        // placed on the current back stack entry.
        confirm.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, confirm);
        AddressDto address = new AddressDto();
        address.setProvince("CA-ON");
        // Terms receives a LinkCardDto with birth year 1980 and an address in province CA-ON.
        nav.navigate(new LinkCardToTermsArgs("LinkRewardsCard",
                new LinkCardDto("6362739960000031", "Ada", "Byron", "en", 1980, address), "back@example.com"));
        TermsAndConditionFragment terms = new TermsAndConditionFragment();
        terms.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, terms);

        // With terms showing, the back press goes through the dispatcher, and the controller must
        // pop to confirm identity.
        host.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.action_zalmeRix, nav.getCurrentDestination().getId());

        // Terms was added by hand, so it is removed here before the second back press, leaving
        // confirm identity as the screen on the host.
        host.getSupportFragmentManager().beginTransaction().remove(terms).commitNow();
        host.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.action_registerLinkRewardCard, nav.getCurrentDestination().getId());
    }
}
