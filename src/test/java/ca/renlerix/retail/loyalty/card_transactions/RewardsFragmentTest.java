package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.callbacks.ResultCallback;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.RewardsSubcomponentFactory;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The rewards screen, injected by its own injector: the signed-in member's card and this month's transactions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsFragmentTest {

    private final JsonObject t = new JsonObject();

    @After
    public void removeTheRecord() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions").remove(t);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theMembersCardAndThisMonthsTransactionsAreShown() throws Exception {
        // This test's own record, today: a purchase at the banner "RF-BANNER".
        t.addProperty("id", "RF-1");
        t.addProperty("transactionDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(new Date()));
        t.addProperty("storeName", "Store 0142 Midtown");
        t.addProperty("transactionType", "Purchase");
        t.addProperty("onlineFlag", "N");
        t.addProperty("amount", 20.0);
        t.addProperty("earnedAmount", 2.0);
        t.addProperty("reference", "RF-BANNER");
        t.addProperty("redeemedAmount", 0.0);
        t.addProperty("baseAmount", 0.0);
        t.addProperty("bonusAmount", 0.0);
        t.addProperty("balanceAmount", 30.0);
        JsonArray seed = ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions");
        seed.add(t);

        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new RewardsSubcomponentFactory(component).create(instance).inject(instance));
        // The member signed in: the app fetched the profile (card ...0041, $40) then.
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);

        AppTestSupport.resumeComposeUiDispatcher();
        // As its destination opens it: arguments without a deep link.
        RewardsFragment fragment = new RewardsFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);
        CardTransactionsViewModel viewModel = fragment.getViewModel();
        AppTestSupport.idleUntil(() -> viewModel.groupedTransactionsLiveData.getValue() != null
                && "(0041)".equals(viewModel.maskedCardNumber.getValue()));
        // The balance counts up from zero over 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("RF-BANNER"));

        String texts = AppTestSupport.texts(fragment.requireView());
        assertTrue(texts, texts.contains("[$40.00]|[(0041)]|"));
        assertTrue(texts, texts.contains("[RF-BANNER]|"));
        assertTrue(texts, texts.contains("[Total purchase]|"));
        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());
    }
}
