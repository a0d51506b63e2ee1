/*
 * Drives a member signed in through the bank gateway from the dashboard's settings icon to the
 * sign-out dialog, then checks both ways confirming it can end. In the first test the gateway
 * session is given a 20-second lifetime and expires before the dialog is confirmed. In the second
 * the session is logged out directly against the replacement server, so the app's own logout is
 * refused. The static helpers signOutFromTheDashboard and opensTheBankSignIn are also called by
 * the live-session test. restore resets the static login status, the bank's token lifetime and the
 * test members and accounts added to the shared server.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * A member signed in through the bank sign-in opens the account settings from the bank dashboard's settings icon and
 * signs out there. With no live gateway session left (it has ended), the bank path reports the logout: the member is marked signed
 * out and the bank sign-in opens (request 12). When the gateway refuses the logout, the failure dialog says so and the
 * member stays signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsBankSignOutTest {

    /**
     * Read when the test instance is built; the sign-in changes this static field, and restore
     * writes the saved value back.
     */
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private TriangleMainActivity main;
    /**
     * Set only by the first test; null tells restore there is no token lifetime to put back.
     */
    private JsonElement ttl;

    @After
    public void restore() throws Exception {
        DateFormatUtils.loginStatus = loginStatus;
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            // add replaces the 20-second value with the saved one.
            if (ttl != null) server.state("bank").add("tokenTtlSeconds", ttl);
            // Both tests' members and accounts are removed whichever test ran; removing a name
            // that is not there does nothing.
            for (String name : new String[] {"nora.settings", "noel.refused"}) server.state("bank").getAsJsonObject("users").remove(name);
            for (String ref : new String[] {"TR-7871", "TR-7872"}) server.state("bank").getAsJsonObject("accounts").remove(ref);
        }
    }

    /** The bank dashboard's settings icon opens the account settings, whose sign-out row is tapped: its dialog shows. */
    static AlertDialog signOutFromTheDashboard(TriangleMainActivity main) throws Exception {
        // The sign-in lands on the dashboard asynchronously, so the settings icon is tapped only
        // once that fragment is shown.
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(main) instanceof BankDashBoardHomeFragment);
        AppTestSupport.click(MainActivityRoutesTest.shown(main).requireView(), AppTestSupport.tagged("settingsButton"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(main) instanceof AccountSettingsFragment);
        AccountSettingsFragment settings = (AccountSettingsFragment) MainActivityRoutesTest.shown(main);
        // A one-element array lets the polling lambda store the index; -1 means the sign-out row
        // has not appeared yet.
        int[] row = {-1};
        AppTestSupport.idleUntil(() -> {
            // Scans every item on each poll; if SIGN_OUT is item 4 of 6, row[0] becomes 4 and the
            // wait ends.
            for (int i = 0; i < settings.settingsAdapter.getItemCount(); i++) {
                if (settings.settingsAdapter.itemAt(i) == SettingsItem.SIGN_OUT) row[0] = i;
            }
            return row[0] >= 0;
        });
        // Builds and binds a fresh holder for that position, so the click does not depend on the
        // RecyclerView having laid the row out on screen.
        RecyclerView.Adapter adapter = settings.binding.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(settings.binding.recyclerView, adapter.getItemViewType(row[0]));
        adapter.bindViewHolder(holder, row[0]);
        holder.itemView.performClick();
        // The cast fails if the sign-out row's click showed no AlertDialog or showed a different
        // kind of dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The bank sign-in that the sign-out opens on the main screen. */
    static void opensTheBankSignIn(TriangleMainActivity main) throws Exception {
        ShadowActivity.IntentForResult[] login = {null};
        // The assignment sits inside the condition because getNextStartedActivityForResult removes
        // the entry it returns, so the intent found on the successful poll must be kept.
        AppTestSupport.idleUntil(() -> (login[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(12, login[0].requestCode);
        assertEquals(AuthorizationActivity.class.getName(), login[0].intent.getComponent().getClassName());
        assertTrue(login[0].intent.getBooleanExtra("isBankLogin", false));
        // The sign-out must have reset the static login status to NOT_LOGGED.
        assertEquals(ProductCode.NOT_LOGGED, DateFormatUtils.loginStatus);
    }

    @Test
    public void signOutWithoutALiveSessionMarksSignedOutAndOpensBankSignIn() throws Exception {
        // Saves the server's lifetime before the override so restore can put it back.
        JsonObject bank = GatewayTestSupport.start().state("bank");
        ttl = bank.get("tokenTtlSeconds");
        // The gateway grants this sign-in a 20-second session, which ends while the sign-out dialog is up.
        bank.addProperty("tokenTtlSeconds", 20);
        main = BankMemberLinksTest.signedIn("nora.settings", "TR-7871", "OMX", new Intent());
        AlertDialog dialog = signOutFromTheDashboard(main);
        // The 20 seconds have to run out before the dialog is confirmed; without this wait the
        // live-session path would run instead.
        GatewayTestSupport.await(() -> !MASUser.getCurrentUser().isAuthenticated());
        assertFalse(MASUser.getCurrentUser().isAuthenticated());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        opensTheBankSignIn(main);
    }

    @Test
    public void aSignOutTheGatewayRefusesShowsTheFailureDialogAndKeepsTheMember() throws Exception {
        main = BankMemberLinksTest.signedIn("noel.refused", "TR-7872", "OMX", new Intent());
        AlertDialog dialog = signOutFromTheDashboard(main);
        // The gateway has already ended this session (from elsewhere), so it refuses the app's logout.
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:" + ReplacementServer.shared().port()
                + "/connect/session/logout").openConnection();
        call.setRequestMethod("POST");
        // Uses the member's own bearer token, so the session the server ends is the one the app
        // holds.
        call.setRequestProperty("Authorization", "Bearer " + MASUser.getCurrentUser().getAccessToken());
        // A 200 shows the server ended the session; the app's later logout call then has no
        // session to end.
        assertEquals(200, call.getResponseCode());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The fragment is added before its view exists, so both are waited for before the view is
        // read.
        AppTestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment").getView() != null);
        View failure = main.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment").getView();
        assertEquals(main.getString(R.string.remove_signout_heading), ((TextView) failure.findViewById(R.id.footer_text_5eb)).getText().toString());
        failure.findViewById(R.id.button_4fc).performClick();
        AppTestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") == null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
        // The member stays signed in with the product code the sign-in was made with, and no bank
        // sign-in activity is started.
        assertEquals(ProductCode.OMX, DateFormatUtils.loginStatus);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
