package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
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
 * A member signed in through the bank gateway signs out from the account settings list: the gateway's answer reaches
 * the app on the main thread, the member is signed out, the gateway session ends and the bank sign-in opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsBankSignOutLiveSessionTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;

    @After
    public void restore() throws Exception {
        DateFormatUtils.loginStatus = loginStatus;
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            server.state("bank").getAsJsonObject("users").remove("omar.signout");
            server.state("bank").getAsJsonObject("accounts").remove("TR-7881");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signOutWithALiveSessionEndsItAndOpensBankSignIn() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "omar.signout", "TR-7881");
        AppTestSupport.returningUser("BANK_LOGIN");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("omar.signout", c -> (AndroidInjector<Object>) c.createInjectorMap());
        String token = MASUser.getCurrentUser().getAccessToken();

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

        ShadowActivity.IntentForResult[] login = {null};
        AppTestSupport.idleUntil(() -> (login[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        assertEquals(12, login[0].requestCode);
        assertEquals(AuthorizationActivity.class.getName(), login[0].intent.getComponent().getClassName());
        assertTrue(login[0].intent.getBooleanExtra("isBankLogin", false));
        assertEquals(ProductCode.NOT_LOGGED, DateFormatUtils.loginStatus);
        assertNull(MASUser.getCurrentUser());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
        // The gateway no longer knows the session: its token is refused as expired (885).
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:" + ReplacementServer.shared().port()
                + "/mobile/v1/profile/retrieveProfile").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, call.getResponseCode());
        assertEquals("885", call.getHeaderField("x-ctfs-err"));
    }
}
