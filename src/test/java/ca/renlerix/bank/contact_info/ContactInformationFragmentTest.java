/*
 * Exercises the contact information hub in the app's nav graph against a replacement gateway whose
 * cardholders the tests seed. A normal account shows its e-mail, phone and mailing address, and
 * the phone link navigates to the phone edit screen. A reference that isn't the signed-in
 * cardholder's brings up the hub's error dialog. A communication profile flagged with an error
 * shows a help view whose button pops back to the screen the hub was reached from. Any error flag
 * a test sets is removed again in the after-test method. current() gives the screen a nav host is
 * showing.
 */
package ca.renlerix.bank.contact_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.navigation.ContactInformationDirections;

import ca.renlerix.app.ContactInformationFragmentSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PersonalInformationFragmentInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The contact information hub from the app's nav graph: the cardholder's e-mail, address and phone; the phone row's
 * link opens the phone screen. A communication profile the gateway can't read shows the request error, whose button
 * leaves the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ContactInformationFragmentTest {

    @Test
    public void showsTheContactDetailsAndThePhoneLinkOpensThePhoneScreen() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "hana.hub", "TR-8301");
        account.getAsJsonObject("commProfile").addProperty("destinationEmail", "hana.hub@example.com");
        JsonObject address = account.getAsJsonObject("cardholder").getAsJsonObject("address");
        address.addProperty("line1", "120 King St W");
        address.addProperty("city", "TORONTO");
        // Only the hub and the phone screen are injected; other destinations are left as they are.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("hana.hub", c -> screen -> {
            if (screen instanceof ContactInformationFragment) {
                new ContactInformationFragmentSubcomponentFactory(c).create(screen).inject(screen);
            } else if (screen instanceof PersonalInformationFragment) {
                new PersonalInformationFragmentInjectorFactory(c).create(screen).inject(screen);
            }
        });
        // A level-2 session: the phone link needs no step-up screen.
        CardholderTestSupport.stepUp(server, "hana.hub");

        // The hub's entry action, as the notify-me settings' contact link and the edit screens' return take it.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        NavController nav = navHost.getNavController();
        // The reference passed here matches the account seeded above, TR-8301.
        nav.navigate(new ContactInformationDirections("TR-8301", "DISABLED", false));
        shadowOf(Looper.getMainLooper()).idle();
        ContactInformationFragment hub = (ContactInformationFragment) current(navHost);
        // The test waits for the seeded e-mail, which shows the communication profile has loaded
        // before anything is asserted.
        AppTestSupport.idleUntil(() -> "hana.hub@example.com".equals(hub.binding.topSection.subtitle.getText().toString()));

        assertEquals("hana.hub@example.com", hub.binding.topSection.subtitle.getText().toString());
        // The phone number and its type are not set above, so they come from the cardholder as
        // seeded.
        assertEquals("(416) 555-0134", hub.binding.footerSection.primaryPhoneNumber.getText().toString());
        assertEquals("Mobile", hub.binding.footerSection.primaryPhoneType.getText().toString());
        String mailing = hub.binding.bodySection.addressText.getText().toString();
        // The address lines are joined by ", " and a line break, and the postal code is the last
        // line. The middle of the string is not checked.
        assertTrue(mailing, mailing.startsWith("120 King St W, \nTORONTO, ") && mailing.endsWith("\nM5V 2T6"));

        hub.binding.footerSection.actionLink.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.edit_phone_fragment);

        assertEquals(R.id.edit_phone_fragment, nav.getCurrentDestination().getId());
        AppTestSupport.idleUntil(() -> current(navHost) instanceof PersonalInformationFragment);
        PersonalInformationFragment phones = (PersonalInformationFragment) current(navHost);
        // The phone screen opens with the hub's primary number already filled in.
        assertEquals("(416) 555-0134", phones.binding.input1.getText().toString());
    }

    @Test
    public void aCardThatIsNotTheUsersShowsTheErrorDialog() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "hugo.hub", "TR-8302");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("hugo.hub", c -> screen -> {
            if (screen instanceof ContactInformationFragment) {
                new ContactInformationFragmentSubcomponentFactory(c).create(screen).inject(screen);
            }
        });

        Bundle args = new Bundle();
        // TR-1001 is not the seeded cardholder's reference, TR-8302; this mismatch is what brings
        // up the error dialog.
        args.putString("transientReferenceId", "TR-1001");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.contactInformationFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        ContactInformationFragment hub = (ContactInformationFragment) current(navHost);
        AppTestSupport.idleUntil(() -> hub.getDialog() != null && hub.getDialog().isAdded());

        assertTrue(hub.getDialog() != null && hub.getDialog().isAdded());
        // The footer stays empty because no contact details were shown.
        assertEquals("", hub.binding.footerSection.primaryPhoneNumber.getText().toString());
    }

    /**
     * The account given the error flag; it is null unless the third test ran.
     */
    private JsonObject unreadable;

    /**
     * The flag is removed under the same lock that held it while it was set, so the account
     * doesn't keep the error for later users of the shared server.
     */
    @After
    public void restoreAccount() throws Exception {
        if (unreadable != null) {
            synchronized (ReplacementServer.shared().state) {
                unreadable.remove("commProfileError");
            }
        }
    }

    @Test
    public void anUnreadableCommunicationProfileShowsTheRequestErrorWhoseButtonGoesBack() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            unreadable = GatewayTestSupport.seedCardholder(server, "cora.comm", "TR-8303");
            // The error code is set while the seeding lock is still held, so the gateway never
            // sees the account without it.
            unreadable.addProperty("commProfileError", "50100");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("cora.comm", c -> screen -> {
            if (screen instanceof ContactInformationFragment) {
                new ContactInformationFragmentSubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        // The test starts on nav_account_contact_success and then navigates to the hub, so popping
        // back from the hub lands on that destination.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.nav_account_contact_success, null);
        NavController nav = navHost.getNavController();
        nav.navigate(new ContactInformationDirections("TR-8303", "DISABLED", false));
        shadowOf(Looper.getMainLooper()).idle();
        ContactInformationFragment hub = (ContactInformationFragment) current(navHost);
        // The test waits until the helper exists and has a view, because the error view is built
        // after the failed request.
        AppTestSupport.idleUntil(() -> hub.getHelper() != null && hub.getHelper().getView() != null);

        View dialog = hub.getHelper().requireView();
        assertEquals(hub.getString(R.string.cs_unable_to_process_request_swamp),
                ((TextView) dialog.findViewById(R.id.footer_text_5eb)).getText().toString());
        // The button leaves the hub, and the test waits until the destination is back on
        // nav_account_contact_success.
        dialog.findViewById(R.id.button_4fc).performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.nav_account_contact_success);
        assertEquals(R.id.nav_account_contact_success, nav.getCurrentDestination().getId());
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the screen now shown.
     */
    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
