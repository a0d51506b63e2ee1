/*
 * Builds the rewards view model with its factory, wiring providers from a fresh app component by
 * hand. It drives the view model against the replacement server's shared state. The first test
 * adds three transactions dated last month, loads page 0, and reads the day-grouped result. Only
 * this test's ids are picked out, and they are checked for day order, type, label and amount. The
 * second test fetches the account, replays a lifecycle start, and checks the points text and
 * visibility.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import app.agent.AgentMarker;
import app.agent.ECardTransactionsProvider;
import app.biometric.CryptoManagerProvider;
import app.callbacks.ResultCallback;
import app.estatement.view.LocaleHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RewardContractProvider;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.common.data.networking.ServiceFactory;
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import loaders.TransactionHistoryLoaderProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

import transactionhistory.TransactionHistoryService;

import transactiontype.TransactionType;
import ca.renlerix.testing.AppTestSupport;

/**
 * The rewards screen's view model, built by its factory from the app's providers: a month of the member's
 * transactions and the member's points, from the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CardTransactionsViewModelTest {

    @Test
    public void lastMonthsTransactionsAreMappedNewestFirstAndGroupedByDay() throws Exception {
        // This test's own records, in last month (page 0): a purchase on the 2nd, an online redeem and a return on the 20th.
        Calendar month = Calendar.getInstance();
        // Calendar.add clamps the day, so on the 31st the date moves to the previous month's last
        // day. The formatted year-month is therefore always last month's.
        month.add(Calendar.MONTH, -1);
        String yyyyMm = new SimpleDateFormat("yyyy-MM", Locale.CANADA).format(month.getTime());
        // The server's shared rewards list can hold other seeded transactions. ids() below keeps
        // only the VM- ones.
        JsonArray seed = ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions");
        // VM-1 falls on the 2nd, and VM-2 and VM-3 share the 20th, so two day groups are expected.
        seed.add(record("VM-1", yyyyMm + "-02", "Purchase", "N", 10.0, 0.0));
        seed.add(record("VM-2", yyyyMm + "-20", "Redeem", "Y", 0.0, 7.5));
        seed.add(record("VM-3", yyyyMm + "-20", "Return", "N", 1.0, 0.0));
        CardTransactionsViewModel viewModel = viewModel();

        viewModel.loadTransactions(0);
        // The grouped map is set asynchronously, so the test waits for it before reading.
        AppTestSupport.idleUntil(() -> viewModel.groupedTransactionsLiveData.getValue() != null);

        List<List<String>> days = ids(viewModel);
        assertEquals(2, days.size());
        // The 20th comes before the 2nd, newest day first, and VM-2 precedes VM-3 within that day.
        assertEquals(List.of("VM-2", "VM-3"), days.get(0));
        assertEquals(List.of("VM-1"), days.get(1));
        Transaction redeem = find(viewModel, "VM-2");
        // "Redeem" with onlineFlag "Y" becomes an online redeem. Its label is still TYPE_REDEEM,
        // paired with the redeemed amount 7.5.
        assertEquals(TransactionType.TYPE_ONLINE_REDEEM, redeem.getType());
        assertEquals(TransactionType.TYPE_REDEEM, redeem.getLabelAndAmount().getFirst());
        assertEquals(7.5, redeem.getLabelAndAmount().getSecond(), 0.0);
        assertEquals(TransactionType.TYPE_RETURN, find(viewModel, "VM-3").getType());
        // A purchase's label is TYPE_PURCHASE.
        assertEquals(TransactionType.TYPE_PURCHASE, find(viewModel, "VM-1").getLabelAndAmount().getFirst());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theMembersPointsAreShownOnceTheScreenStarts() throws Exception {
        CardTransactionsViewModel viewModel = viewModel();
        // The member signed in: the app fetched the profile (balance $40) then.
        viewModel.accountRepository.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        // The repository's account is filled asynchronously, so the test waits until it has a
        // loyalty card.
        AppTestSupport.idleUntil(() -> viewModel.accountRepository.getAccount().getLoyaltyCard() != null);

        // What the screen's lifecycle does on start: the profile is fetched again for the screen.
        new RewardsLifecycleObserver(viewModel).onStateChanged(null, Lifecycle.Event.ON_START);
        // The lifecycle start sets the account live data asynchronously, so the test waits for it.
        AppTestSupport.idleUntil(() -> viewModel.getAccountLiveData().getValue() != null);
        // Runs main-looper work scheduled up to two seconds ahead, so pointsText and showPoints
        // have their final values.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertNotNull(viewModel.getAccountLiveData().getValue());
        // The $40 balance is formatted with two decimals and a dollar sign.
        assertEquals("$40.00", viewModel.pointsText.getValue());
        assertEquals(Boolean.TRUE, viewModel.showPoints.getValue());
    }

    /** The view model as the rewards screen's injector builds it. */
    @SuppressWarnings("unchecked")
    private static CardTransactionsViewModel viewModel() throws Exception {
        // Each call builds a new component, so the two tests share only the replacement server's
        // state.
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        AppTestSupport.giveInternet(app);
        TriangleAppComponent component = app.createAppComponent();
        // The transaction history service is created from the component's Retrofit factory against
        // base_age_api_url. The cast through Provider<?> lets the preferences provider be passed
        // where a Provider<LocaleHelper> is expected.
        TransactionHistoryLoaderProvider history = new TransactionHistoryLoaderProvider(
                () -> ((ServiceFactory) component.retrofitFactory.get()).createService(app.getString(R.string.base_age_api_url), TransactionHistoryService.class, false),
                (Provider<LocaleHelper>) (Provider<?>) component.userPreferencesProvider);
        RewardContractProvider contract = new RewardContractProvider(component.accountRepositoryProvider, component.clockProvider,
                component.configProvider, new CryptoManagerProvider(component.applicationContextProvider), component.userPreferencesProvider);
        // The factory's get() returns the built view model, cast from its declared return type.
        return (CardTransactionsViewModel) new CardTransactionsViewModelFactory(component.interceptorProvider,
                component.storeRepositoryProvider, history, component.featureFlagProvider,
                new ECardTransactionsProvider(new AgentMarker()), contract).get();
    }

    /**
     * Only the id, date, type, online flag and earned and redeemed amounts change between records.
     * Store, amount 20, reference and balance 30 stay fixed.
     */
    private static JsonObject record(String id, String date, String type, String online, double earned, double redeemed) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("transactionDate", date);
        t.addProperty("storeName", "Store 0142 Midtown");
        t.addProperty("transactionType", type);
        t.addProperty("onlineFlag", online);
        t.addProperty("amount", 20.0);
        t.addProperty("earnedAmount", earned);
        t.addProperty("reference", "RET");
        t.addProperty("redeemedAmount", redeemed);
        t.addProperty("baseAmount", 0.0);
        t.addProperty("bonusAmount", 0.0);
        t.addProperty("balanceAmount", 30.0);
        return t;
    }

    /** This test's transactions (ids VM-*), day by day as the view model groups them. */
    private static List<List<String>> ids(CardTransactionsViewModel viewModel) {
        List<List<String>> days = new ArrayList<>();
        // Its values are read in the map's own iteration order, which is the view model's day
        // order.
        Map<Date, List<Transaction>> grouped = viewModel.groupedTransactionsLiveData.getValue();
        // A map that is not set yet gives an empty list instead of failing.
        if (grouped != null) {
            for (List<Transaction> day : grouped.values()) {
                List<String> ids = new ArrayList<>();
                for (Transaction t : day) {
                    // Ids can be null, so they are checked before the prefix test.
                    if (t.getId() != null && t.getId().startsWith("VM-")) {
                        ids.add(t.getId());
                    }
                }
                // Days that hold only other seeded records are left out, so counts reflect this
                // test alone.
                if (!ids.isEmpty()) {
                    days.add(ids);
                }
            }
        }
        return days;
    }

    private static Transaction find(CardTransactionsViewModel viewModel, String id) {
        // Requires the grouped map to be set already. A null map throws NullPointerException here.
        for (List<Transaction> day : viewModel.groupedTransactionsLiveData.getValue().values()) {
            for (Transaction t : day) {
                if (id.equals(t.getId())) {
                    return t;
                }
            }
        }
        // Returns null when no transaction has the id, so a missing record fails the later
        // assertion with NullPointerException.
        return null;
    }
}
