/*
 * Plants a Timber tree that records every logged message. It then opens the verification e-mail
 * destination of the registration graph with a null token for a pending account and waits until
 * the reset success message appears. The log is the only signal checked, so the test depends on
 * that exact message text.
 */
package ca.renlerix.retail.authorization.registration.verification_email;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/** The old registration's verification e-mail screen, opened without a registration token, sends a password reset. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class VerificationEmailResetTest {

    /**
     * Synchronized so log calls from any thread and the polling reads in idleUntil do not race on
     * the list.
     */
    private final List<String> logged = Collections.synchronizedList(new ArrayList<>());
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logged.add(message);
        }
    };

    /**
     * Timber's forest is global, so the tree is removed after each test to stop later tests in the
     * same process logging into this list.
     */
    @After
    public void uproot() {
        Timber.uproot(tree);
    }

    @Test
    public void withoutARegistrationTokenAPasswordResetIsSent() throws Exception {
        // Planted before the host starts so messages logged while the screen opens are captured
        // too.
        Timber.plant(tree);
        SignInSdkSupport.registerPending("reset.member@example.com", "Maple#2024");
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        Bundle args = new Bundle();
        // A null token is what sends the screen down the password-reset path instead of a
        // registration resend.
        args.putString("regToken", null);
        args.putString("email", "reset.member@example.com");
        // Starts directly at the verification e-mail destination, skipping the earlier
        // registration steps.
        AppTestSupport.startGraph(host, R.xml.nav_registration, R.id.action_id_b54, args);
        shadowOf(Looper.getMainLooper()).idle();

        AppTestSupport.idleUntil(() -> logged.contains("Reset : success"));
        assertTrue(logged.contains("Reset : success"));
    }
}
