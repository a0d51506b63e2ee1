/*
 * Signs in through the login with a triangle-select deep link and waits for the Select fragment's
 * benefits child to get its national data. It then clicks the order total and checks the annual
 * top-up screen. Each test saves the four largest-purchase fields of rewards profile LMS-1004 into
 * kept, overwrites them, and sets the card's subscription status and version. The @After hook
 * writes the saved fields back, removes the two card properties, restores the default locale,
 * Choreographer pause and frame delay, and empties the activity's decor view.
 */
package talratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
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
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Locale;

import replacementserver.ReplacementServer;
import talratro.benefits.BenefitsFragment2;

/** A Select member's benefits screen (link triangle-select) opens the annual top-up with their largest purchase of the period. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AnnualTopUpTest {

    /**
     * Index i in FIELDS, in kept and in each test's values array names the same profile field, so
     * all three must stay in this order.
     */
    private static final String[] FIELDS = {"tsLargestPurchaseAllBanners", "tsLargestPuchaseBanner",
            "tsLargestPurchaseAllBannersDate", "tsEligiblePurchaseAmountAllBanners"};
    /**
     * An instance field, since JUnit makes a new instance per test; it holds the values this
     * test's setup read before overwriting them.
     */
    private final String[] kept = new String[FIELDS.length];

    /**
     * Returns the live profile object, so addProperty on it edits the shared server state.
     */
    private static JsonObject profile() throws Exception {
        return ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonObject("rewardsProfiles")
                .getAsJsonObject("LMS-1004");
    }

    /**
     * Captured when the test instance is built, before the test pauses the Choreographer or
     * changes the locale, so restore can put both back.
     */
    private final Duration frameDelay = ShadowChoreographer.getFrameDelay();
    private final Locale locale = Locale.getDefault();
    private TriangleMainActivity activity;

    @After
    public void restore() throws Exception {
        // Emptying the decor view only happens when sign-in got far enough to set activity.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        Locale.setDefault(locale);
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(frameDelay);
        synchronized (ReplacementServer.shared().state) {
            for (int i = 0; i < FIELDS.length; i++) {
                profile().addProperty(FIELDS[i], kept[i]);
            }
            TalraTroSelectTest.card().remove("tsSubscriptionStatus");
            TalraTroSelectTest.card().remove("tsSubscriptionVersion");
        }
    }

    @Test
    public void viewDetailsOpensTheLargestPurchaseOfThePeriod() throws Exception {
        // Values in FIELDS order. The date 03222025 is month, day, year and is shown below as
        // "Mar. 22nd, 2025"; the eligible amount 40 is shown as "$40.00".
        String[] values = {"250.75", "SPC", "03222025", "40"};
        synchronized (ReplacementServer.shared().state) {
            for (int i = 0; i < FIELDS.length; i++) {
                // Each old value is read before it is overwritten, so restore can write it back.
                kept[i] = profile().get(FIELDS[i]).getAsString();
                profile().addProperty(FIELDS[i], values[i]);
            }
            TalraTroSelectTest.card().addProperty("tsSubscriptionStatus", "T");
            TalraTroSelectTest.card().addProperty("tsSubscriptionVersion", "2");
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = MainActivityRoutesTest.signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/triangle-select"));
        // The home's endless loading animation asks for a frame in every frame: frames come only as the clock moves on.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        TalraTroFragment select = (TalraTroFragment)
                MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, TalraTroFragment.class);
        // Advances frames until the container holds BenefitsFragment2 with nationalData set, since
        // the click below needs that fragment's view.
        AppTestSupport.framesUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container) instanceof BenefitsFragment2
                && ((BenefitsFragment2) select.getChildFragmentManager().findFragmentById(R.id.container)).nationalData != null);

        select.getChildFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.benefits_order_total).performClick();
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof AnnualTopUpFragment);
        // The message prints whatever is shown when it is not the top-up fragment.
        assertTrue(String.valueOf(MainActivityRoutesTest.shown(activity)), MainActivityRoutesTest.shown(activity) instanceof AnnualTopUpFragment);

        assertEquals(R.id.talraTroMoreRewardsFragment, activity.navController.getCurrentDestination().getId());
        View view = MainActivityRoutesTest.shown(activity).requireView();
        assertEquals("$250.75", ((TextView) view.findViewById(R.id.annualTopUpHeading)).getText().toString());
        assertEquals("Mar. 14th, 2026", ((TextView) view.findViewById(R.id.annualTopUpBody)).getText().toString());
        assertEquals("Mar. 22nd, 2025", ((TextView) view.findViewById(R.id.annualTopUpPaymentDate)).getText().toString());
        assertEquals(activity.getString(R.string.fg_text), ((TextView) view.findViewById(R.id.annualTopUpPaymentCode)).getText().toString());
        assertEquals("$40.00", ((TextView) view.findViewById(R.id.annualTopUpPaymentAmount)).getText().toString());
        // The card section is hidden in this case, with the subscription set to T and version 2.
        assertEquals(View.GONE, view.findViewById(R.id.annualTopUpCard).getVisibility());
    }

    /** On a French device a largest purchase date that does not parse leaves the footer date blank. */
    @Test
    public void aMalformedPurchaseDateOnAFrenchDeviceLeavesTheDateBlank() throws Exception {
        // "n/a" is not a date, so the footer date has nothing to format.
        String[] values = {"250.75", "SPC", "n/a", "40"};
        synchronized (ReplacementServer.shared().state) {
            for (int i = 0; i < FIELDS.length; i++) {
                kept[i] = profile().get(FIELDS[i]).getAsString();
                profile().addProperty(FIELDS[i], values[i]);
            }
            TalraTroSelectTest.card().addProperty("tsSubscriptionStatus", "T");
            TalraTroSelectTest.card().addProperty("tsSubscriptionVersion", "2");
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = MainActivityRoutesTest.signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/triangle-select"));
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        TalraTroFragment select = (TalraTroFragment)
                MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, TalraTroFragment.class);
        AppTestSupport.framesUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container) instanceof BenefitsFragment2
                && ((BenefitsFragment2) select.getChildFragmentManager().findFragmentById(R.id.container)).nationalData != null);

        // The locale changes only after the benefits screen has loaded and before the click, so
        // only the top-up screen is built under Canadian French.
        Locale.setDefault(Locale.CANADA_FRENCH);
        select.getChildFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.benefits_order_total).performClick();
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof AnnualTopUpFragment);
        assertTrue(String.valueOf(MainActivityRoutesTest.shown(activity)), MainActivityRoutesTest.shown(activity) instanceof AnnualTopUpFragment);
        View view = MainActivityRoutesTest.shown(activity).requireView();
        // The footer date is left as an empty string, not filled with the raw "n/a".
        assertEquals("", ((TextView) view.findViewById(R.id.annualTopUpPaymentDate)).getText().toString());
    }
}
