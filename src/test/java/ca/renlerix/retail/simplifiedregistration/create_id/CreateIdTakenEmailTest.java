/*
 * Starts the simplified-registration graph at the create-ID destination, with an e-mail already
 * registered as pending. The test fills the form, accepts the terms and taps continue, then waits
 * for the controller to reach the reset-password destination. It checks that the e-mail and origin
 * were carried into that destination's arguments, and that the reset screen finished loading after
 * one send.
 */
package ca.renlerix.retail.simplifiedregistration.create_id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationPasswordInputWithValidityCheck;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Create ID with an e-mail that is already registered: the sign-in service answers the registration as pending, and
 * the account look-up on its token is refused (403007), so the member is sent on to the reset-password screen, which
 * mails the reset link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateIdTakenEmailTest {

    /**
     * Same setting as for a new e-mail, so only the seeded registration below decides which way
     * the form goes.
     */
    @Before
    public void verifyByCode() throws Exception {
        SignInSdkSupport.verifyNewEmailsByCode(true);
    }

    /**
     * Switched off after each test so other tests start without it.
     */
    @After
    public void verifyLater() throws Exception {
        SignInSdkSupport.verifyNewEmailsByCode(false);
    }

    @Test
    public void aTakenEmailGoesOnToResetPassword() throws Exception {
        // Seeds a pending registration for the e-mail the form will submit. Its password differs
        // from the one typed, and the registration is then answered as a taken e-mail.
        SignInSdkSupport.registerPending("taken.member@example.com", "Old#Pass2024");
        // The host's injector comes from the component's injector map, so the graph's fragments
        // are injected as in the app.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        Bundle args = new Bundle();
        // The origin given here must reappear unchanged in the reset-password destination's
        // arguments.
        args.putString("origin", "CreateOnlineAccount");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_simplified_registration,
                R.id.action_createOnlineAccount, args);
        NavController nav = navHost.getNavController();
        // Idling lets the start fragment create its view before requireView reads it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView();

        ((EditText) root.findViewById(R.id.email_input)).setText("taken.member@example.com");
        ((SimplifiedRegistrationPasswordInputWithValidityCheck) root.findViewById(R.id.password_input))
                .passwordEditText.setText("Strong#Pass2024");
        ((EditText) root.findViewById(R.id.retype_password_input)).setText("Strong#Pass2024");
        // The fields post their checks to the form's state; idling lets them land before the terms
        // box and the tap.
        ShadowLooper.idleMainLooper();
        ((CheckBox) root.findViewById(R.id.terms_check_box)).setChecked(true);
        root.findViewById(R.id.continue_button).performClick();
        // The registration answer arrives asynchronously, so the test waits on the destination
        // instead of asserting at once.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_create_id_to_reset_password);

        assertEquals(R.id.action_create_id_to_reset_password, nav.getCurrentDestination().getId());
        Bundle next = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("taken.member@example.com", next.getString("email"));
        assertEquals("CreateOnlineAccount", next.getString("origin"));
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof ResetPasswordFragment);
        ResetPasswordFragment reset = (ResetPasswordFragment) shown;
        // The reset screen sends its link on arrival; the wait for loading to end lets that send
        // finish, after which exactly one send is counted.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(reset.getViewModel().getLoading().getValue()));
        assertEquals(1, reset.getViewModel().getResendCount());
    }
}
