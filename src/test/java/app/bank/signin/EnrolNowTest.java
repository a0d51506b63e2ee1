package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank sign-in's "Enrol now" link, in the login graph the authorization screen hosts, opens the digital profile enrolment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EnrolNowTest {

    @Test
    public void enrolNowOpensTheEnrolmentScreen() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.mcpartner_login_start, null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment signIn = navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        ((BankSignInFragment) signIn).getBinding().subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id_b48, navHost.getNavController().getCurrentDestination().getId());
        Fragment enrol = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(enrol instanceof NorteToEnrolFragment);
        assertTrue(enrol.requireView().findViewById(R.id.enter_manually_button).isShown());
    }
}
