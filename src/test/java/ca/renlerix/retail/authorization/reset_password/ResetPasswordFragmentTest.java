/*
 * Registers a pending account, hosts the reset password screen, and drives its email field and
 * button with the same fragment throughout. The button's enabled state follows whether the text is
 * a well-formed address. Each submission ends in the success bottom sheet or the error dialog,
 * found by tag in the host's fragment manager. The view model's result data holds 1 after the
 * success and -1 after the refusal.
 */
package ca.renlerix.retail.authorization.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ResetPasswordFactoryProvider;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Forgot password through the screen, injected as the component's provider injects it: a malformed email keeps the
 * button off; a known account gets the reset (the success sheet); an unknown one is refused (the error dialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ResetPasswordFragmentTest {

    @Test
    public void aKnownAccountGetsTheResetAndAnUnknownOneIsRefused() throws Exception {
        // Makes the address known to the sign-in SDK so the first submission succeeds.
        SignInSdkSupport.registerPending("reset.me@example.com", "Old#Pass2024");
        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance ->
                ((AndroidInjector.Factory) new ResetPasswordFactoryProvider(c).get()).create(instance).inject(instance));
        ResetPasswordFragment fragment = AppTestSupport.show(host, new ResetPasswordFragment());
        FragmentManager fragments = host.getSupportFragmentManager();

        // An address with an at sign but no domain counts as malformed and keeps the button
        // disabled.
        fragment.binding.inputField.setText("reset.me@");
        assertFalse(fragment.binding.button.isEnabled());
        fragment.binding.inputField.setText("reset.me@example.com");
        assertTrue(fragment.binding.button.isEnabled());
        fragment.binding.button.performClick();
        // The sheet is added only after the reset call answers, so the test waits for its tag.
        AppTestSupport.idleUntil(() -> fragments.findFragmentByTag("SuccessBottomSheet") != null);
        assertEquals(Integer.valueOf(1), fragment.getViewModel().getResultData().getValue());
        assertNotNull(fragments.findFragmentByTag("SuccessBottomSheet"));

        // The success sheet stays in the manager, so the second wait uses a different tag, and a
        // second success would not satisfy it.
        fragment.binding.inputField.setText("nobody@example.com");
        fragment.binding.button.performClick();
        AppTestSupport.idleUntil(() -> fragments.findFragmentByTag("CtcDialogFragment") != null);
        // -1 replaces the earlier 1, so the result data reflects only the latest submission.
        assertEquals(Integer.valueOf(-1), fragment.getViewModel().getResultData().getValue());
        assertNotNull(fragments.findFragmentByTag("CtcDialogFragment"));
    }
}
