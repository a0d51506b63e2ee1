/*
 * Starts the registration graph at its create-ID screen. It then calls the view model's
 * RegistrationCallback failure directly with a RegistrationException of 206, 206002 and null,
 * without going through the sign-in service. The test waits for VerificationEmailFragment and
 * checks its destination and e-mail argument. It then clicks the title to reach the resend screen.
 */
package ca.renlerix.retail.authorization.registration.create_id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.createid.ui.CreateIdViewModel;
import app.gigya.RegistrationException;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.registration.verification_email.VerificationEmailFragment;
import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Create ID: an account pending e-mail verification (206002) with no registration token goes on to the check-your-e-mail
 * step for the e-mail, whose resend opens the resend screen (id_b41).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateIdVerificationEmailTest {

    @Test
    public void pendingVerificationWithoutATokenOpensTheVerificationEmailStep() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_registration, R.id.nav_registration_start, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        CreateIdFragment createId = (CreateIdFragment) current(navHost);
        // The typed e-mail matches the one handed to the callback below.
        createId.binding.emailInput.setText("no.token@example.com");

        CreateIdViewModel viewModel = createId.getViewModel();
        // RegistrationCallback is an inner class of the view model, so it is created through
        // viewModel.new. The null argument is the missing registration token, which picks this
        // route over the consent step the create-ID test reaches when a token is present.
        viewModel.new RegistrationCallback("no.token@example.com").onFailure(new RegistrationException(206, 206002, null));
        // Waiting for the view as well as the class means the fragment's args and binding are
        // ready to read.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof VerificationEmailFragment && current(navHost).getView() != null);
        assertEquals(R.id.openCttRegistrationEmailVerificationScreenEntryPoint, nav.getCurrentDestination().getId());
        assertEquals("no.token@example.com", ((VerificationEmailFragment) current(navHost)).args.getEmail());

        ((VerificationEmailFragment) current(navHost)).binding.titleText.performClick();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ResendEmailFragment);
        // id_b41 is the destination that the resend screen is expected to sit at.
        assertEquals(R.id.id_b41, nav.getCurrentDestination().getId());
        assertTrue(current(navHost) instanceof ResendEmailFragment);
    }

    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
