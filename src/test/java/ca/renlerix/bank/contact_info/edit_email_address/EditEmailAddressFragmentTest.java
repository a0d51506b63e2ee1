/*
 * Runs edit e-mail from the app's nav graph for a seeded, stepped-up cardholder, and checks both
 * where navigation goes after saving and what the gateway stored. saveNewEmail() builds the host,
 * starts the graph on edit e-mail with the given origin argument, enters the address, submits and
 * returns without waiting. Each test then waits on navigation. With no origin, saving lands on
 * nav_account_contact_success and then the hub. With "ManagePreference", it lands on the e-mail
 * preferences screen, which receives the new address.
 */
package ca.renlerix.bank.contact_info.edit_email_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Edit e-mail, from the app's nav graph: the new e-mail is saved on the gateway, then the contact information hub opens; opened from the e-mail preferences, it returns there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EditEmailAddressFragmentTest {

    @Test
    public void savesTheNewEmailThenOpensTheSuccessPage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "lena.email", "TR-8401");
        NavHostFragment navHost = saveNewEmail(server, "lena.email", "TR-8401", null, "lena.new@example.com");
        NavController nav = navHost.getNavController();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.nav_account_contact_success);

        assertEquals(R.id.nav_account_contact_success, nav.getCurrentDestination().getId());
        // The success destination is told the change came from "email".
        assertEquals("email", nav.getCurrentBackStackEntry().getArguments().getString("contactInformationSuccessFrom"));
        // The saved address is read from the user's profile in the gateway's "bank" state.
        assertEquals("lena.new@example.com", server.state("bank").getAsJsonObject("users").getAsJsonObject("lena.email")
                .getAsJsonObject("profile").get("emailAddress").getAsString());
        // The success returns to the contact information hub.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ContactInformationFragment);
        assertTrue(current(navHost) instanceof ContactInformationFragment);
    }

    @Test
    public void fromTheEmailPreferencesTheSavedEmailReturnsThere() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "leo.prefs", "TR-8402");
        NavHostFragment navHost = saveNewEmail(server, "leo.prefs", "TR-8402", "ManagePreference", "lena.new@example.com");
        NavController nav = navHost.getNavController();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ManageEmailPreferencesFragment && current(navHost).getView() != null);

        assertEquals(R.id.nav_manage_preferences_fragment, nav.getCurrentDestination().getId());
        // The preferences screen receives the saved address as its eMailId argument.
        assertEquals("lena.new@example.com", nav.getCurrentBackStackEntry().getArguments().getString("eMailId"));
    }

    @Test
    public void anAddressWithALongTopLevelDomainIsSaved() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "lena.long", "TR-8403");
        // "example" is a seven-letter top-level domain, and the address is still stored unchanged.
        NavHostFragment navHost = saveNewEmail(server, "lena.long", "TR-8403", null, "lena.new@mail.example");
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.nav_account_contact_success);

        assertEquals("lena.new@mail.example", server.state("bank").getAsJsonObject("users").getAsJsonObject("lena.long")
                .getAsJsonObject("profile").get("emailAddress").getAsString());
    }

    /** The signed-in cardholder's edit e-mail in the app's graph (opened from the screen named), the new e-mail submitted. */
    @SuppressWarnings("unchecked")
    private static NavHostFragment saveNewEmail(ReplacementServer server, String name, String ref, String from, String email) throws Exception {
        // Every screen is injected through the component's injector map, so any screen the save
        // navigates to can be built.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The cardholder is stepped up before the graph starts, so saving needs no extra step-up
        // screen.
        CardholderTestSupport.stepUp(server, name);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        // from may be null, and the tests pass null for the plain path; "ManagePreference" routes
        // the save back to the preferences screen.
        args.putString("navigationFromWhichScreen", from);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.edit_email_fragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        EditEmailAddressFragment screen = (EditEmailAddressFragment) current(navHost);
        screen.binding.emailInput.setText(email);
        // Both inputs are given the same address.
        screen.binding.nameInput.setText(email);
        screen.binding.submitButton.performClick();
        // The method returns right after the click; callers wait for navigation themselves.
        return navHost;
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the screen now shown.
     */
    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
