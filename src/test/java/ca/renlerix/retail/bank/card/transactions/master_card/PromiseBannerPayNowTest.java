/*
 * Checks that tapping the payment-promise banner on a past-due card opens the pay-now screen with
 * the card's reference and entry value, and that this screen shows the statement's minimum
 * payment. The account is seeded with a minimum due of 40.00 and one unpaid promise of 60.0, and
 * the feature flag is set through reflection into Firebase Remote Config. The host uses the full
 * injector map because the test crosses from the card screen into the pay-now screen. The host is
 * kept in a field so @After can clear its windows and remove the flag.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import brilanix.listeners.PromiseBannerClickListener;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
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

/** The card screen's payment-promise banner opens the pay-now screen (action_fragment_master_card_fragment_to_fragment_bank_pay_now) for the card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PromiseBannerPayNowTest {

    /**
     * Set by the test and read by release; it stays null if the test fails before building the
     * host, which release checks for.
     */
    private AppTestSupport.Host host;

    @After
    public void release() throws Exception {
        live().remove("featurePTP_Android");
        // Empties each window's root view group, detaching what the test left on screen.
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theBannerOpensPayNowForTheCard() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "pam.paynow", "TR-8631");
        // The pay-now screen is expected to show this minimum due as $40.00 at the end of the
        // test.
        account.getAsJsonObject("statement").addProperty("minPaymentDueAmt", "40.00");
        JsonObject promise = new JsonObject();
        promise.addProperty("id", "P1");
        promise.addProperty("promiseAmt", 60.0);
        promise.addProperty("promiseDate", "2026-12-30");
        promise.addProperty("editable", "Y");
        promise.addProperty("promisePaid", "N");
        JsonArray promises = new JsonArray();
        promises.add(promise);
        account.add("promises", promises);
        // The full injector map is used because this host injects both the card screen and the
        // pay-now screen.
        host = GatewayTestSupport.bankHost("pam.paynow", c -> (AndroidInjector<Object>) c.createInjectorMap());
        live().put("featurePTP_Android", "true");
        // Called before the graph starts, so it takes effect before any screen of this test is
        // created.
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        AppTestSupport.idleUntil(() -> TransactionDetailsTest.shown(navHost).contains("You promised $60.00"));

        // The banner is found by the type of its click listener rather than by id or text, and
        // clicking it starts the navigation.
        banner(current(navHost).requireView()).performClick();
        // The pay-now screen must both be the primary fragment and have its view, since the later
        // steps read its arguments and texts.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof PtpPayNowFragment && current(navHost).getView() != null);

        assertEquals(R.id.action_fragment_master_card_fragment_to_fragment_bank_pay_now,
                navHost.getNavController().getCurrentDestination().getId());
        Bundle args = current(navHost).requireArguments();
        // The arguments must carry the same reference the account was seeded with, and the entry
        // value "mastercard".
        assertEquals("TR-8631", args.getString("transientReferenceId"));
        assertEquals("mastercard", args.getString("ptpEntry"));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(current(navHost).requireView()).contains("$40.00"));
    }

    /** The view that the banner's click listener is on. */
    private static View banner(View view) {
        // Robolectric's shadow exposes the view's click listener; the view itself is checked
        // before its children, so the outermost match wins.
        if (shadowOf(view).getOnClickListener() instanceof PromiseBannerClickListener) return view;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = banner(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Fragment current(NavHostFragment navHost) {
        // The nav host's primary navigation fragment is the screen of the current destination.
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
