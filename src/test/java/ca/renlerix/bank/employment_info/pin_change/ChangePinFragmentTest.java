package ca.renlerix.bank.employment_info.pin_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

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
        CardholderTestSupport.seed(server, "pia.pin", "TR-7401");
        GatewayTestSupport.signIn("pia.pin", "Cedar#2024");
        CardholderTestSupport.stepUp(server, "pia.pin");

        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance -> {
            if (instance instanceof ChangePinFragment) {
                new ChangePinFragmentInjectorFactory(c).create(instance).inject(instance);
            } else if (instance instanceof ChangePinSuccessScreen) {
                new ChangePinSuccessScreenInjectorFactory(c).create(instance).inject(instance);
            }
        });
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7401");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.a_account_overview_to_change_pin_cli, args);
        shadowOf(Looper.getMainLooper()).idle();

        ChangePinFragment screen = (ChangePinFragment) current(navHost);
        AppTestSupport.idleUntil(() -> !screen.getPinCertificate().isEmpty());
        // Old, new and confirm, in the order the form asks for them.
        screen.binding.contentSection.firstInput.setText("4821");
        screen.binding.contentSection.secondInput.setText("5937");
        screen.binding.contentSection.thirdInput.setText("5937");
        screen.binding.contentSection.submitButton.performClick();

        AppTestSupport.idleUntil(() -> current(navHost) instanceof ChangePinSuccessScreen);
        assertEquals("5937", CardholderTestSupport.account(server, "TR-7401").get("pin").getAsString());
        assertTrue(current(navHost) instanceof ChangePinSuccessScreen);
    }

    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
