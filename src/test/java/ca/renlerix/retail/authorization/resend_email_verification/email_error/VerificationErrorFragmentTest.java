/*
 * Hosts the verification error screen in the shared test host, injected through the injector
 * factory that the app component's provider returns, and clicks its two views in turn. The button
 * must start a dial intent on a tel URI. The message must finish the host with a result intent of
 * type SignIn.
 */
package ca.renlerix.retail.authorization.resend_email_verification.email_error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.VerificationErrorFactoryProvider;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-mail verification error screen: its button dials support, its message hands back to sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class VerificationErrorFragmentTest {

    @Test
    public void dialsSupportAndReturnsToSignIn() throws Exception {
        // Each instance the host injects goes through a new injector created by the provider's
        // factory for the test's component.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance ->
                ((AndroidInjector.Factory) new VerificationErrorFactoryProvider(c).get()).create(instance).inject(instance));
        VerificationErrorFragment fragment = AppTestSupport.show(host, new VerificationErrorFragment());

        fragment.binding.actionButton.performClick();
        // Reads the intent the button started; only its action and URI scheme are checked, not the
        // number.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());

        // The message hands back by finishing the host; the result intent's type is what tells the
        // caller to go to sign-in.
        fragment.binding.messageView.performClick();
        assertTrue(host.isFinishing());
        assertEquals("SignIn", shadowOf(host).getResultIntent().getType());
    }
}
