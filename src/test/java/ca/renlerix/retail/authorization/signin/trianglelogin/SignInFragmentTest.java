/*
 * Hosts the sign-in screen alone, injected by the sign-in injector factory, and submits its form
 * twice with the same e-mail. The first submission's wrong password must give an unsuccessful
 * login result and show the error layout. The second must give sign-in result 0, load the account
 * with that e-mail into the account repository, and finish the host.
 */
package ca.renlerix.retail.authorization.signin.trianglelogin;

import static ca.renlerix.testing.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.SignInInjectorFactory;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Retail sign-in through the screen: a wrong password is refused with the error banner, the right one signs the
 * account in (rba-tmx, the SDK session, access/token, the profile) and the screen hands back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SignInFragmentTest {

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        // Every instance the host injects gets a new injector from a factory built on the test's
        // component.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new SignInInjectorFactory(component).create(instance).inject(instance));
        SignInFragment fragment = new SignInFragment();
        // The screen gets an empty arguments bundle before it is shown.
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);

        fragment.loginFormBinding.secondInputField.setText("alex.tremblay@example.com");
        fragment.loginFormBinding.inputField.setText("wrong-password");
        fragment.loginFormBinding.button.performClick();
        // The wrong password fails at the login step, so the login result is read here, not the
        // sign-in result.
        assertEquals(false, await(fragment.getViewModel().getLoginResultLive()).isSuccess());
        assertEquals(View.VISIBLE, fragment.loginFormBinding.errorLayout.getVisibility());

        // The same fragment is reused: only the password changes, and the e-mail typed earlier
        // stays in its field.
        fragment.loginFormBinding.inputField.setText("Maple#2024");
        fragment.loginFormBinding.button.performClick();
        // 0 is the sign-in result taken as success; the account repository then holds the
        // signed-in account.
        assertEquals(Integer.valueOf(0), await(fragment.getViewModel().getSignInResultLive()));
        assertEquals("alex.tremblay@example.com", fragment.getViewModel().getAccountRepository().getAccount().getEmail());
        // Finishing the host is how the screen hands back to its caller.
        assertTrue(host.isFinishing());
    }
}
