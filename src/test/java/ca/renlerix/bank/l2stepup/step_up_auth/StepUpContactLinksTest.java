/*
 * Runs the contact hub's phone link through the step-up for a cardholder below level 2, and checks
 * that the phone screen opens. Unlike StepUpAuthFragmentTest, the host injects through the map
 * from createInjectorMap, so every fragment uses the injectors that map provides. After the code
 * read from the server outbox is entered, the test checks that edit_phone_fragment is current with
 * the reference as its argument, and that going back returns to the hub.
 */
package ca.renlerix.bank.l2stepup.step_up_auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.bank.navigation.ContactInformationDirections;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The contact hub's phone link, for a cardholder below level 2: after the step-up's code passes, the phone screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StepUpContactLinksTest {

    @Test
    public void thePhoneLinkStepsUpThenOpensThePhoneScreen() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "pia.phone", "TR-8321");
        // createInjectorMap's result is cast to AndroidInjector<Object>, so one injector handles
        // every fragment the host creates.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.phone", c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        NavController nav = navHost.getNavController();
        nav.navigate(new ContactInformationDirections("TR-8321", "DISABLED", false));
        shadowOf(Looper.getMainLooper()).idle();
        ContactInformationFragment hub = (ContactInformationFragment) current(navHost);
        // The link only shows once the hub has loaded, so the test waits for it before clicking.
        AppTestSupport.idleUntil(() -> hub.binding.footerSection.actionLink.isShown());

        hub.binding.footerSection.actionLink.performClick();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof StepUpAuthFragment && current(navHost).getView() != null);
        StepUpAuthFragment stepUp = (StepUpAuthFragment) current(navHost);
        // The outbox is part of the shared server state, so the code is read under its lock.
        synchronized (server.state) {
            stepUp.binding.input.setText(server.state("bank").getAsJsonObject("outbox").get("pia.phone").getAsString());
        }
        stepUp.binding.button.performClick();
        // Checking the code is asynchronous, so the test polls until the phone screen is current.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof PersonalInformationFragment);

        assertEquals(R.id.edit_phone_fragment, nav.getCurrentDestination().getId());
        // The reference given to the hub reaches the phone screen's arguments.
        assertEquals("TR-8321", current(navHost).requireArguments().getString("transientReferenceId"));
        // Going back returns to the hub, so the step-up screen did not stay on the back stack.
        nav.popBackStack();
        assertEquals(R.id.contactInformationFragment, nav.getCurrentDestination().getId());
    }

    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
