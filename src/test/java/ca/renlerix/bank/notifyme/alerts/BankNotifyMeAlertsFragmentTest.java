/*
 * Tests the notify-me alerts page against preferences seeded per test. open seeds a cardholder
 * plus a JSON preferences string, starts the graph at the alerts page, and waits until the list
 * adapter is set and the loader is hidden. The server field keeps the server so tests can read
 * back what a save stored, always under the state lock. emailSwitch lays the list out and returns
 * one row's e-mail switch. The tests cover saving a switched channel, rows keeping their own alert
 * while scrolling, and the discard prompt on back.
 */
package ca.renlerix.bank.notifyme.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog11.DialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** The notify-me alerts page (id_2c1): the account's alerts load into rows; a switched channel is saved on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankNotifyMeAlertsFragmentTest {

    /**
     * Two alerts: PAYMENT_DUE with a DAYS detail and both channels off, then MAINTAIN_PIN with
     * e-mail on. Row 0 can therefore be switched on and row 1 switched off.
     */
    private static final String PREFERENCES = "{\"preferences\":["
            + "{\"alert\":\"PAYMENT_DUE\",\"activeFlag\":\"Y\",\"alertDetails\":[{\"name\":\"DAYS\",\"selectedValue\":\"3\"}],"
            + "\"channels\":{\"sms\":\"false\",\"email\":\"false\"}},"
            + "{\"alert\":\"MAINTAIN_PIN\",\"activeFlag\":\"Y\",\"alertDetails\":[],\"channels\":{\"sms\":\"false\",\"email\":\"true\"}}]}";

    /**
     * Replaced by each open call. Reads of its state must hold server.state, because the server
     * updates it while the test runs.
     */
    private ReplacementServer server;

    private BankNotifyMeAlertsFragment open(String user, String ref) throws Exception {
        return open(user, ref, PREFERENCES);
    }

    /**
     * The preferences string is added under the account's alertPreferences, so each test decides
     * which alerts and channels the page loads.
     */
    private BankNotifyMeAlertsFragment open(String user, String ref, String preferences) throws Exception {
        server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, user, ref);
            server.state("bank").getAsJsonObject("accounts").getAsJsonObject(ref)
                    .add("alertPreferences", JsonParser.parseString(preferences));
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putString("notifyMeEnrolmentState", "ENABLED");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c1, args);
        // Idling runs the navigation so the primary fragment exists. The wait then lasts until the
        // load has filled the list.
        shadowOf(Looper.getMainLooper()).idle();
        BankNotifyMeAlertsFragment page =
                (BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> page.binding.listLayoutSection.list.getAdapter() != null
                && page.binding.loader.getVisibility() == View.GONE);
        return page;
    }

    /**
     * Measuring and laying the list out in a 1000 by 2000 box creates holders for the visible
     * rows. A row that has not been laid out has no holder, and the lookup after fails on null.
     */
    private Switch emailSwitch(BankNotifyMeAlertsFragment page, int row) {
        RecyclerView list = page.binding.listLayoutSection.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.notify_me_alert_email_switch);
    }

    @Test
    public void theAlertsLoadAndASwitchedChannelIsSaved() throws Exception {
        BankNotifyMeAlertsFragment page = open("nora.alerts", "TR-8341");
        // Two seeded preferences give two rows, and the masked contact line shows the seeded
        // cardholder's e-mail address.
        assertEquals(2, page.binding.listLayoutSection.list.getAdapter().getItemCount());
        assertEquals("jane.doe@example.com", page.binding.maskedSmsAlert.emailAddressDetails.getText().toString());

        // Row 0 is PAYMENT_DUE, whose e-mail was off. Turning it on is the one change the save
        // must send.
        emailSwitch(page, 0).setChecked(true);
        page.binding.primaryCTA.performClick();
        // Polls the server until preference 0's e-mail channel reads true, which shows the save
        // reached the server.
        AppTestSupport.idleUntil(() -> {
            synchronized (server.state) {
                return server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8341")
                        .getAsJsonObject("alertPreferences").getAsJsonArray("preferences").get(0).getAsJsonObject()
                        .getAsJsonObject("channels").get("email").getAsBoolean();
            }
        });
        // Preference 1 is still MAINTAIN_PIN, so the save kept the order. The statement's
        // enrolment state on the server is NOT_ENROLLED, even though the page was opened with
        // ENABLED.
        synchronized (server.state) {
            JsonObject pin = server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8341")
                    .getAsJsonObject("alertPreferences").getAsJsonArray("preferences").get(1).getAsJsonObject();
            assertEquals("MAINTAIN_PIN", pin.get("alert").getAsString());
            assertEquals("NOT_ENROLLED", server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8341")
                    .getAsJsonObject("statement").get("notifyMeEnrolmentState").getAsString());
        }
    }

    @Test
    public void rowsScrolledIntoViewShowTheirOwnAlert() throws Exception {
        // Five alerts and their title strings in the same order, so titles[i] is the title
        // expected for row i.
        String[] alerts = {"MAINTAIN_PIN", "UPDATE_PERSONAL_INFO", "PAYMENT_PROCESSED", "ONLINE_PURCHASE", "CASH_PURCHASE"};
        int[] titles = {R.string.ntfyme_maintain_pin_alert_title, R.string.ntfyme_link_removed_alert_title,
                R.string.ntfyme_payment_processed_alert_title, R.string.ntfyme_online_purchase_alert_title, R.string.ntfyme_cash_purchase_alert_title};
        StringBuilder preferences = new StringBuilder("{\"preferences\":[");
        for (int i = 0; i < alerts.length; i++) {
            // Appending i == 0 writes "true" for the first alert's e-mail and "false" for every
            // other one.
            preferences.append(i == 0 ? "" : ",").append("{\"alert\":\"").append(alerts[i])
                    .append("\",\"activeFlag\":\"Y\",\"alertDetails\":[],\"channels\":{\"sms\":\"false\",\"email\":\"").append(i == 0).append("\"}}");
        }
        BankNotifyMeAlertsFragment page = open("nell.alerts", "TR-8344", preferences.append("]}").toString());
        RecyclerView list = page.binding.listLayoutSection.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The first row's height is measured at full size and then used as the scroll step.
        int row = list.getChildAt(0).getHeight();

        // One row at a time in view: down to the last alert and back up to the first, whose e-mail is on
        list.layout(0, 0, 1000, row);
        int shown = 0;
        // Four steps down and four up visit rows 1, 2, 3, 4, 3, 2, 1, 0. Every recycled holder
        // must show the title of its own position, including the first row again at the end.
        for (int step : new int[] {1, 1, 1, 1, -1, -1, -1, -1}) {
            list.scrollBy(0, step * row);
            shown += step;
            TextView title = list.findViewHolderForAdapterPosition(shown).itemView.findViewById(R.id.notify_me_alert_title);
            assertEquals(page.getString(titles[shown]), title.getText().toString());
        }
        // Scrolling changed no switch: nothing is left to save
        assertFalse(page.hasUnsavedChanges());
    }

    @Test
    public void leavingWithAnUnsavedChangeAsksFirst() throws Exception {
        BankNotifyMeAlertsFragment page = open("nils.alerts", "TR-8342");
        // Row 1 is MAINTAIN_PIN, whose e-mail was on. Turning it off leaves a change that has not
        // been saved.
        emailSwitch(page, 1).setChecked(false);

        // A true result means the page consumed the back press instead of leaving, and showed the
        // discard prompt.
        assertTrue(page.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // DialogHelper.binding refers to the binding of the dialog the helper last built, so its
        // title is the prompt's title.
        assertEquals(page.getString(R.string.notify_me_alert_discard_changes), DialogHelper.binding.titleText.getText().toString());
    }
}
