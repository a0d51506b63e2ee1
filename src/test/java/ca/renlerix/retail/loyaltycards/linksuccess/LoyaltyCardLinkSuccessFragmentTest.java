/*
 * Injects LoyaltyCardLinkSuccessFragment through its own subcomponent factory and hosts it in a
 * container that has a hand-built NavController. The controller's graph has two plain-screen
 * destinations, and the link-success destination carries the action to loyaltyCardsMainFragment.
 * Given card number and screen name arguments, the screen shows the number grouped in fours.
 * Clicking the action button fetches the profile and follows the action, after which the account
 * repository holds the member's profile with the card linked to it.
 */
package ca.renlerix.retail.loyaltycards.linksuccess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigation;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.LoyaltyCardLinkSuccessSubcomponentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ca.renlerix.testing.AppTestSupport;

/** The link-success screen, injected by its own injector: continue fetches the profile and moves on to the cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LoyaltyCardLinkSuccessFragmentTest {

    @Test
    public void continueFetchesTheProfileAndOpensTheCards() throws Exception {
        // Each fragment the host creates is injected by a new link-success subcomponent, not by
        // the app's injector map.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new LoyaltyCardLinkSuccessSubcomponentFactory(component).create(instance).inject(instance));
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        NavController nav = new NavController(host);
        AppTestSupport.PlainScreens screens = new AppTestSupport.PlainScreens("screen");
        // Plain screens registered under "screen" let the destinations exist without fragment
        // classes behind them.
        nav.getNavigatorProvider().addNavigator("screen", screens);
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        NavDestination linkSuccess = screens.createDestination();
        linkSuccess.setId(View.generateViewId());
        // The fragment navigates by this action id, so the action must be on the start destination
        // for it to resolve.
        linkSuccess.putAction(R.id.action_loyaltyCardLinkSuccessFragment_to_loyaltyCardsMainFragment2,
                new NavAction(R.id.loyaltyCardsMainFragment));
        NavDestination cards = screens.createDestination();
        cards.setId(R.id.loyaltyCardsMainFragment);
        graph.addDestination(linkSuccess);
        graph.addDestination(cards);
        graph.setStartDestination(linkSuccess.getId());
        nav.setGraph(graph, null);
        // Attaching the controller to the container lets lookups from the fragment's view, which
        // sits inside the container, find this controller.
        Navigation.setViewNavController(container, nav);
        Bundle args = new Bundle();
        args.putString("cardNumber", "6362730000000041");
        args.putString("screenname", "linkCard");
        LoyaltyCardLinkSuccessFragment fragment = new LoyaltyCardLinkSuccessFragment();
        fragment.setArguments(args);
        // commitNow creates the fragment's view synchronously, so its binding can be read right
        // after idling.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // 6362730000000041 is shown as 6362 - 7300 - 0000 - 0041.
        assertEquals("6362 - 7300 - 0000 - 0041", fragment.binding.secondaryText.getText().toString());

        fragment.binding.actionButton.performClick();
        // The profile is fetched before navigating, so the test waits for the destination to
        // change.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loyaltyCardsMainFragment);

        // A further idle lets any posted updates settle before the repository's live data is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loyaltyCardsMainFragment, nav.getCurrentDestination().getId());
        // The profile fetched is the member's, with the card linked to it.
        account.dto.ProfileDto profile = fragment.getViewModel().accountRepository.getAccountLiveData().getValue();
        assertEquals("alex.tremblay@example.com", profile.getEmail());
        assertEquals("6362730000000041", profile.getLoyalty().getCardNumber());
    }
}
