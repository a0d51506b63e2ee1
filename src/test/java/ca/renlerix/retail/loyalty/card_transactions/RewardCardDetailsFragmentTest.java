package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.ResultCallback;
import app.util.date.DateFormatUtils;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.RewardCardDetailsFragmentFactory;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;
import ca.renlerix.testing.AppTestSupport;

import com.dratabex.triangle.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import transactiontype.TransactionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;
import replacementserver.ReplacementServer;

/** A member taps a transaction on the rewards tab: its details screen shows the purchase and what it earned. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardCardDetailsFragmentTest {

    private final JsonObject t = new JsonObject();

    @After
    public void removeTheRecord() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").remove(t);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappedTransactionOpensItsDetails() throws Exception {
        t.addProperty("id", "RCD-1");
        t.addProperty("transactionDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(new Date()));
        t.addProperty("storeName", "Store 0277 Riverside");
        t.addProperty("transactionType", "Purchase");
        t.addProperty("onlineFlag", "N");
        t.addProperty("amount", 64.5);
        t.addProperty("earnedAmount", 3.25);
        t.addProperty("reference", "RCD-BANNER");
        t.addProperty("redeemedAmount", 1.5);
        t.addProperty("baseAmount", 0.0);
        t.addProperty("bonusAmount", 2.0);
        t.addProperty("balanceAmount", 0.0);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").add(t);
        }
        ProductCode before = DateFormatUtils.loginStatus;
        DateFormatUtils.loginStatus = ProductCode.CTT;
        try {
            // The details screen's own injector; the rest through the app's injector map.
            AppTestSupport.Host host = AppTestSupport.startHost(component -> instance -> {
                if (instance instanceof RewardCardDetailsFragment) {
                    new RewardCardDetailsFragmentFactory(component).create(instance).inject(instance);
                } else {
                    component.createInjectorMap().inject(instance);
                }
            });
            AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
            accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
            AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                    && accounts.getAccountState().getValue().getLoyaltyCard() != null);
            AppTestSupport.resumeComposeUiDispatcher();

            Bundle args = new Bundle();
            args.putBoolean("openRewardsTab", false);
            args.putBoolean("hasCttCard", false);
            args.putBoolean("openSelectTab", false);
            NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.nav_rewards_card, args);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            AppTestSupport.idleUntil(() -> AppTestSupport.texts(navHost.requireView()).contains("RCD-BANNER"));

            AppTestSupport.click(navHost.requireView(), "RCD-BANNER");
            AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RewardCardDetailsFragment);
            Fragment details = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            AppTestSupport.idleUntil(() -> details.getView() != null
                    && AppTestSupport.texts(details.requireView()).contains("Store 0277 Riverside"));

            String texts = AppTestSupport.texts(details.requireView());
            assertTrue(texts, texts.contains("[Transaction details]|"));
            assertTrue(texts, texts.contains("[Total purchase]|[$64.50]|"));
            assertTrue(texts, texts.contains("[Rewards earned]|[$3.25]|"));
            assertTrue(texts, texts.contains("[Bonus rewards]|[$2.00]|"));
            assertTrue(texts, texts.contains("[Rewards redeemed]|[$1.50]|"));
            assertTrue(texts, !texts.contains("Base rewards"));

            // Back to the transactions: the details screen leaves the back stack.
            AppTestSupport.click(details.requireView(), "Back to transactions");
            AppTestSupport.idleUntil(() -> !(navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RewardCardDetailsFragment));
            assertTrue(navHost.getNavController().getCurrentDestination().getId() == R.id.nav_rewards_card);
        } finally {
            DateFormatUtils.loginStatus = before;
        }
    }

    @Test
    public void cirppTransactionShowsOnlyWhatItEarned() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new RewardCardDetailsFragmentFactory(component).create(instance).inject(instance));
        AppTestSupport.resumeComposeUiDispatcher();
        // As its destination opens it: the tapped transaction under "transaction".
        Transaction t = new Transaction("RCD-2", new Date(), "Store 0311 Harbour", TransactionType.TYPE_PURCHASE,
                80.0, 4.75, "CIRPP", 2.0, 1.0, 1.0, 0.0, null);
        Bundle args = new Bundle();
        args.putParcelable("transaction", t);
        RewardCardDetailsFragment fragment = new RewardCardDetailsFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("Store 0311 Harbour"));

        String texts = AppTestSupport.texts(fragment.requireView());
        assertTrue(texts, texts.contains("[Rewards earned]|[$4.75]|"));
        assertFalse(texts, texts.contains("Total purchase"));
        assertFalse(texts, texts.contains("Rewards redeemed"));
        assertFalse(texts, texts.contains("Bonus rewards"));
    }
}
