/*
 * Seeds three benefits into LMS-1004's rewards profile, shows BenefitsFragment2 with the app's
 * injector map once the account's loyalty card has loaded, and reads back every bar in the chart.
 * Each bar's x value is turned into text by the x-axis formatter and mapped to its y value. The
 * assertions therefore hold only if each amount is drawn at the position labelled for its
 * grouping, whatever the order of bars or data sets. restore() removes the seeded array after each
 * test.
 */
package talratro.benefits;

import static org.junit.Assert.assertEquals;

import app.callbacks.ResultCallback;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The benefits chart, from the member's rewards profile on the replacement server: each bar sits over its benefit's label. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsChartLabelsTest {

    private static JsonObject profile() throws Exception {
        return ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonObject("rewardsProfiles")
                .getAsJsonObject("LMS-1004");
    }

    /**
     * Amounts are seeded as strings, so the chart has to turn "12" into the bar height 12.
     */
    private static JsonObject benefit(String grouping, String earned) {
        JsonObject b = new JsonObject();
        b.addProperty("tsBonusGrouping", grouping);
        b.addProperty("tseCTMEarnedByBenefit", earned);
        return b;
    }

    @After
    public void restore() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            // Drops the whole benefits member the test added, whether the test passed or failed.
            profile().remove("benefits");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachEarnedAmountIsDrawnOverItsOwnLabel() throws Exception {
        JsonArray benefits = new JsonArray();
        benefits.add(benefit("TS10XBenefitEarned", "12"));
        benefits.add(benefit("TS25XBrandBenefitEarned", "30"));
        benefits.add(benefit("TSShippingReimbursementBenefitEarned", "5"));
        synchronized (ReplacementServer.shared().state) {
            profile().add("benefits", benefits);
        }
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);

        BarChart chart = AppTestSupport.show(host, new BenefitsFragment2()).requireView().findViewById(R.id.benefits_chart);
        // The chart has no data until the fragment fills it from the profile.
        AppTestSupport.idleUntil(() -> chart.getData() != null);

        // Keyed by label: two bars with the same label leave only the last, and a label never
        // drawn gives null, which throws when unboxed for the float assertion.
        Map<String, Float> drawn = new HashMap<>();
        for (IBarDataSet set : chart.getData().getDataSets()) {
            for (BarEntry e : ((BarDataSet) set).getEntries()) {
                drawn.put(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX()), e.getY());
            }
        }
        // Expected labels come from string resources, so the test follows the resource text; the
        // delta of 0 asks for exact amounts.
        assertEquals(12f, drawn.get(host.getString(R.string.brand_boost_earned)), 0f);
        assertEquals(30f, drawn.get(host.getString(R.string.brandboost_25)), 0f);
        assertEquals(5f, drawn.get(host.getString(R.string.shipping_earned)), 0f);
    }
}
