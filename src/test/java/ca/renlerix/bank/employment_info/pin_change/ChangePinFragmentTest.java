/*
 * Seeds and signs in a cardholder, steps the session up, and starts the nav graph at the PIN
 * change action with the card reference. The host injects the PIN change screen and its success
 * screen according to type. Each test waits until the screen has a non-empty PIN certificate
 * before filling the three PIN fields. The first test follows a valid change through to the
 * success screen and the gateway's stored PIN. The second checks which field shows an error for
 * each entry.
 */
package ca.renlerix.bank.employment_info.pin_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.binding5.InputFormBinding;

import ca.renlerix.app.ChangePinFragmentInjectorFactory;
import ca.renlerix.app.ChangePinSuccessScreenInjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** PIN change from the app's nav destination: the certificate loads, the PINs go encrypted, the gateway keeps the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ChangePinFragmentTest {

    @Test
    public void theNewPinReplacesTheOldOne() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        NavHostFragment navHost = open(server, "pia.pin", "TR-7401");

        ChangePinFragment screen = (ChangePinFragment) current(navHost);
        // An empty certificate means it has not loaded yet, so the fields are filled only after it
        // arrives.
        AppTestSupport.idleUntil(() -> !screen.getPinCertificate().isEmpty());
        // Old, new and confirm, in the order the form asks for them.
        screen.binding.contentSection.firstInput.setText("4821");
        screen.binding.contentSection.secondInput.setText("5937");
        screen.binding.contentSection.thirdInput.setText("5937");
        screen.binding.contentSection.submitButton.performClick();

        AppTestSupport.idleUntil(() -> current(navHost) instanceof ChangePinSuccessScreen);
        // The gateway's stored PIN reads "5937", the new PIN that was entered.
        assertEquals("5937", CardholderTestSupport.account(server, "TR-7401").get("pin").getAsString());
        assertTrue(current(navHost) instanceof ChangePinSuccessScreen);
    }

    @Test
    public void eachFieldShowsOnlyItsOwnError() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        ChangePinFragment screen = (ChangePinFragment) current(open(server, "pete.pin", "TR-7402"));
        AppTestSupport.idleUntil(() -> !screen.getPinCertificate().isEmpty());
        InputFormBinding form = screen.binding.contentSection;

        // A new PIN equal to the old one: only the new PIN field says so.
        form.firstInput.setText("4821");
        form.secondInput.setText("4821");
        form.thirdInput.setText("4821");
        form.submitButton.performClick();
        // The confirm field matches the new PIN and the old field is filled, so the error sits on
        // the new PIN field alone.
        assertEquals(View.GONE, form.firstInputError.getVisibility());
        assertEquals(View.VISIBLE, form.secondInputError.getVisibility());
        assertEquals(View.GONE, form.thirdInputError.getVisibility());

        // A valid entry: no field shows an error.
        form.secondInput.setText("5937");
        form.thirdInput.setText("5937");
        // The first field still holds "4821" from the previous step; only the new and confirm
        // entries changed.
        form.submitButton.performClick();
        assertEquals(View.GONE, form.firstInputError.getVisibility());
        assertEquals(View.GONE, form.secondInputError.getVisibility());
        // Every error is hidden again, so a valid submit clears the error left by the earlier one.
        assertEquals(View.GONE, form.thirdInputError.getVisibility());
    }

    /** The signed-in cardholder's PIN change, opened from the app's nav graph. */
    private static NavHostFragment open(ReplacementServer server, String name, String ref) throws Exception {
        // The account is seeded before sign-in, and the step-up comes after sign-in.
        CardholderTestSupport.seed(server, name, ref);
        GatewayTestSupport.signIn(name, "Cedar#2024");
        CardholderTestSupport.stepUp(server, name);

        // Instances of any other type are not injected by this host.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance -> {
            if (instance instanceof ChangePinFragment) {
                new ChangePinFragmentInjectorFactory(c).create(instance).inject(instance);
            } else if (instance instanceof ChangePinSuccessScreen) {
                new ChangePinSuccessScreenInjectorFactory(c).create(instance).inject(instance);
            }
        });
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.a_account_overview_to_change_pin_cli, args);
        // Idling lets the PIN change screen be created before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    private static Fragment current(NavHostFragment navHost) {
        // The primary navigation fragment is the destination currently shown.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
