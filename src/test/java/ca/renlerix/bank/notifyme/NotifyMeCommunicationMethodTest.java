/*
 * Seeds a cardholder with an alert e-mail, a second landline and one verified alert phone, all
 * under the state lock. The test then walks from the hub to the phone screen, changes the primary
 * number, and follows the sheet link into the communication page. It checks what the page shows,
 * picks the landline and confirms. Finally it reads the same account JSON to see the saved alert
 * phone, and checks the back stack the hub reopened on. sheetLink scans the host's windows because
 * the sheet does not live in the fragment's view.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.navigation.ContactInformationDirections;

import ca.renlerix.app.BankNotifyMeCommunicationMethodFactoryProvider;
import ca.renlerix.app.ContactInformationFragmentSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PersonalInformationFragmentInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The notify-me communication page from the hub: a changed alert phone's sheet opens the page, which shows the alert
 * e-mail and the cardholder's phones; the phone chosen there becomes the gateway's alert phone, and the hub reopens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeCommunicationMethodTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theHubsPhoneChangeOpensThePageAndTheChosenPhoneIsSaved() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // The returned account object is kept and read again at the end. The gateway's updates
        // land in this same JSON.
        JsonObject account = GatewayTestSupport.seedCardholder(server, "nora.notify", "TR-8401");
        synchronized (server.state) {
            account.getAsJsonObject("alertContacts").addProperty("emailAddress", "nora.notify@example.com");
            // The landline is stored as ten digits. The page later shows it as "(647) 555-0100",
            // and the gateway saves it as "+16475550100".
            JsonObject second = new JsonObject();
            second.addProperty("number", "6475550100");
            second.addProperty("location", "ALT1");
            second.addProperty("type", "LANDLINE");
            account.getAsJsonObject("cardholder").getAsJsonArray("telephones").add(second);
            // The starting alert phone is verified. After the change the saved entry reads SENT
            // instead.
            JsonObject alertPhone = new JsonObject();
            alertPhone.addProperty("verificationStatus", "VERIFIED");
            alertPhone.addProperty("type", "HOME");
            alertPhone.addProperty("value", "+14165550134");
            JsonArray selected = new JsonArray();
            selected.add(alertPhone);
            account.getAsJsonObject("alertContacts").add("selectedPhones", selected);
        }
        // The communication page's factory comes from a provider typed loosely, so it is cast to
        // AndroidInjector.Factory<Object>. That is the unchecked cast the annotation covers.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("nora.notify", c -> screen -> {
            if (screen instanceof ContactInformationFragment) {
                new ContactInformationFragmentSubcomponentFactory(c).create(screen).inject(screen);
            } else if (screen instanceof PersonalInformationFragment) {
                new PersonalInformationFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof BankNotifyMeCommunicationMethodFragment) {
                ((AndroidInjector.Factory<Object>) new BankNotifyMeCommunicationMethodFactoryProvider(c).get()).create(screen).inject(screen);
            }
        });
        // Raises the session to level 2 before any screen opens.
        CardholderTestSupport.stepUp(server, "nora.notify");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        NavController nav = navHost.getNavController();
        nav.navigate(new ContactInformationDirections("TR-8401", "ENABLED", false));
        // A non-empty primary phone shows the hub has loaded before its phone link is tapped.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ContactInformationFragment
                && ((ContactInformationFragment) current(navHost)).binding.footerSection.primaryPhoneNumber.getText().length() > 0);

        // The hub's phone link, then the alert phone changes on the phone screen.
        ((ContactInformationFragment) current(navHost)).binding.footerSection.actionLink.performClick();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof PersonalInformationFragment);
        PersonalInformationFragment phones = (PersonalInformationFragment) current(navHost);
        // The phone screen is ready for input only once its pending secondary value reads
        // "PrimaryMatched".
        AppTestSupport.idleUntil(() -> "PrimaryMatched".equals(phones.getPendingSecondaryValue()));
        // The new number entered here is the one the page later lists first and checks by default.
        phones.binding.input1.setText("(647) 555-0188");
        phones.binding.submitButton.performClick();
        // The sheet appears after the submit completes, so the test polls until its link can be
        // found in any window.
        AppTestSupport.idleUntil(() -> sheetLink(host) != null);
        sheetLink(host).performClick();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof BankNotifyMeCommunicationMethodFragment
                && ((BankNotifyMeCommunicationMethodFragment) current(navHost)).getRetrieveAlertContactsResponse() != null);

        BankNotifyMeCommunicationMethodFragment page = (BankNotifyMeCommunicationMethodFragment) current(navHost);
        assertEquals("nora.notify@example.com", page.binding.emailWarningText.getText().toString());
        assertEquals("(647) 555-0188", page.binding.phoneRadioOneText.getText().toString());
        assertEquals("(647) 555-0100", page.binding.phoneRadioTwo.getText().toString());
        // The first radio, the newly entered number, starts out checked.
        assertTrue(page.binding.phoneRadioOneText.isChecked());

        // Choosing the second radio is what makes the landline the phone that gets saved.
        page.binding.phoneRadioTwo.performClick();
        page.binding.confirmButton.performClick();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof ContactInformationFragment);

        synchronized (server.state) {
            // The confirm replaced the list rather than appending to it. One entry remains, the
            // landline in "+1" form.
            JsonArray saved = account.getAsJsonObject("alertContacts").getAsJsonArray("selectedPhones");
            assertEquals(1, saved.size());
            assertEquals("+16475550100", saved.get(0).getAsJsonObject().get("value").getAsString());
            assertEquals("SENT", saved.get(0).getAsJsonObject().get("verificationStatus").getAsString());
        }
        assertEquals(R.id.contactInformationFragment, nav.getCurrentDestination().getId());
        // The hub, the phone screen and this page were popped: the hub opens anew on the first screen.
        assertEquals(R.id.action_to_crosssell_preapprovedoffers, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    /**
     * Returns the first view with the sheet's link id found across the host's windows, or null
     * while no sheet is showing.
     */
    private static View sheetLink(AppTestSupport.Host host) {
        for (View window : AppTestSupport.windows(host)) {
            View link = window.findViewById(R.id.phone_update_text);
            if (link != null) return link;
        }
        return null;
    }

    /**
     * This is the screen currently shown by the nav host.
     */
    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
