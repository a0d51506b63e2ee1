/*
 * Starts the app's nav_graph, rather than the bank sign-in graph, at the add e-mail step, with a
 * create-login bundle whose fourth value is the create login title. The test enters matching
 * addresses, ticks marketing and presses next. It expects the confirm-e-mail destination, whose
 * create-login bundle carries the typed address, the same user name and granted consent.
 */
package ca.renlerix.bank.createdigitalprofile.add_change_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The add e-mail step while creating a login: next carries the e-mail, login and consent to the confirm-e-mail step. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddEmailToConfirmTest {

    @Test
    public void nextWhileCreatingALoginOpensTheConfirmEmailStep() throws Exception {
        GatewayTestSupport.start();
        // The cast types the injector map for the host's factory; the other add e-mail tests pass
        // the map without it.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putParcelable("norteToBundleInfo", new NorteToBundleData("S-1", "J-1", null, null, "OMX", null, "en", "ON"));
        // The fourth value is the create login title; the cancel and save-error tests pass text_no
        // there and use the mcpartner_login graph.
        args.putParcelable("norteToCreateLoginBundleInfo", new NorteToCreateLoginBundleData(null, "mo.login", "Maple#2024",
                host.getString(R.string.digital_profile_create_login_title), false));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.ctbNorteToChangeEmailFragmentAction, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddEmailFragment screen =
                (NorteToAddEmailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.binding.emailLayout.editText.setText("mo.login@example.com");
        screen.binding.confirmEmailLayout.editText.setText("mo.login@example.com");
        // Ticking the marketing box is what the consent assertion below reads back.
        screen.binding.marketingCheckBox.setChecked(true);
        screen.binding.includePassword.nextButton.performClick();
        // The destination is read after a single main-looper idle, with no wait on a gateway
        // reply.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.ctg_norteToConfirmEmailFrag_action, nav.getCurrentDestination().getId());
        // The confirm step's arguments hold a create-login bundle built from the form.
        NorteToCreateLoginBundleData next = nav.getCurrentBackStackEntry().getArguments().getParcelable("norteToCreateLoginBundleInfo");
        assertEquals("mo.login@example.com", next.getEmailAddress());
        assertEquals("mo.login", next.getUserName());
        // Consent is true because the marketing box was ticked above.
        assertTrue(next.isConsentGranted());
    }
}
