/*
 * Each test opens the alerts page on an account with one alert and both channels off, then makes
 * the save fail in one way before saving. The three ways are giving the account another owner,
 * setting an alertPreferencesError code on the account, or logging the session out.
 * saveUntilDialog switches e-mail on, saves, and polls until the dialog helper shows the expected
 * title. The account and owner fields keep the seeded account object and its user so the @After
 * method can undo the owner change and error code.
 */
package ca.renlerix.bank.notifyme.alerts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.dialog11.DialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dagger.android.AndroidInjector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * A failed save of the alert preferences: the gateway's refusal (40008) offers the way back with the alert error
 * dialog, a failure without a code (the session is gone) the network error dialog; each button leads home. A payment
 * due (40052) or a card not authorized (40305) shows the dialog that offers another way, with its message or none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeAlertsSaveErrorTest {

    /**
     * A single alert with both channels off, so switching e-mail on is a real change for the save
     * to send.
     */
    private static final String PREFERENCES = "{\"preferences\":[{\"alert\":\"MAINTAIN_PIN\",\"activeFlag\":\"Y\","
            + "\"alertDetails\":[],\"channels\":{\"sms\":\"false\",\"email\":\"false\"}}]}";

    private ReplacementServer server;
    /**
     * The account object returned by seedCardholder. Tests edit it in place to make the server
     * refuse the save.
     */
    private JsonObject account;
    private String owner;
    private NavHostFragment navHost;

    private BankNotifyMeAlertsFragment open(String user, String ref) throws Exception {
        server = GatewayTestSupport.start();
        synchronized (server.state) {
            // seedCardholder returns the account's JSON object, so later edits through this field
            // change what the server sees.
            account = GatewayTestSupport.seedCardholder(server, user, ref);
            account.add("alertPreferences", JsonParser.parseString(PREFERENCES));
            owner = user;
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putString("notifyMeEnrolmentState", "ENABLED");
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c1, args);
        shadowOf(Looper.getMainLooper()).idle();
        BankNotifyMeAlertsFragment page =
                (BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> page.binding.listLayoutSection.list.getAdapter() != null
                && page.binding.loader.getVisibility() == View.GONE);
        return page;
    }

    /** Switches the first alert's e-mail on and saves; returns once a dialog with the title shows. */
    private void saveUntilDialog(BankNotifyMeAlertsFragment page, int title) throws Exception {
        RecyclerView list = page.binding.listLayoutSection.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((Switch) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notify_me_alert_email_switch)).setChecked(true);
        page.binding.primaryCTA.performClick();
        String expected = page.getString(title);
        // Until a dialog has been built the helper's getters throw. That counts as not shown yet,
        // so the poll keeps waiting instead of failing.
        AppTestSupport.idleUntil(() -> {
            try {
                return DialogHelper.INSTANCE.getDialog().isShowing()
                        && expected.equals(DialogHelper.INSTANCE.getBinding().titleText.getText().toString());
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        assertEquals(expected, DialogHelper.INSTANCE.getBinding().titleText.getText().toString());
    }

    @After
    public void restoreOwner() {
        // account stays null when open never got past seeding, and there is nothing to restore.
        if (account != null) {
            synchronized (server.state) {
                // The seeded owner goes back and any error code is removed, undoing what each test
                // changed.
                account.addProperty("owner", owner);
                account.remove("alertPreferencesError");
            }
        }
    }

    @Test
    public void refusedSaveShowsTheAlertErrorWhoseButtonGoesHome() throws Exception {
        BankNotifyMeAlertsFragment page = open("rory.refused", "TR-9331");
        synchronized (server.state) {
            // Giving the account another owner makes the gateway refuse this user's save. That
            // refusal brings up the alert error dialog.
            account.addProperty("owner", "someone.else");
        }
        saveUntilDialog(page, R.string.notify_me_alert_error_title);
        DialogHelper.INSTANCE.getBinding().button.performClick();
        // The dialog's button leads home. The wait lasts until navigation reaches fragment_home.
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.fragment_home);
        assertEquals(R.id.fragment_home, navHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void paymentDueRefusalShowsTheOtherWayDialogWithItsMessage() throws Exception {
        BankNotifyMeAlertsFragment page = refusedWith("pia.pastdue", "TR-9333", "40052");
        // A payment-due refusal fills the dialog's description with the update-alert error
        // message.
        assertEquals(page.getString(R.string.notify_me_update_alert_error_desc), DialogHelper.INSTANCE.getBinding().tabDesc.getText().toString());
        DialogHelper.INSTANCE.getBinding().button.performClick();
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.fragment_home);
        assertEquals(R.id.fragment_home, navHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void cardNotAuthorizedShowsTheOtherWayDialogWithoutMessage() throws Exception {
        refusedWith("nico.notauth", "TR-9334", "40305");
        // A card-not-authorized refusal leaves the description empty.
        assertEquals("", DialogHelper.INSTANCE.getBinding().tabDesc.getText().toString());
    }

    /** The gateway refuses the save with the code: the dialog that offers another way shows. */
    private BankNotifyMeAlertsFragment refusedWith(String user, String ref, String code) throws Exception {
        BankNotifyMeAlertsFragment page = open(user, ref);
        synchronized (server.state) {
            // With alertPreferencesError set, the gateway refuses the next save with that code.
            account.addProperty("alertPreferencesError", code);
        }
        saveUntilDialog(page, R.string.notify_me_alert_error_title_another_way);
        return page;
    }

    @Test
    public void failureWithoutCodeShowsTheNetworkErrorWhoseButtonGoesHome() throws Exception {
        BankNotifyMeAlertsFragment page = open("nell.network", "TR-9332");
        GatewayTestSupport.Outcome out = new GatewayTestSupport.Outcome();
        // Logging out first ends the session, so the save fails without a gateway code and the
        // network error dialog shows.
        new ApiClient2(new app.api.RequestUtil()).post(out, "connect/session/logout", new JSONObject());
        out.await();
        saveUntilDialog(page, R.string.notify_me_network_error_title);
        DialogHelper.INSTANCE.getBinding().button.performClick();
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.fragment_home);
        assertEquals(R.id.fragment_home, navHost.getNavController().getCurrentDestination().getId());
    }
}
