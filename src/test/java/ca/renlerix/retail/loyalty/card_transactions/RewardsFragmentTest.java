package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.card_transactions.TransactionsPagerFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import replacementserver.ReplacementServer;

/** The rewards tab that the home's card opens after the sign-in: the signed-in member's card and this month's transactions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsFragmentTest {

    private static final Duration FRAME_DELAY = ShadowChoreographer.getFrameDelay();
    private final JsonObject t = new JsonObject();
    private TriangleMainActivity activity;

    @After
    public void removeTheRecord() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").remove(t);
        }
        letGo(activity);
    }

    /**
     * From the app's start: the member signs in and taps the home's card (...0041); the rewards tab of the card's tabs
     * shows. Frames follow the clock from the sign-in on (the card screens run endless animations): letGo puts them back.
     */
    public static TriangleMainActivity openTheRewardsCard() throws Exception {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        View home = MainActivityRoutesTest.shown(activity).requireView();
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(home).contains("(0041)"));
        AppTestSupport.click(home, "(0041)");
        AppTestSupport.framesUntil(() -> rewards(activity) != null && rewards(activity).getView() != null);
        return activity;
    }

    /** The rewards tab of the card's tabs that the main screen shows. */
    public static RewardsFragment rewards(TriangleMainActivity activity) {
        Fragment shown = MainActivityRoutesTest.shown(activity);
        if (!(shown instanceof TransactionsPagerFragment) || shown.getView() == null) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof RewardsFragment) return (RewardsFragment) tab;
        }
        return null;
    }

    /** The screens' compositions go with their views, and frames run free again. */
    public static void letGo(Activity activity) {
        if (activity != null) {
            for (View window : AppTestSupport.windows(activity)) if (window instanceof ViewGroup) ((ViewGroup) window).removeAllViews();
        }
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(FRAME_DELAY);
    }

    @Test
    public void theMembersCardAndThisMonthsTransactionsAreShown() throws Exception {
        // This test's own record, today: a purchase at the banner "RF-BANNER".
        t.addProperty("id", "RF-1");
        t.addProperty("transactionDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(new Date()));
        t.addProperty("storeName", "Store 0388 Parkdale");
        t.addProperty("transactionType", "Purchase");
        t.addProperty("onlineFlag", "N");
        t.addProperty("amount", 20.0);
        t.addProperty("earnedAmount", 2.0);
        t.addProperty("reference", "RF-BANNER");
        t.addProperty("redeemedAmount", 0.0);
        t.addProperty("baseAmount", 0.0);
        t.addProperty("bonusAmount", 0.0);
        t.addProperty("balanceAmount", 30.0);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").add(t);
        }

        activity = openTheRewardsCard();
        RewardsFragment fragment = rewards(activity);
        CardTransactionsViewModel viewModel = fragment.getViewModel();
        AppTestSupport.framesUntil(() -> viewModel.groupedTransactionsLiveData.getValue() != null
                && "(0041)".equals(viewModel.maskedCardNumber.getValue()));
        // The balance counts up from zero over 300 ms.
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("Store 0388 Parkdale")
                && AppTestSupport.texts(fragment.requireView()).contains("[$40.00]"));

        String texts = AppTestSupport.texts(fragment.requireView());
        assertTrue(texts, texts.contains("[$40.00]|[(0041)]|"));
        // The bold row names the store; the banner code only picks the logo.
        assertTrue(texts, texts.contains("[Store 0388 Parkdale]|"));
        assertTrue(texts, !texts.contains("RF-BANNER"));
        assertTrue(texts, texts.contains("[Total purchase]|"));
        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());
    }
}
