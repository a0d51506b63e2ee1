package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASUser;

import dagger.android.AndroidInjector;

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
 * A member who landed through the bank sign-in signs out from the account settings list. With no gateway session
 * left, the bank path reports the logout: the member is marked signed out and the bank sign-in opens (request 12).
 * When the gateway refuses the logout, the failure dialog says so and the member stays signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsBankSignOutTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;

    @After
    public void restore() throws Exception {
        DateFormatUtils.loginStatus = loginStatus;
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            server.state("bank").getAsJsonObject("users").remove("nora.settings");
            server.state("bank").getAsJsonObject("accounts").remove("TR-7871");
        }
    }

    /** The settings list on the app's nav graph, its sign-out row tapped and confirmed. */
    private static void signOut(AppTestSupport.Host host) throws Exception {
        DateFormatUtils.loginStatus = ProductCode.CTT;
        host.component.clockProvider.get().setLandingLoginMethod("BANK_LOGIN");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.nav_account, new Bundle());
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AccountSettingsFragment);
        AccountSettingsFragment settings = (AccountSettingsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        int[] row = {-1};
        AppTestSupport.idleUntil(() -> {
            for (int i = 0; i < settings.settingsAdapter.getItemCount(); i++) {
                if (settings.settingsAdapter.itemAt(i) == SettingsItem.SIGN_OUT) row[0] = i;
            }
            return row[0] >= 0;
        });
        RecyclerView.Adapter adapter = settings.binding.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(settings.binding.recyclerView, adapter.getItemViewType(row[0]));
        adapter.bindViewHolder(holder, row[0]);
        holder.itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signOutWithoutALiveSessionMarksSignedOutAndOpensBankSignIn() throws Exception {
        AppTestSupport.returningUser("BANK_LOGIN");
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        assertNull(MASUser.getCurrentUser());
        signOut(host);

        ShadowActivity.IntentForResult[] login = {null};
        AppTestSupport.idleUntil(() -> (login[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        assertEquals(12, login[0].requestCode);
        assertEquals(AuthorizationActivity.class.getName(), login[0].intent.getComponent().getClassName());
        assertTrue(login[0].intent.getBooleanExtra("isBankLogin", false));
        assertEquals(ProductCode.NOT_LOGGED, DateFormatUtils.loginStatus);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSignOutTheGatewayRefusesShowsTheFailureDialogAndKeepsTheMember() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "nora.settings", "TR-7871");
        AppTestSupport.returningUser("BANK_LOGIN");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("nora.settings", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The gateway has already ended this session (from elsewhere), so it refuses the app's logout.
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:" + ReplacementServer.shared().port()
                + "/connect/session/logout").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", "Bearer " + MASUser.getCurrentUser().getAccessToken());
        assertEquals(200, call.getResponseCode());
        signOut(host);

        AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") != null
                && host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment").getView() != null);
        View failure = host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment").getView();
        assertEquals(host.getString(R.string.remove_signout_heading), ((TextView) failure.findViewById(R.id.footer_text_5eb)).getText().toString());
        failure.findViewById(R.id.button_4fc).performClick();
        AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") == null);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
        assertEquals(ProductCode.CTT, DateFormatUtils.loginStatus);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
