package ca.renlerix.retail.simplifiedregistration.create_id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.navigation.NavController;

import ca.renlerix.app.CtcCreateIdFragmentInjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationPasswordInputWithValidityCheck;
import ca.renlerix.testing.AppTestSupport;

import ca.renlerix.testing.SignInSdkSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import registration.joinlink.ActionCreateOnlineAccount;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The simplified registration's create-ID form as its graph starts it: an incomplete form shows its errors and sends
 * nothing; a new e-mail with a strong, retyped password and the terms accepted is registered and opens the e-mail code
 * check with the registration token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CtcCreateIdFragmentTest {

    @Before
    public void verifyByCode() throws Exception {
        SignInSdkSupport.verifyNewEmailsByCode(true);
    }

    @After
    public void verifyLater() throws Exception {
        SignInSdkSupport.verifyNewEmailsByCode(false);
    }

    @Test
    public void aCompleteFormRegistersTheEmailAndOpensTheCodeCheck() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new CtcCreateIdFragmentInjectorFactory(component).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        // As the join-or-link step's "create an online account" leads here.
        nav.navigate(new ActionCreateOnlineAccount("CreateOnlineAccount"));
        CtcCreateIdFragment fragment = new CtcCreateIdFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);
        View root = fragment.requireView();
        assertEquals(host.getString(R.string.text_create_online_account),
                ((android.widget.TextView) root.findViewById(R.id.title_text)).getText().toString());

        // Terms not accepted: the error shows and the form stays.
        EditText email = root.findViewById(R.id.email_input);
        SimplifiedRegistrationPasswordInputWithValidityCheck password = root.findViewById(R.id.password_input);
        EditText retype = root.findViewById(R.id.retype_password_input);
        email.setText("created.here@example.com");
        password.passwordEditText.setText("Strong#Pass2024");
        retype.setText("Strong#Pass2024");
        // The fields post their checks to the form's state; they land before the user can tap on.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        root.findViewById(R.id.continue_button).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, root.findViewById(R.id.terms_error_layout).getVisibility());
        assertEquals(R.id.action_createOnlineAccount, nav.getCurrentDestination().getId());

        ((CheckBox) root.findViewById(R.id.terms_check_box)).setChecked(true);
        root.findViewById(R.id.continue_button).performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_create_id_to_verify_email);
        assertEquals(R.id.action_create_id_to_verify_email, nav.getCurrentDestination().getId());
        Bundle next = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("created.here@example.com", next.getString("email"));
        assertTrue(next.getString("regToken").length() > 0);
        assertEquals("CreateOnlineAccount", next.getString("origin"));
    }
}
