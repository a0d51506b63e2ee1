/*
 * Checks that a past-due card with the payment-promise feature on shows the past-due alert on the
 * card screen, and that tapping the alert moves navigation to the enrolment screen. The flag is
 * switched by writing straight into Firebase Remote Config's active value map through reflection.
 * The @After method removes it again, so later tests in the same process see the flag unset. The
 * host's injector is chosen by screen type, since the test visits both the card screen and the
 * enrolment screen.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EnrolFragmentInjector;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The MasterCard screen's alert card: a past-due card whose promise list comes back empty shows it; its tap runs the statement action. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PastDueAlertCardTest {

    @After
    public void flagOff() throws Exception {
        // Runs after each test even when it fails; without it the flag set in the test would
        // remain in the process-wide config.
        live().remove("featurePTP_Android");
    }

    @Test
    public void anEmptyPromiseListShowsTheAlertCard() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "lena.alert", "TR-7346");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lena.alert", c -> screen -> {
            // Only card screens get the card injector; any other fragment, here the enrolment
            // screen reached by the tap, gets the enrolment injector.
            if (screen instanceof MasterCardFragment) new MasterCardFragmentInjector(c).inject(screen);
            else new EnrolFragmentInjector(c).inject(screen);
        });
        // The flag is set after the host exists but before the screen starts, so the screen finds
        // it on when it loads.
        live().put("featurePTP_Android", "true");
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);

        // Waiting for the seeded account's past-due sentence makes sure the alert has been bound
        // before the view search below.
        AppTestSupport.idleUntil(() -> TransactionDetailsTest.shown(navHost).contains("ending in 4321 is past due: pay $25.00"));
        TextView alert = pastDue(navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
        assertTrue(TransactionDetailsTest.shown(navHost), alert != null && alert.isShown());
        // The card's content row, beside its title, takes the tap
        ViewGroup card = (ViewGroup) alert.getParent();
        // Clicks every direct child of the alert's parent that has a click listener, rather than
        // picking one by id.
        for (int i = 0; i < card.getChildCount(); i++) if (card.getChildAt(i).hasOnClickListeners()) card.getChildAt(i).performClick();
        AppTestSupport.idleUntil(() -> EStatementEnrolTest.screen(navHost) instanceof EnrolFragment);
        assertTrue(String.valueOf(EStatementEnrolTest.screen(navHost)), EStatementEnrolTest.screen(navHost) instanceof EnrolFragment);
    }

    /**
     * Depth-first search that returns the first TextView whose text contains "is past due", or
     * null when there is none.
     */
    private static TextView pastDue(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains("is past due")) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = pastDue(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reads Remote Config's private field holding the active values; the returned map is the
        // live instance, so put and remove change what the config reports.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        // Initialises the default Firebase app before getInstance, which needs one.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
