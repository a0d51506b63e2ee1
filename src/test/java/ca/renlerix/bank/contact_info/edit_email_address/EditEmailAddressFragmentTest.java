package ca.renlerix.bank.contact_info.edit_email_address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EditEmailSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Edit e-mail, from the app's nav graph: the new e-mail is saved on the gateway, then the success page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EditEmailAddressFragmentTest {

    @Test
    public void savesTheNewEmailThenOpensTheSuccessPage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "lena.email", "TR-8401");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lena.email", c -> screen -> {
            if (screen instanceof EditEmailAddressFragment) {
                new EditEmailSubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        CardholderTestSupport.stepUp(server, "lena.email");

        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8401");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.edit_email_fragment, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        EditEmailAddressFragment screen = (EditEmailAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.binding.emailInput.setText("lena.new@example.com");
        screen.binding.nameInput.setText("lena.new@example.com");
        screen.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.nav_account_contact_success);

        assertEquals(R.id.nav_account_contact_success, nav.getCurrentDestination().getId());
        assertEquals("email", nav.getCurrentBackStackEntry().getArguments().getString("contactInformationSuccessFrom"));
        assertEquals("lena.new@example.com", server.state("bank").getAsJsonObject("users").getAsJsonObject("lena.email")
                .getAsJsonObject("profile").get("emailAddress").getAsString());
    }
}
