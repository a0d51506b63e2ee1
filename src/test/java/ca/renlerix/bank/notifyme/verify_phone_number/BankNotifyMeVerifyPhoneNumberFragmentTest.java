/*
 * Checks the notify-me verify-phone page for two phone types. The shared open helper starts the
 * ReplacementServer gateway, seeds a cardholder, and opens the nav graph at the verify page. It
 * passes the phone type, screen type and selected number as arguments, and stores the server and
 * nav host in fields the tests read afterwards. With HOME the page records the phone on the
 * gateway and next moves on; with WORK it shows a dialog and records nothing.
 */
package ca.renlerix.bank.notifyme.verify_phone_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** The notify-me verify-phone page: the chosen phone becomes the alert phone and gets its text; next goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankNotifyMeVerifyPhoneNumberFragmentTest {

    /**
     * Set by open; each test must call open before reading this field or navHost.
     */
    private ReplacementServer server;
    private NavHostFragment navHost;

    /**
     * Every call starts a fresh gateway and host and seeds the given user and reference. Notify-me
     * is always DISABLED in the arguments, so only phoneType varies between tests.
     */
    private BankNotifyMeVerifyPhoneNumberFragment open(String user, String ref, String phoneType) throws Exception {
        server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, user, ref);
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putString("notifyMeEnrolmentState", "DISABLED");
        args.putString("PhoneType", phoneType);
        args.putString("VerifyMobileScreenType", "ConfirmCommunicationPage");
        // Both tests use the same number, so the outcome depends on phoneType alone.
        args.putString("SelectedPhoneNo", "+14165550134");
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2ec, args);
        shadowOf(Looper.getMainLooper()).idle();
        // The returned fragment is the nav host's primary child, the page at the graph's start
        // destination R.id.id_2ec.
        return (BankNotifyMeVerifyPhoneNumberFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void thePhoneBecomesTheAlertPhoneThenNextGoesOn() throws Exception {
        BankNotifyMeVerifyPhoneNumberFragment page = open("vera.verify", "TR-8331", "HOME");
        // The server state is checked only after the loading animation is gone.
        AppTestSupport.idleUntil(() -> page.binding.loadingAnimation.getVisibility() == View.GONE);

        synchronized (server.state) {
            // Walks accounts, then the reference, then alertContacts.selectedPhones, and takes the
            // first entry; get(0) throws if the array is empty.
            JsonObject selected = server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8331")
                    .getAsJsonObject("alertContacts").getAsJsonArray("selectedPhones").get(0).getAsJsonObject();
            assertEquals("HOME", selected.get("type").getAsString());
            // SENT is the status the gateway holds for the chosen phone, alongside the send_code
            // label checked next.
            assertEquals("SENT", selected.get("verificationStatus").getAsString());
        }
        assertEquals(page.getString(R.string.send_code), page.binding.nextButton.getText().toString());
        page.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = navHost.getNavController();
        // Next lands on R.id.id_2c4 and passes the reference along as an argument.
        assertEquals(R.id.id_2c4, nav.getCurrentDestination().getId());
        assertEquals("TR-8331", nav.getCurrentBackStackEntry().getArguments().getString("transientReferenceId"));
    }

    @Test
    public void aPhoneTypeNotOnFileShowsTheError() throws Exception {
        BankNotifyMeVerifyPhoneNumberFragment page = open("vic.verify", "TR-8332", "WORK");
        // The failure shows as a dialog, so the test waits for Robolectric's latest dialog to
        // appear rather than for the loader.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        synchronized (server.state) {
            // An empty selectedPhones array shows that the WORK request left no phone recorded on
            // the account.
            assertEquals(0, server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8332")
                    .getAsJsonObject("alertContacts").getAsJsonArray("selectedPhones").size());
        }
    }
}
