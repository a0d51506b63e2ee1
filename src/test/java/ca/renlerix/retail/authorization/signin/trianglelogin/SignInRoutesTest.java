/*
 * Both tests open R.xml.nav_graph at signInFragment in a host that injects through the component's
 * injector map, click a view on the shown SignInFragment, and idle until the primary navigation
 * fragment becomes the expected type. Each test then checks the nav controller's current
 * destination id and the fragment shown, and the card test also checks the argument passed along.
 */
package ca.renlerix.retail.authorization.signin.trianglelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-in screen's links in the app's graph: "forgot password" opens the password reset, and the card button of a
 * known member opens the member's card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SignInRoutesTest {

    @Test
    public void forgotPasswordOpensThePasswordReset() throws Exception {
        NavHostFragment navHost = signIn();
        ((SignInFragment) current(navHost)).loginFormBinding.labelText.performClick();
        // Navigation is not finished when the click returns, so the test idles until the reset
        // screen is the primary fragment.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ResetPasswordFragment);

        assertEquals(R.id.action_sign_in_to_forgot_password, navHost.getNavController().getCurrentDestination().getId());
        assertTrue(current(navHost) instanceof ResetPasswordFragment);
    }

    @Test
    public void theCardButtonOfAKnownMemberOpensTheCard() throws Exception {
        NavHostFragment navHost = signIn();
        SignInFragment screen = (SignInFragment) current(navHost);
        // Enters a sixteen-digit card number through the fragment's own change handler instead of
        // the text field.
        screen.onEmailChanged("6362730000000074");
        screen.ctcTloginCustomButton.performClick();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ScanCardFragment);

        // id_7e2 is taken as it stands, as the destination id that the card route reaches.
        assertEquals(R.id.id_7e2, navHost.getNavController().getCurrentDestination().getId());
        // The card number reaches the card screen unchanged, as its "cardNumber" argument.
        assertEquals("6362730000000074", current(navHost).requireArguments().getString("cardNumber"));
    }

    @SuppressWarnings("unchecked")
    private static NavHostFragment signIn() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.signInFragment, null);
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    /**
     * The child manager's primary navigation fragment is the screen currently shown, and it can be
     * null before the graph settles.
     */
    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
