/*
 * Adds one transaction to the replacement server's shared rewards list, opens the rewards tab
 * through the rewards test's helper, and taps the row by its store name. It then reads the details
 * screen's texts. Each test fills the per-instance record, and the cleanup removes it from the
 * shared list and releases the activity. The first test checks the labelled amounts, the missing
 * zero base row, and the back button's return to the card status destination. The second test
 * checks that a transaction with reference CIRPP shows only what it earned.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** A member taps a transaction on the rewards tab: its details screen shows the purchase and what it earned. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardCardDetailsFragmentTest {

    /**
     * JUnit builds a new instance for each test, so each test adds, and the cleanup removes, its
     * own record.
     */
    private final JsonObject t = new JsonObject();
    /**
     * Set as soon as the rewards tab opens, so the cleanup can release the activity even when an
     * assertion fails.
     */
    private TriangleMainActivity activity;

    @After
    public void removeTheRecord() throws Exception {
        // Both the add and the removal lock the same shared state object.
        synchronized (ReplacementServer.shared().state) {
            // JsonArray.remove finds the record by equality, so it takes out this test's entry.
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").remove(t);
        }
        RewardsFragmentTest.letGo(activity);
    }

    @Test
    public void tappedTransactionOpensItsDetails() throws Exception {
        t.addProperty("id", "RCD-1");
        // Dated today, so it falls in the period the rewards tab lists when it opens.
        t.addProperty("transactionDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(new Date()));
        t.addProperty("storeName", "Store 0277 Riverside");
        t.addProperty("transactionType", "Purchase");
        t.addProperty("onlineFlag", "N");
        // The amounts are chosen to show as distinct formatted values: $64.50, $3.25, $2.00 and
        // $1.50.
        t.addProperty("amount", 64.5);
        t.addProperty("earnedAmount", 3.25);
        t.addProperty("reference", "RCD-BANNER");
        t.addProperty("redeemedAmount", 1.5);
        // A base amount of 0.0 is expected to produce no "Base rewards" row.
        t.addProperty("baseAmount", 0.0);
        t.addProperty("bonusAmount", 2.0);
        t.addProperty("balanceAmount", 0.0);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").add(t);
        }
        // From the app's start: the home's card opens the rewards tab, which lists the transaction.
        TriangleMainActivity activity = RewardsFragmentTest.openTheRewardsCard();
        this.activity = activity;
        View rewards = RewardsFragmentTest.rewards(activity).requireView();
        // The listing arrives from the server asynchronously, so frames run until the store name
        // appears.
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(rewards).contains("Store 0277 Riverside"));

        AppTestSupport.click(rewards, "Store 0277 Riverside");
        // The tap navigates to the details screen, which comes up asynchronously.
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof RewardCardDetailsFragment);
        Fragment details = MainActivityRoutesTest.shown(activity);
        // The details view may not exist yet, so it is checked for null before its texts are read.
        AppTestSupport.framesUntil(() -> details.getView() != null
                && AppTestSupport.texts(details.requireView()).contains("Store 0277 Riverside"));

        String texts = AppTestSupport.texts(details.requireView());
        // The texts come as "[text]|" entries in a row, so each check matches a label directly
        // followed by its value.
        assertTrue(texts, texts.contains("[Transaction details]|"));
        assertTrue(texts, texts.contains("[Total purchase]|[$64.50]|"));
        assertTrue(texts, texts.contains("[Rewards earned]|[$3.25]|"));
        assertTrue(texts, texts.contains("[Bonus rewards]|[$2.00]|"));
        assertTrue(texts, texts.contains("[Rewards redeemed]|[$1.50]|"));
        // Base is zero, so no base row appears at all.
        assertTrue(texts, !texts.contains("Base rewards"));

        // Back to the transactions: the details screen leaves the back stack.
        AppTestSupport.click(details.requireView(), "Back to transactions");
        // Runs frames until the details screen is no longer shown.
        AppTestSupport.framesUntil(() -> !(MainActivityRoutesTest.shown(activity) instanceof RewardCardDetailsFragment));
        // Leaving the details screen returns to the loyalty card status destination.
        assertEquals(ca.renlerix.app.R.id.loyaltyCardStatusFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void cirppTransactionShowsOnlyWhatItEarned() throws Exception {
        // The CIRPP reference makes the details show only the earned amount, even though redeemed,
        // base and bonus here are all non-zero.
        t.addProperty("id", "RCD-2");
        t.addProperty("transactionDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(new Date()));
        t.addProperty("storeName", "Store 0311 Harbour");
        t.addProperty("transactionType", "Purchase");
        t.addProperty("onlineFlag", "N");
        t.addProperty("amount", 80.0);
        t.addProperty("earnedAmount", 4.75);
        t.addProperty("reference", "CIRPP");
        t.addProperty("redeemedAmount", 2.0);
        t.addProperty("baseAmount", 1.0);
        t.addProperty("bonusAmount", 1.0);
        t.addProperty("balanceAmount", 0.0);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").add(t);
        }
        TriangleMainActivity activity = RewardsFragmentTest.openTheRewardsCard();
        this.activity = activity;
        View rewards = RewardsFragmentTest.rewards(activity).requireView();
        // The brackets match the store name only as a whole text entry.
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(rewards).contains("[Store 0311 Harbour]"));

        AppTestSupport.click(rewards, "Store 0311 Harbour");
        // Waits until the details screen is shown and already displays this store.
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof RewardCardDetailsFragment
                && AppTestSupport.texts(MainActivityRoutesTest.shown(activity).requireView()).contains("Store 0311 Harbour"));

        String texts = AppTestSupport.texts(MainActivityRoutesTest.shown(activity).requireView());
        // Only earned appears, as $4.75. The total, redeemed and bonus rows are absent.
        assertTrue(texts, texts.contains("[Rewards earned]|[$4.75]|"));
        assertFalse(texts, texts.contains("Total purchase"));
        assertFalse(texts, texts.contains("Rewards redeemed"));
        assertFalse(texts, texts.contains("Bonus rewards"));
    }
}
