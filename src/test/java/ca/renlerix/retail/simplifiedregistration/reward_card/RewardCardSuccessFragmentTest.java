/*
 * Shows the reward-card success fragment inside the main navigation graph, with the card main
 * screen below it on the back stack. The terms-to-success action supplies the card number, the
 * first name and the origin. The fragment formats the name into its message and prints the number
 * unchanged. Its done button must leave the card main screen as the current destination.
 */
package ca.renlerix.retail.simplifiedregistration.reward_card;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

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

    @Test
    public void acceptedTermsShowTheNewCardAndDoneReturnsToTheCardScreen() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new RewardCardSuccessSubcomponentFactory(component).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Navigating to the card main screen first gives Done the destination that the final check
        // expects to land on.
        nav.navigate(R.id.rewardCardMainFragment);
        nav.navigate(new ActionTermsToRewardCardSuccess("6362739950000017", "Ada", "JoinTriangleProgram"));
        RewardCardSuccessFragment fragment = new RewardCardSuccessFragment();
        // The fragment receives the arguments that the action placed on the current back stack
        // entry, as navigation would pass them.
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        View root = fragment.requireView();
        // The expected text is built from the same string resource, with the name as its format
        // argument, so the check holds for any translation of the message.
        assertEquals(host.getString(R.string.add_reward_card_success_message, "Ada"),
                ((android.widget.TextView) root.findViewById(R.id.reward_card_success_message)).getText().toString());
        assertEquals("6362739950000017", ((android.widget.TextView) root.findViewById(R.id.reward_card_success_number)).getText().toString());
        root.findViewById(R.id.reward_card_success_done).performClick();
        // After the click, the current destination must be the card main screen, not the success
        // screen.
        assertEquals(R.id.rewardCardMainFragment, nav.getCurrentDestination().getId());
    }
}
