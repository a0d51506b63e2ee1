/*
 * Drives the banking home screen in a Robolectric host against a seeded gateway account. The
 * account is past due and carries one unpaid, editable promise due six days out. The test waits
 * until the home view's text includes the promise message up to its amount. The featurePTP_Android
 * flag is turned on by writing into FirebaseRemoteConfig's private active map, which is reached by
 * reflection. The @After step removes the flag and empties each of the host's window views, so
 * later tests start without either.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;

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

/** The home's payment check runs once per account load: an open promise's banner shows on the first load, no refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DashboardPromiseFirstLoadTest {

    /**
     * Assigned once the host is built, and null if the test fails before that point, which is why
     * release checks it before walking the windows.
     */
    private AppTestSupport.Host host;

    @After
    public void release() throws Exception {
        // FirebaseRemoteConfig.getInstance() gives one shared instance per process, so the flag
        // must be taken out here or it stays on for later tests.
        live().remove("featurePTP_Android");
        if (host != null) AppTestSupport.windows(host).forEach(window -> {
            if (window instanceof ViewGroup) ((ViewGroup) window).removeAllViews();
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOpenPromiseShowsItsBannerOnTheFirstLoad() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "iris.first", "TR-7981");
        JsonObject promise = new JsonObject();
        promise.addProperty("id", "P1");
        promise.addProperty("promiseAmt", 45.0);
        // The date is relative to today, so the promise is always six days ahead whenever the test
        // runs.
        promise.addProperty("promiseDate", LocalDate.now().plusDays(6).toString());
        promise.addProperty("editable", "Y");
        promise.addProperty("promisePaid", "N");
        JsonArray promises = new JsonArray();
        promises.add(promise);
        account.add("promises", promises);
        host = GatewayTestSupport.bankHost("iris.first", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The flag is set before the graph starts, so the home screen's first load already sees it
        // and no refresh is needed.
        live().put("featurePTP_Android", "true");
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        // The message resource is formatted with the amount and three empty arguments. Only the
        // text up to and including the amount is matched, since the rest depends on those
        // arguments. For example, the cut ends at the index of "$45.00" plus its 6 characters.
        String full = host.getString(R.string.payment_promise_msg, "$45.00", "", "", "");
        String message = full.substring(0, full.indexOf("$45.00") + 6);
        // Waits rather than asserting at once, because the banner appears only after the account
        // load finishes. The assert that follows passes the whole screen text as its failure
        // message.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen(navHost).requireView()).contains(message));
        String shown = AppTestSupport.texts(screen(navHost).requireView());
        assertTrue(shown, shown.contains(message));
    }

    private static Fragment screen(NavHostFragment navHost) {
        // The nav host's primary navigation fragment is the destination currently on screen.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reads the private field that holds the active values. FirebaseApp is initialized first
        // so that getInstance has a default app to use.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
