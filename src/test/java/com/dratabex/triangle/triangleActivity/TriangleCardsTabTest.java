package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ca.mas.foundation.MAS;
import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.Transaction;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCardViewTransactionHistory;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class TriangleCardsTabTest {

    private ActivityController<TriangleTabHostActivity> host;

    /**
     * The cards tab ("tabs" 1) opens on the member's loyalty card: its last four digits, and its recent transactions
     * fetched from ciam/retrieveLoyaltyTransactions.
     */
    @Test
    public void theCardsTabListsTheLoyaltyCardsRecentTransactions() throws Exception {
        Activity cards = openCardsTab();
        ExpandableListView list = cards.findViewById(R.id.credit_cards_ExpandableListView);
        assertEquals("7013", ((TextView) cards.findViewById(R.id.txtCardNumber)).getText().toString());
        ExpandableListAdapter recent = list.getExpandableListAdapter();
        assertEquals(1, recent.getChildrenCount(0));
        assertEquals("Store 0123 Birch Ave", ((Transaction) recent.getChild(0, 0)).getStoreName());
    }

    /**
     * View activity on the loyalty card lists its last months; tapping the latest month opens its transactions
     * (ciam/retrieveLoyaltyTransactions for that month).
     */
    @Test
    public void aMonthOfTheLoyaltyCardsActivityListsItsTransactions() throws Exception {
        TriangleCardsActivity cards = (TriangleCardsActivity) openCardsTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        cards.findViewById(R.id.bt_card_crimsonViewTransaction).performClick();
        ListView months = await(cards, R.id.crimson_card_transaction_history_list_view, 3);
        months.getAdapter().getView(0, null, months).findViewById(R.id.main_linearlayout).performClick();
        ListView month = await(cards, R.id.mExpandableList, 1);
        TextView store = month.getAdapter().getView(0, null, month).findViewById(R.id.loyalty_statement_place);
        assertEquals("Store 0123 Birch Ave", store.getText().toString());
    }

    /** A quick double tap on a month opens its transactions once: one back press returns to the months. */
    @Test
    public void aDoubleTapOnAMonthOpensItsTransactionsOnce() throws Exception {
        TriangleCardsActivity cards = (TriangleCardsActivity) openCardsTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        cards.findViewById(R.id.bt_card_crimsonViewTransaction).performClick();
        ListView months = await(cards, R.id.crimson_card_transaction_history_list_view, 3);
        View month = months.getAdapter().getView(0, null, months).findViewById(R.id.main_linearlayout);
        month.performClick();
        await(cards, R.id.mExpandableList, 1);
        month.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        cards.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TriangleCardViewTransactionHistory.class.getSimpleName(), cards.getCurrentFragmentName());
    }

    private ListView await(Activity activity, int id, int rows) throws Exception {
        ListView list = null;
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getAdapter().getCount() < rows); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list = activity.findViewById(id);
        }
        return list;
    }

    /** The tab host opened on its cards tab, once the tab shows the loyalty card's recent transactions. */
    private Activity openCardsTab() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(
                "{\"firstName\": \"Sam\", \"lastName\": \"Lee\", \"balance\": \"12.50\", \"loyalty\": {\"cardNumber\": \"6362970000457013\"}}");
        Intent intent = new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "1");
        // Frames follow the clock while the test runs: the tab bar's keyboard check (BaseFragment's layout listener) can hide
        // and show the bar on alternate layouts here, and with frames given as soon as asked setup()'s idle() would not end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = Robolectric.buildActivity(TriangleTabHostActivity.class, intent).setup();

        Activity cards = TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get();
        ExpandableListView list = cards.findViewById(R.id.credit_cards_ExpandableListView);
        for (int i = 0; i < 200 && (list.getExpandableListAdapter() == null
                || list.getExpandableListAdapter().getChild(0, 0) == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return cards;
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        TabHostShadows.release(host);
        MAS.setAuthenticationListener(null);
        MAS.setConfigurationFileName(null);
        MAS.setGrantFlow(1);
    }
}
