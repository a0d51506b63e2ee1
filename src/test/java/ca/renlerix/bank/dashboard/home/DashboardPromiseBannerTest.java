/*
 * Seeds a past-due account with one unpaid, editable 60.0 promise due in nine days, turns on
 * "featurePTP_Android" through the remote config's map, and starts the bank home. After the
 * start-up checks settle, the test refreshes the account. It then builds the expected banner text
 * from the payment_promise_msg template and waits for it, and also checks that the
 * multiple-commitments text is shown. The @After only removes the flag, since no host is kept.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bank home's promise-to-pay banner: a past-due card with an open promise shows the promise on the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DashboardPromiseBannerTest {

    @After
    public void flagOff() throws Exception {
        // The flag lives in a map shared by the whole process, so it is removed after each run.
        live().remove("featurePTP_Android");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOpenPromiseShowsItsBannerOnTheHome() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "iris.promise", "TR-7941");
        JsonObject promise = new JsonObject();
        promise.addProperty("id", "P1");
        promise.addProperty("promiseAmt", 60.0);
        // Nine days ahead in ISO form keeps the promise in the future on any run day.
        promise.addProperty("promiseDate", LocalDate.now().plusDays(9).toString());
        promise.addProperty("editable", "Y");
        promise.addProperty("promisePaid", "N");
        JsonArray promises = new JsonArray();
        promises.add(promise);
        account.add("promises", promises);
        AppTestSupport.Host host = GatewayTestSupport.bankHost("iris.promise", c -> (AndroidInjector<Object>) c.createInjectorMap());
        live().put("featurePTP_Android", "true");
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        // The home checks the payments twice at its start (view and account), and the two checks share one buffer:
        // once they have settled, the account refresh the home makes after sign-in runs the check once more.
        BankDashBoardViewModel vm = ((BankDashBoardHomeFragment) screen(navHost)).getViewModel();
        AppTestSupport.idleUntil(() -> vm.getPromisesList().getValue() != null);
        int[] rounds = {0};
        // The counter turns the condition true only on its 41st check, giving a fixed stretch of
        // idling before the refresh.
        AppTestSupport.idleUntil(() -> ++rounds[0] > 40);
        vm.refreshAccount();

        // Filled with "$60.00" and three empty strings, so the later arguments add no text.
        String full = host.getString(R.string.payment_promise_msg, "$60.00", "", "", "");
        // "$60.00" is 6 characters long, so the cut keeps whatever the template puts before the
        // amount, followed by "$60.00" itself.
        String message = full.substring(0, full.indexOf("$60.00") + 6);
        // Matching only this prefix keeps the check independent of the parts of the message that
        // follow the amount.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen(navHost).requireView()).contains(message));
        String shown = AppTestSupport.texts(screen(navHost).requireView());
        assertTrue(shown, shown.contains(message));
        assertTrue(shown, shown.contains(host.getString(R.string.bank_dashboard_multiple_commitments_text)));
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
