/*
 * Starts the bank home in Robolectric for a past-due account that is given one unpaid, editable
 * promise of 45.0 due in six days, with the "featurePTP_Android" flag written into the remote
 * config's map. Once the view model has its promises and start-up has had time to settle, the test
 * refreshes the account and waits for "$45.00" on screen. Tapping the tagged banner must then open
 * the payment destination, carrying the seeded card's reference both as a string and inside the
 * parcelled card.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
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

/** The bank home's promise-to-pay banner: tapping it opens the payment screen for the promised card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomePromisePayNowTest {

    private AppTestSupport.Host host;

    @After
    public void release() throws Exception {
        // The config map outlives the test, so the flag is removed here; otherwise every later
        // test in the process would see it switched on.
        live().remove("featurePTP_Android");
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void tappingThePromiseBannerOpensThePaymentForThatCard() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "noel.paynow", "TR-7951");
        JsonObject promise = new JsonObject();
        promise.addProperty("id", "P1");
        promise.addProperty("promiseAmt", 45.0);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, and today plus 6 days keeps the
        // promise in the future on any run day.
        promise.addProperty("promiseDate", LocalDate.now().plusDays(6).toString());
        promise.addProperty("editable", "Y");
        promise.addProperty("promisePaid", "N");
        JsonArray promises = new JsonArray();
        promises.add(promise);
        account.add("promises", promises);
        host = GatewayTestSupport.bankHost("noel.paynow", c -> (AndroidInjector<Object>) c.createInjectorMap());
        live().put("featurePTP_Android", "true");
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        BankDashBoardViewModel vm = ((BankDashBoardHomeFragment) screen(navHost)).getViewModel();
        AppTestSupport.idleUntil(() -> vm.getPromisesList().getValue() != null);
        int[] rounds = {0};
        // The counter makes the condition true only on its 41st check, which gives a fixed stretch
        // of idling before the refresh below.
        AppTestSupport.idleUntil(() -> ++rounds[0] > 40);
        vm.refreshAccount();
        // promiseAmt 45.0 is expected as "$45.00"; waiting on the drawn text, rather than on the
        // view model, ensures the banner has rendered before it is tapped.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen(navHost).requireView()).contains("$45.00"));

        AppTestSupport.click(screen(navHost).requireView(), AppTestSupport.tagged("bank-dashboard:ptp-banner"));
        // Waiting first keeps the assertion below from racing the navigation that the tap starts.
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.action_bank_dashboard_to_ptp_make_payment);

        assertEquals(R.id.action_bank_dashboard_to_ptp_make_payment, navHost.getNavController().getCurrentDestination().getId());
        Bundle args = navHost.getNavController().getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7951", args.getString("transientReferenceId"));
        assertEquals("TR-7951", ((BankCardInfo) args.getParcelable("bankCard")).transientReference);
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reads FirebaseRemoteConfig's private "active" field by reflection; putting into and
        // removing from the returned map is how the flag is switched, with no fetch involved.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        // FirebaseRemoteConfig.getInstance needs the default FirebaseApp, so that app is
        // initialized on the Robolectric application first.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
