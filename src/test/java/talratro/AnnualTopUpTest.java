package talratro;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.ResultCallback;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.talratro.annual_top_up.AnnualTopUpFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import talratro.benefits.BenefitsFragment2;

/** A Select member's benefits screen opens the annual top-up with their largest purchase of the period. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AnnualTopUpTest {

    private static final String[] FIELDS = {"tsLargestPurchaseAllBanners", "tsLargestPuchaseBanner",
            "tsLargestPurchaseAllBannersDate", "tsEligiblePurchaseAmountAllBanners"};
    private final String[] kept = new String[FIELDS.length];

    private static JsonObject profile() throws Exception {
        return ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonObject("rewardsProfiles")
                .getAsJsonObject("LMS-1004");
    }

    @After
    public void restore() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            for (int i = 0; i < FIELDS.length; i++) {
                profile().addProperty(FIELDS[i], kept[i]);
            }
            TalraTroSelectTest.card().remove("tsSubscriptionStatus");
            TalraTroSelectTest.card().remove("tsSubscriptionVersion");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewDetailsOpensTheLargestPurchaseOfThePeriod() throws Exception {
        String[] values = {"250.75", "SPC", "03222025", "40"};
        synchronized (ReplacementServer.shared().state) {
            for (int i = 0; i < FIELDS.length; i++) {
                kept[i] = profile().get(FIELDS[i]).getAsString();
                profile().addProperty(FIELDS[i], values[i]);
            }
            TalraTroSelectTest.card().addProperty("tsSubscriptionStatus", "T");
            TalraTroSelectTest.card().addProperty("tsSubscriptionVersion", "2");
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);

        // The Select host beside a nav host on the app's graph, its views finding that nav controller.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_registerLinkRewardCard, null);
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(container);
        Navigation.setViewNavController(container, navHost.getNavController());
        TalraTroFragment select = new TalraTroFragment();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), select).commitNow();
        AppTestSupport.idleUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container) instanceof BenefitsFragment2
                && ((BenefitsFragment2) select.getChildFragmentManager().findFragmentById(R.id.container)).nationalData != null);

        select.getChildFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.benefits_order_total).performClick();
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AnnualTopUpFragment);

        assertEquals(R.id.talraTroMoreRewardsFragment, navHost.getNavController().getCurrentDestination().getId());
        View view = navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals("$250.75", ((TextView) view.findViewById(R.id.annualTopUpHeading)).getText().toString());
        assertEquals("Mar. 14th, 2026", ((TextView) view.findViewById(R.id.annualTopUpBody)).getText().toString());
        assertEquals("Mar. 22nd, 2025", ((TextView) view.findViewById(R.id.annualTopUpPaymentDate)).getText().toString());
        assertEquals(host.getString(R.string.fg_text), ((TextView) view.findViewById(R.id.annualTopUpPaymentCode)).getText().toString());
        assertEquals("$40.00", ((TextView) view.findViewById(R.id.annualTopUpPaymentAmount)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.annualTopUpCard).getVisibility());
    }
}
