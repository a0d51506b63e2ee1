package ca.renlerix.retail.simplifiedregistration.join_or_link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.navigation.NavController;

import ca.renlerix.app.CtcWelreVexSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ca.renlerix.retail.simplifiedregistration.verify_email.VerificationEmailToWelreVexAction;

/**
 * Join or link, after the online account is created: joining goes on to the profile, linking to the card number,
 * "create online account" to the create-ID screen, and sign in to the authorization screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CtcWelreVexFragmentTest {

    @Test
    public void eachChoiceGoesToItsStep() throws Exception {
        // The online account was just created (AuthSessionCallbacks.onRegistrationComplete stores this method).
        AppTestSupport.returningUser("SIMPLIFIED_REGISTRATION");
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new CtcWelreVexSubcomponentFactory(component).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new VerificationEmailToWelreVexAction("CreateOnlineAccount"));
        assertEquals(R.id.action_id_6d, nav.getCurrentDestination().getId());
        CtcWelreVexFragment fragment = new CtcWelreVexFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        View root = AppTestSupport.show(host, nav, fragment).requireView();

        root.findViewById(R.id.join_or_link_join).performClick();
        assertEquals(R.id.action_registerCreateProfile, nav.getCurrentDestination().getId());
        assertEquals("CreateOnlineAccount", nav.getCurrentBackStackEntry().getArguments().getString("origin"));

        root.findViewById(R.id.join_or_link_link).performClick();
        assertEquals(R.id.action_registerLinkRewardCard, nav.getCurrentDestination().getId());
        assertEquals("LinkRewardsCardForCreateOnlineAccount", nav.getCurrentBackStackEntry().getArguments().getString("origin"));

        root.findViewById(R.id.join_or_link_create_account).performClick();
        assertEquals(R.id.action_createOnlineAccount, nav.getCurrentDestination().getId());

        // The confirm dialog is off by default: sign in opens the authorization screen at once.
        root.findViewById(R.id.join_or_link_sign_in).performClick();
        assertNotNull(shadowOf(host).getNextStartedActivity());
    }
}
