/*
 * Seeds one employed cardholder, then under the server's state lock copies that account into a
 * second account, TR-6122. It also adds a matching non-default registered card to the user's
 * profile, giving the member two primary cards. Employment info opens from the accounts tab on the
 * first card, and its employer is changed and saved. The employer helper reads each account's
 * stored employer under the same lock.
 */
package ca.renlerix.bank.employment_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EmploymentInfoInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Employment info from the accounts tab for a member with two primary cards: the saved employer goes to both cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EmploymentOtherCardsTest {

    @Test
    public void theEmployerIsSavedOnEveryPrimaryCard() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // All the seeding runs under the state lock, so any other code locking it sees both
        // accounts and both cards together.
        synchronized (server.state) {
            JsonObject cardholder = GatewayTestSupport.seedCardholder(server, "gus.twocards", "TR-6121").getAsJsonObject("cardholder");
            cardholder.addProperty("employmentStatus", "FULL_TIME");
            cardholder.addProperty("jobCategory", "PROFESSION");
            // A deep copy, so changing the second account's statement reference leaves the first
            // account's unchanged.
            JsonObject second = CardholderTestSupport.account(server, "TR-6121").deepCopy();
            // Only the statement reference differs; the cardholder, including employer "ACME LTD",
            // is the same as on the first card.
            second.getAsJsonObject("statement").addProperty("transientReference", "TR-6122");
            server.state("bank").getAsJsonObject("accounts").add("TR-6122", second);
            JsonObject profile = server.state("bank").getAsJsonObject("users").getAsJsonObject("gus.twocards").getAsJsonObject("profile");
            // Copies the first registered card and points it at the new account, marked not
            // default, so the first card stays the default.
            JsonObject card = profile.getAsJsonArray("registeredCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", "TR-6122");
            card.addProperty("isDefault", "false");
            profile.getAsJsonArray("registeredCards").add(card);
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("gus.twocards",
                c -> screen -> new EmploymentInfoInjectorFactory(c).create(screen).inject(screen));
        Bundle args = new Bundle();
        args.putString("toolBarTitleStr", "AccountTab");
        args.putString("transientReferenceId", "TR-6121");
        args.putString("promocode", "");
        args.putString("offercode", "");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_408, args);
        shadowOf(Looper.getMainLooper()).idle();
        EmploymentInfoFragment screen = (EmploymentInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits until the saved employer fills the field before editing it.
        AppTestSupport.idleUntil(() -> "ACME LTD".equals(screen.binding.formSection.thirdInput.getText().toString()));

        screen.binding.formSection.thirdInput.setText("Maple Foods");
        screen.binding.actionButton.performClick();
        // Waits on the card that was not opened; once it shows the new employer, both cards are
        // checked.
        AppTestSupport.idleUntil(() -> employer(server, "TR-6122").equals("Maple Foods"));

        assertEquals("Maple Foods", employer(server, "TR-6121"));
        assertEquals("Maple Foods", employer(server, "TR-6122"));
    }

    private static String employer(ReplacementServer server, String reference) {
        // Reads under the state lock, the same lock the seeding held.
        synchronized (server.state) {
            return CardholderTestSupport.account(server, reference).getAsJsonObject("cardholder").get("employerName").getAsString();
        }
    }
}
