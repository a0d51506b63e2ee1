/*
 * Seeds a cardholder on the ReplacementServer gateway with one active alert preference and an
 * ENABLED notify-me state. It then opens the app's nav graph at the alerts page with matching
 * arguments and waits for the list to load. Next it taps the list message, checks the confirmation
 * dialog's title and confirms. Seed edits and the later read both happen inside synchronized
 * (server.state). The statement object kept from seeding is the one read back, so the test sees
 * the gateway's change to it.
 */
package ca.renlerix.bank.notifyme.alerts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog11.DialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The alerts page's unenrol link: confirmed, the account leaves notify-me and the page gives way to the start page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeUnenrolTest {

    @Test
    public void confirmedUnenrolDisablesAlertsAndOpensTheStartPage() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject statement;
        // The gateway answers on its own threads, so the seeded account is changed only while
        // holding server.state's lock.
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, "una.alerts", "TR-8351");
            // One preference, MAINTAIN_PIN, is active ("Y") with email on and SMS off, which gives
            // the page a preference to show.
            account.add("alertPreferences", JsonParser.parseString("{\"preferences\":[{\"alert\":\"MAINTAIN_PIN\","
                    + "\"activeFlag\":\"Y\",\"alertDetails\":[],\"channels\":{\"sms\":\"false\",\"email\":\"true\"}}]}"));
            // The statement object is kept so that, after unenrolment, the test can read the state
            // the gateway wrote back.
            statement = account.getAsJsonObject("statement");
            statement.addProperty("notifyMeEnrolmentState", "ENABLED");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("una.alerts", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8351");
        // The arguments repeat the seeded reference and the ENABLED state, so the page starts from
        // the same state as the gateway.
        args.putString("notifyMeEnrolmentState", "ENABLED");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c1, args);
        shadowOf(Looper.getMainLooper()).idle();
        BankNotifyMeAlertsFragment page =
                (BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits for both a bound adapter and a hidden loader; tapping earlier could hit a list
        // that is not yet bound.
        AppTestSupport.idleUntil(() -> page.binding.listLayoutSection.list.getAdapter() != null
                && page.binding.loader.getVisibility() == View.GONE);

        page.binding.listLayoutSection.listMessage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // DialogHelper exposes the open dialog's binding through a static field. Matching its
        // title to the unenrol string proves the tap opened the unenrol confirmation.
        assertEquals(page.getString(R.string.unenrol_payments_modal_title_key), DialogHelper.binding.titleText.getText().toString());
        DialogHelper.binding.button.performClick();

        NavController nav = navHost.getNavController();
        // Navigation follows the gateway's reply, so the test polls until the intro page is
        // current instead of idling once.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.notifyMeIntroFragment);
        synchronized (server.state) {
            assertEquals("DISABLED", statement.get("notifyMeEnrolmentState").getAsString());
        }
        // The intro page gets the same reference with DISABLED, not the ENABLED value the alerts
        // page was opened with.
        Bundle shown = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-8351", shown.getString("transientReferenceId"));
        assertEquals("DISABLED", shown.getString("notifyMeEnrolmentState"));
    }
}
