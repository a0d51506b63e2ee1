/*
 * Starts the registration graph directly at the e-mail consent entry point, with a registration
 * token and e-mail in the arguments as the earlier step would pass them. The first test registers
 * a pending account through the sign-in SDK support so the token resolves. It waits for the view
 * model's consent look-up, turns the switch on, presses the action button, then checks what the
 * user settings repository recorded and where navigation went. The second test passes a token that
 * names no account and checks that the look-up and the loading state both settle on false.
 */
package ca.renlerix.retail.authorization.registration.email_consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.registration.verification_email.VerificationEmailFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registration, step 2: the e-mail consent screen of the registration graph looks the pending account up by its
 * registration token, records the consent that the switch gives and goes on to the verification e-mail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EmailConsentTest {

    @Test
    public void theConsentIsRecordedAndNextOpensTheVerificationEmail() throws Exception {
        // Gives the registration token of the pending account; the same token must come back in
        // the next screen's arguments.
        String regToken = SignInSdkSupport.registerPending("consent.member@example.com", "Maple#2024");
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("regToken", regToken);
        args.putString("email", "consent.member@example.com");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_registration, R.id.openCttRegistrationEmailConsentEntryPoint, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();

        EmailConsentFragment consent = (EmailConsentFragment) current(navHost);
        // Waits for the look-up first, so the switch has been set from its result before its
        // unchecked state is read.
        AppTestSupport.await(consent.getViewModel().getConsent());
        assertFalse(consent.getBinding().toggleSwitch.isChecked());
        consent.getBinding().toggleSwitch.setChecked(true);
        // The button records the switch's value and navigates; the looper is idled after it so
        // both are done before the checks.
        consent.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The recorded pair is the e-mail as the title and the consent as the text true in the
        // message.
        assertEquals("consent.member@example.com", consent.getViewModel().getUserSettingsRepository().getTitle());
        assertEquals("true", consent.getViewModel().getUserSettingsRepository().getMessage());
        // The current destination id is that of the action to the verification e-mail screen; the
        // reset test starts its graph at the same id.
        assertEquals(R.id.action_id_b54, nav.getCurrentDestination().getId());
        assertTrue(current(navHost) instanceof VerificationEmailFragment);
        // The token passes unchanged into the arguments of the new back-stack entry.
        assertEquals(regToken, nav.getCurrentBackStackEntry().getArguments().getString("regToken"));
    }

    /** A token that names no account (403005): the look-up fails as not consented and the loading ends. */
    @Test
    public void anUnauthorizedLookUpEndsTheLoading() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("regToken", "no-such-token");
        args.putString("email", "nobody@example.com");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_registration, R.id.openCttRegistrationEmailConsentEntryPoint, args);
        shadowOf(Looper.getMainLooper()).idle();

        EmailConsentFragment consent = (EmailConsentFragment) current(navHost);
        // A failed look-up yields false, the same value as an account that has not consented, so
        // this value alone does not tell the two apart.
        assertEquals(Boolean.FALSE, AppTestSupport.await(consent.getViewModel().getConsent()));
        // The state only reaches false once the failed look-up ends the loading, so it is polled
        // rather than read once.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(consent.getViewModel().getState().getValue()));
        assertEquals(Boolean.FALSE, consent.getViewModel().getState().getValue());
    }

    /**
     * The navigation host's primary child is the fragment of the current destination.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
