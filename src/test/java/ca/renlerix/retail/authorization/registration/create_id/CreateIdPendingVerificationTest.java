package ca.renlerix.retail.authorization.registration.create_id;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.createid.ui.CreateIdViewModel;
import app.gigya.RegistrationException;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Create ID: when the sign-in service keeps the new account pending e-mail verification (206002), the screen goes on
 * to the e-mail consent step with the account's registration token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateIdPendingVerificationTest {

    @Test
    public void pendingVerificationGoesOnToTheConsentStepWithTheToken() throws Exception {
        String regToken = SignInSdkSupport.registerPending("pending.member@example.com", "Maple#2024");
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_registration, R.id.nav_registration_start, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        CreateIdFragment createId = (CreateIdFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        createId.binding.emailInput.setText("pending.member@example.com");

        // The sign-up answer as the service gives it for an account that waits for its e-mail to be verified.
        CreateIdViewModel viewModel = createId.getViewModel();
        viewModel.new RegistrationCallback("pending.member@example.com")
                .onFailure(new RegistrationException(206, 206002, regToken));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.openCttRegistrationEmailConsentEntryPoint, nav.getCurrentDestination().getId());
        assertEquals(regToken, nav.getCurrentBackStackEntry().getArguments().getString("regToken"));
        assertEquals("pending.member@example.com", nav.getCurrentBackStackEntry().getArguments().getString("email"));
    }
}
