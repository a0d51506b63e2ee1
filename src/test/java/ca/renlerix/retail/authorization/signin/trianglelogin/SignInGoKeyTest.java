/*
 * Drives the sign-in fragment as a member would, by filling its two fields, pressing Go on the
 * password field and reading the outcome from the fragment's view model. The two attempts differ
 * only in the e-mail text, so the change in outcome rests on the e-mail check alone.
 */
package ca.renlerix.retail.authorization.signin.trianglelogin;

import static ca.renlerix.testing.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.SignInInjectorFactory;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The keyboard's Go key on the password field (CtcEditorActionListener -> ButtonRefreshLambda) signs in only when
 * the combined credentials check (signInEnabled over CredentialsValidator) holds: a malformed e-mail sends nothing,
 * a well-formed one with a password signs the account in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SignInGoKeyTest {

    @Test
    public void goKeySignsInOnlyWithWellFormedCredentials() throws Exception {
        // The host injects each instance through SignInInjectorFactory built on the test's
        // component, so the fragment gets its view model from that component.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new SignInInjectorFactory(component).create(instance).inject(instance));
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);

        // secondInputField holds the e-mail and inputField the password, as the final assertion on
        // the account's e-mail shows.
        fragment.loginFormBinding.secondInputField.setText("alex.tremblay");
        fragment.loginFormBinding.inputField.setText("Maple#2024");
        // Idling runs any work the text changes posted to the main looper before Go is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.loginFormBinding.inputField.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotEquals against TRUE also passes when the login state was never set (null), so
        // the test only requires that nothing turned it on.
        assertNotEquals(Boolean.TRUE, fragment.getViewModel().getLoginStateLive().getValue());

        fragment.loginFormBinding.secondInputField.setText("alex.tremblay@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        fragment.loginFormBinding.inputField.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Waits until the sign-in result LiveData holds a value, and 0 is the value expected once
        // the sign-in has gone through.
        assertEquals(Integer.valueOf(0), await(fragment.getViewModel().getSignInResultLive()));
        assertEquals("alex.tremblay@example.com", fragment.getViewModel().getAccountRepository().getAccount().getEmail());
    }
}
