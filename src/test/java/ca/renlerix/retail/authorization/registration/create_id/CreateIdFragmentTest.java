package ca.renlerix.retail.authorization.registration.create_id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registration, step 1: the create-ID screen (the registration graph's start) registers the e-mail and password with
 * the sign-in service, which keeps the new account pending its e-mail's verification, and goes on to the consent step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateIdFragmentTest {

    @Test
    public void aNewAccountIsRegisteredPendingWithTheSignInService() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_registration, R.id.nav_registration_start, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        CreateIdFragment createId = (CreateIdFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Create id", createId.toolbarBinding.toolbar.title.getText().toString());
        assertFalse(createId.binding.submitButton.isEnabled());

        createId.binding.emailInput.setText("create.member@example.com");
        createId.binding.passwordInput.passwordEditText.setText("Maple#2024");
        createId.binding.confirmInput.setText("Maple#2024");
        createId.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(createId.getViewModel().getLoadingState().getValue()));

        // The sign-in service keeps the new account pending e-mail verification (206002): the screen goes on to the
        // e-mail consent step with the account's registration token.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.openCttRegistrationEmailConsentEntryPoint);
        assertEquals(Integer.valueOf(206002), createId.getViewModel().getErrorCode().getValue());
        assertEquals("create.member@example.com", nav.getCurrentBackStackEntry().getArguments().getString("email"));
        assertFalse(nav.getCurrentBackStackEntry().getArguments().getString("regToken").isEmpty());
    }
}
