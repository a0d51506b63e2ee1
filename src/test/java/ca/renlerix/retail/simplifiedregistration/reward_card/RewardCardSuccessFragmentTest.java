package ca.renlerix.retail.simplifiedregistration.reward_card;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RewardCardSuccessSubcomponentFactory;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import registration.terms.ActionTermsToRewardCardSuccess;

/** The end of the simplified registration: accepted terms open the new reward card, and Done returns to the card screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardCardSuccessFragmentTest {

    /** The app's graph with its fragments as plain destinations. */
    static final class Screens extends Navigator<NavDestination> {
        @NonNull @Override public NavDestination createDestination() { return new NavDestination("fragment"); }
        @Override public NavDestination navigate(@NonNull NavDestination d, Bundle a, androidx.navigation.NavOptions o, Navigator.Extras e) { return d; }
        @Override public boolean popBackStack() { return true; }
    }

    @Test
    public void acceptedTermsShowTheNewCardAndDoneReturnsToTheCardScreen() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new RewardCardSuccessSubcomponentFactory(component).create(instance).inject(instance));
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        NavController nav = new NavController(host);
        nav.getNavigatorProvider().addNavigator("fragment", new Screens());
        nav.setGraph(R.xml.nav_graph);
        Navigation.setViewNavController(container, nav);
        nav.navigate(R.id.rewardCardMainFragment);
        nav.navigate(new ActionTermsToRewardCardSuccess("6362739950000017", "Ada", "JoinTriangleProgram"));
        RewardCardSuccessFragment fragment = new RewardCardSuccessFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        View root = fragment.requireView();
        assertEquals(host.getString(R.string.add_reward_card_success_message, "Ada"),
                ((android.widget.TextView) root.findViewById(R.id.reward_card_success_message)).getText().toString());
        assertEquals("6362739950000017", ((android.widget.TextView) root.findViewById(R.id.reward_card_success_number)).getText().toString());
        root.findViewById(R.id.reward_card_success_done).performClick();
        assertEquals(R.id.rewardCardMainFragment, nav.getCurrentDestination().getId());
    }
}
