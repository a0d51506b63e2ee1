/*
 * Seeds a past-due account with no promises added, turns on "featurePTP_Android", and stores
 * isFirstTimeBankPTPLogin as true before starting the bank home. The test waits for the reminder
 * text "4321 $25.00", checks that it appears beside the PTP action headline, then taps the tagged
 * banner. It next waits until the home has navigated to the missed-payment alert and
 * "PTP_VIEW_DETAILS" has been recorded on the seeded account. Finally it checks that the alert
 * received the card's reference.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The bank home's missed-payment reminder: a past-due default card with no promise, after the first PTP sign-in,
 * shows the reminder with its amount; a tap records the view and opens the missed payment's alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomePtpReminderTest {

    private AppTestSupport.Host host;

    @After
    public void release() throws Exception {
        live().remove("featurePTP_Android");
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void aPastDueCardWithoutPromiseShowsTheReminder() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "rhea.remind", "TR-7966");
        host = GatewayTestSupport.bankHost("rhea.remind", c -> (AndroidInjector<Object>) c.createInjectorMap());
        live().put("featurePTP_Android", "true");
        // commit writes before returning, so the value is stored before the graph below starts the
        // home.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putBoolean("isFirstTimeBankPTPLogin", true).commit();
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        // Waiting on the exact text ensures the reminder has drawn its amount, not just its
        // headline.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen(navHost).requireView()).contains("4321 $25.00"));
        String shown = AppTestSupport.texts(screen(navHost).requireView());
        assertTrue(shown, shown.contains(host.getString(R.string.bank_dashboard_ptp_action_headline)));
        assertTrue(shown, shown.contains("4321 $25.00"));

        AppTestSupport.click(screen(navHost).requireView(), AppTestSupport.tagged("bank-dashboard:ptp-banner"));
        // Navigation and the recorded view are awaited together, since either may land a moment
        // after the tap.
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.action_bankDashboard_to_ptpMissedPaymentAlertFragment
                && account.toString().contains("PTP_VIEW_DETAILS"));
        assertEquals(R.id.action_bankDashboard_to_ptpMissedPaymentAlertFragment, navHost.getNavController().getCurrentDestination().getId());
        // The alert receives the seeded reference "TR-7966" as its transientReferenceId argument.
        assertEquals("TR-7966", navHost.getNavController().getCurrentBackStackEntry().getArguments().getString("transientReferenceId"));
        assertTrue(account.toString(), account.toString().contains("PTP_VIEW_DETAILS"));
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reflection on the private "active" field; puts and removes on the returned map switch
        // the flag for the whole process.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
