/*
 * Opens the confirm e-mail screen at id_3da in mcpartner_login with a profile bundle and a login
 * bundle, then clicks changeEmail. The controller must reach ctbNorteToChangeEmailFragmentAction,
 * showing NorteToAddEmailFragment. The arguments there must hold a profile bundle equal to the one
 * passed in. The login bundle there must keep the user name and have its screen type set to the
 * change e-mail flag string.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirm e-mail step (the bank sign-in's graph): its change link opens the e-mail step with the login kept and the change flag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToChangeEmailLinkTest {

    @Test
    public void theChangeLinkOpensTheEmailStepWithTheLoginKept() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        Bundle args = new Bundle();
        // The profile is kept in a local so the bundle that arrives at the next step can be
        // compared with it; assertEquals compares with equals, not by identity.
        NorteToBundleData profile = new NorteToBundleData("S-2", "J-2", null, null, "OMX", null, "en", "ON");
        args.putParcelable("norteToBundleInfo", profile);
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData("rio.old@example.com", "rio.new", "Maple#2024", "", true));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.id_3da, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToConfirmEmailFragment screen =
                (NorteToConfirmEmailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.binding.changeEmail.performClick();
        // A single idle is enough here because the change link's navigation finishes within it,
        // unlike the tests that poll for their destination.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.ctbNorteToChangeEmailFragmentAction, nav.getCurrentDestination().getId());
        assertTrue(navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NorteToAddEmailFragment);
        Bundle next = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(profile, next.getParcelable("norteToBundleInfo"));
        NorteToCreateLoginBundleData login = next.getParcelable("norteToCreateLoginBundleInfo");
        assertEquals("rio.new", login.getUserName());
        // The expected flag is read from a string resource, so the test follows whatever text that
        // resource holds.
        assertEquals(screen.getString(R.string.create_digital_profile_fragment_change_email_flag), login.getScreenType());
    }
}
