/*
 * Hosts the registration graph with an injector that chooses a subcomponent by fragment type: the
 * ID-created fragment gets its own factory, and every other fragment gets the join-or-link one.
 * The idCreated helper starts the graph, navigates with the verified-e-mail action carrying an
 * origin, and idles so the screen exists. It stores the host in a field that the tests use to read
 * the result intent and the next started activity.
 */
package ca.renlerix.retail.simplifiedregistration.triangle_id_created;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.CtcWelreVexSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleIdCreatedFactory;
import ca.renlerix.retail.simplifiedregistration.verify_email.VerificationEmailToTriangleIdCreatedAction;
import ca.renlerix.testing.AppTestSupport;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The end of the online-account registration: the verified e-mail's action opens the ID-created screen of the
 * registration graph; "start shopping" hands the dashboard back, the primary button goes on to join or link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TriangleIdCreatedTest {

    /**
     * The host is set by idCreated and must be created before either test reads a result or a
     * started activity from it.
     */
    private AppTestSupport.Host host;

    private NavHostFragment idCreated() throws Exception {
        // The type switch is needed because the primary button leads to another fragment, which
        // must be injected by a different factory than the ID-created screen.
        host = AppTestSupport.startHost(
                component -> instance -> (instance instanceof TriangleIdCreatedFragment ? new TriangleIdCreatedFactory(component).create(instance)
                        : new CtcWelreVexSubcomponentFactory(component).create(instance)).inject(instance));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_simplified_registration, R.id.action_nav_auth_to_nav_name_dob, null);
        NavController nav = navHost.getNavController();
        nav.navigate(new VerificationEmailToTriangleIdCreatedAction("CreateOnlineAccount"));
        // Idling runs the navigation transaction, so the ID-created fragment is the primary
        // navigation fragment when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    @Test
    public void verifiedEmailOpensIdCreatedWhichGoesShoppingOrOnToJoin() throws Exception {
        NavHostFragment navHost = idCreated();
        NavController nav = navHost.getNavController();
        TriangleIdCreatedFragment screen =
                (TriangleIdCreatedFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        screen.requireView().findViewById(R.id.secondary_button).performClick();
        assertEquals("DASHBOARD", shadowOf(host).getResultIntent().getType());
        // Setting the dashboard result does not finish the host.
        assertFalse(host.isFinishing());

        screen.requireView().findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.action_id_6d, nav.getCurrentDestination().getId());
        // The origin given to the ID-created action is passed on to the join-or-link destination.
        assertEquals("CreateOnlineAccount", nav.getCurrentBackStackEntry().getArguments().getString("origin"));
    }

    @Test
    public void backFromIdCreatedOpensTheSignIn() throws Exception {
        // The online account was just created (AuthSessionCallbacks.onRegistrationComplete stores this method).
        AppTestSupport.returningUser("SIMPLIFIED_REGISTRATION");
        idCreated();
        // With the stored sign-in method set to simplified registration, back on the ID-created
        // screen starts the authorization activity for a result.
        host.getOnBackPressedDispatcher().onBackPressed();
        ShadowActivity.IntentForResult signIn = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The request code is checked as exactly 11.
        assertEquals(11, signIn.requestCode);
    }
}
