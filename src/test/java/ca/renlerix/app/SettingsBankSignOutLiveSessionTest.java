package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import app.util.date.DateFormatUtils;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * A member signed in through the bank gateway signs out from the account settings that the bank dashboard's settings
 * icon opens: the gateway's answer reaches the app on the main thread, the member is signed out, the gateway session
 * ends and the bank sign-in opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsBankSignOutLiveSessionTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private TriangleMainActivity main;

    @After
    public void restore() throws Exception {
        DateFormatUtils.loginStatus = loginStatus;
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            server.state("bank").getAsJsonObject("users").remove("omar.signout");
            server.state("bank").getAsJsonObject("accounts").remove("TR-7881");
        }
    }

    @Test
    public void signOutWithALiveSessionEndsItAndOpensBankSignIn() throws Exception {
        main = BankMemberLinksTest.signedIn("omar.signout", "TR-7881", "OMX", new Intent());
        String token = MASUser.getCurrentUser().getAccessToken();
        SettingsBankSignOutTest.signOutFromTheDashboard(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        SettingsBankSignOutTest.opensTheBankSignIn(main);
        assertNull(MASUser.getCurrentUser());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
        // The gateway no longer knows the session: its token is refused as expired (885).
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:" + ReplacementServer.shared().port()
                + "/mobile/v1/profile/retrieveProfile").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, call.getResponseCode());
        assertEquals("885", call.getHeaderField("x-ctfs-err"));
    }
}
