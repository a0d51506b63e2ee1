/*
 * Runs the phone numbers screen from the app's nav graph against the replacement gateway, for a
 * cardholder who is seeded, signed in through the bank host and stepped up. The phones helper
 * builds that state and starts the graph at the screen with one MOBILE phone in its arguments.
 * current reads the primary navigation fragment, which is the destination on show. One test edits
 * the number and saves, follows navigation to the success page and on to the contact information
 * hub, and reads the saved telephone back from the server. The other invokes the back action and
 * checks that it lands on the hub with the reference carried over.
 */
package ca.renlerix.bank.contact_info.edit_personal_info;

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
import app.payment2.BackActionHandler;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Phone numbers, from the app's nav graph: the saved phone replaces the cardholder's, then the contact information hub opens; the back action returns there too. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PersonalInformationFragmentTest {

    @Test
    public void savesTheEditedPhoneThenOpensTheSuccessPage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        NavHostFragment navHost = phones(server, "nia.phones", "TR-8201");
        NavController nav = navHost.getNavController();

        PersonalInformationFragment screen = (PersonalInformationFragment) current(navHost);
        // The argument's digits 4165550134 show formatted as (416) 555-0134, and its MOBILE type
        // shows as Mobile in the spinner.
        assertEquals("(416) 555-0134", screen.binding.input1.getText().toString());
        assertEquals("Mobile", screen.binding.spinner1.getSelectedItem().toString());

        screen.binding.input1.setText("(647) 555-0188");
        screen.binding.submitButton.performClick();
        // The save goes through the gateway before navigation, so idleUntil keeps idling until the
        // success destination is current.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.notifyContactInformationSuccessFragment);

        assertEquals(R.id.notifyContactInformationSuccessFragment, nav.getCurrentDestination().getId());
        // The success page learns which flow it came from through this argument.
        assertEquals("personalInformation", nav.getCurrentBackStackEntry().getArguments().getString("contactInformationSuccessFrom"));
        // The success returns to the contact information hub.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ContactInformationFragment);
        assertTrue(current(navHost) instanceof ContactInformationFragment);
        // The server keeps a single telephone after the save, so the edit replaced the seeded
        // number instead of adding a second one; it is stored as bare digits, with (647) 555-0188
        // becoming 6475550188.
        JsonArray saved = CardholderTestSupport.account(server, "TR-8201").getAsJsonObject("cardholder").getAsJsonArray("telephones");
        assertEquals(1, saved.size());
        JsonObject phone = saved.get(0).getAsJsonObject();
        assertEquals("6475550188", phone.get("number").getAsString());
        assertEquals("MOBILE", phone.get("type").getAsString());
    }

    @Test
    public void theBackActionReturnsToTheContactInformationHub() throws Exception {
        NavHostFragment navHost = phones(GatewayTestSupport.start(), "noa.back", "TR-8202");
        // BackActionHandler is given the shown screen and the value 1; invoke runs the back
        // handling directly, without any button press.
        new BackActionHandler(current(navHost), 1).invoke();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ContactInformationFragment);

        assertEquals(R.id.personalInformationToContactInfoStartPagerFragmentAction, navHost.getNavController().getCurrentDestination().getId());
        // The hub receives the same transientReferenceId that the phone screen was opened with.
        assertEquals("TR-8202", current(navHost).requireArguments().getString("transientReferenceId"));
    }

    /** The signed-in cardholder's phone numbers screen in the app's graph, opened from the contact information hub. */
    @SuppressWarnings("unchecked")
    private static NavHostFragment phones(ReplacementServer server, String name, String ref) throws Exception {
        // The cardholder is seeded under name and ref before the host signs in as that name.
        GatewayTestSupport.seedCardholder(server, name, ref);
        // The host uses the component's injector map rather than one screen's subcomponent, so
        // navigation can move on to the hub and the success page.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> (AndroidInjector<Object>) c.createInjectorMap());
        // Step-up is applied after the bank host signs in and before the screen opens.
        CardholderTestSupport.stepUp(server, name);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        // This argument names the screen that the phone edit was opened from.
        args.putString("navigationFromWhichScreen", "ContactInformation");
        ArrayList<CardHolderTelephoneDto> phones = new ArrayList<>();
        // One phone is passed in; the save test expects its edit to leave exactly one on the
        // server.
        phones.add(new CardHolderTelephoneDto("4165550134", "HOME", "MOBILE"));
        args.putParcelableArrayList("retrieveCardHolder", phones);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.personalInformationFragment, args);
        // Idling the main looper lets navigation create the start fragment before callers read
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    /**
     * The primary navigation fragment of the host's child manager is the destination currently
     * shown.
     */
    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
