/*
 * Exercises the reset-password fragment, injected for simplified registration, against a pending
 * account that the sign-in test support registers. The fragment takes the e-mail from its
 * arguments and sends once on opening, so the resend count starts at one. Each secondary-button
 * click resends until the count reaches three. After that, a further click shows the limit card
 * and does not send. The primary button finishes the host with a sign-in result.
 */
package ca.renlerix.retail.simplifiedregistration.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ResetPasswordFragmentInjector;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The registration's "reset link sent" screen: it sends the reset e-mail on opening, resends it on request up to three
 * sends in all, then shows the limit card; the primary button hands back to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SimplifiedResetPasswordTest {

    @Test
    public void resendsUpToTheLimitThenReturnsToSignIn() throws Exception {
        SignInSdkSupport.registerPending("resend.reset@example.com", "Old#Pass2024");
        AppTestSupport.Host host = AppTestSupport.startHost(c -> new ResetPasswordFragmentInjector.SimplifiedRegistration(c));
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString("email", "resend.reset@example.com");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // The test waits for loading to become false, not just non-null, so that the opening send
        // has finished before the count is read.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(fragment.getViewModel().getLoading().getValue()));
        assertEquals(1, fragment.getViewModel().getResendCount());

        fragment.binding.secondaryButton.performClick();
        // The header becoming visible marks the second send, so the count is now two (1 on opening
        // + 1 click).
        AppTestSupport.idleUntil(() -> fragment.binding.header.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.binding.header.getRoot().getVisibility());
        fragment.binding.secondaryButton.performClick();
        assertEquals(3, fragment.getViewModel().getResendCount());
        // Third send, count 3: the limit card is still hidden because the limit shows only on the
        // attempt after the third.
        assertEquals(View.GONE, fragment.binding.card.getRoot().getVisibility());
        fragment.binding.secondaryButton.performClick();
        AppTestSupport.idleUntil(() -> fragment.binding.card.getRoot().getVisibility() == View.VISIBLE);
        // The fourth click leaves the count at three and replaces the header with the limit card.
        assertEquals(3, fragment.getViewModel().getResendCount());
        assertEquals(View.VISIBLE, fragment.binding.card.getRoot().getVisibility());
        assertEquals(View.GONE, fragment.binding.header.getRoot().getVisibility());

        fragment.binding.primaryButton.performClick();
        assertTrue(host.isFinishing());
        // The host finishing together with a sign-in-typed result intent is how the screen hands
        // control back to sign-in.
        assertEquals("SignIn", shadowOf(host).getResultIntent().getType());
    }
}
