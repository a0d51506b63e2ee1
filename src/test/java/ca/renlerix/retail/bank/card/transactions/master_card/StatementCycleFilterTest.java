/*
 * Checks the card screen's statement-cycle filter, reached from the app's start. A transaction is
 * added in a further statement cycle; ticking that cycle in the filter sheet and applying shows
 * this transaction and hides one from another cycle. The test waits until the screen has fetched
 * three pages grouped under three keys, opens the sheet from the posted list's header, ticks the
 * second row and taps apply. The static helpers sheet and holder find the sheet among the fragment
 * manager's fragments and the header among the list's view holders.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.bank.card.transactions.filter.FilterFragment;
import ca.renlerix.retail.bank.card.transactions.filter.FilterViewHolder;
import ca.renlerix.retail.bank.card.transactions.posted.PostedTransactionsHolder;
import ca.renlerix.retail.common.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The MasterCard screen's statement filter, from the app's start (bank sign-in, the mastercard link): ticking a cycle in the filter sheet shows that cycle's transactions and no other cycle's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StatementCycleFilterTest {

    private TriangleMainActivity main;

    @After
    public void closeScreens() {
        // Empties each window's root view, so nothing from this activity stays attached once the
        // test ends.
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void theFilterSheetShowsOnlyTheTickedStatementCycle() throws Exception {
        // The callback edits the seeded transactions before the app loads them.
        main = TransactionSearchTest.masterCard("cleo.filter", "TR-7361", transactions -> {
            // Copies the third seeded transaction, moves the copy into a different statement cycle
            // and renames its merchant, so the copy only shows when its own cycle is selected.
            JsonObject november = transactions.get(2).getAsJsonObject().deepCopy();
            november.addProperty("statementDate", "2026-11-03T00:00:00Z");
            november.addProperty("merchant", "BOOK SHOP 9");
            transactions.add(november);
        });
        MasterCardFragment fragment = (MasterCardFragment) TransactionSearchTest.screen(main);
        // All three statement cycles are fetched, each under its own key
        AppTestSupport.idleUntil(() -> fragment.transactionPage == 3 && fragment.transactionsByCategory.size() == 3);

        // A RecyclerView only has views for the rows it has laid out, so the test polls until the
        // list has bound the header holder.
        AppTestSupport.idleUntil(() -> holder(fragment.requireView()) != null);
        // Clicking the header's card-only part opens the filter sheet, which sheet then finds in
        // the screen's fragment manager.
        holder(fragment.requireView()).binding.cardOnlyBinding.root.performClick();
        AppTestSupport.idleUntil(() -> sheet(fragment) != null && sheet(fragment).getView() != null);
        FilterFragment sheet = sheet(fragment);
        RecyclerView rows = sheet.requireView().findViewById(R.id.filterList);
        // The sheet must have laid out three rows, matching the three fetched cycles, before the
        // second one can be ticked.
        AppTestSupport.idleUntil(() -> rows.getChildCount() == 3);
        ((FilterViewHolder) rows.getChildViewHolder(rows.getChildAt(1))).binding.checkBox.performClick();
        sheet.requireView().findViewById(R.id.filterApply).performClick();
        // The second row is November's cycle
        AppTestSupport.idleUntil(() -> MasterCardFragmentTest.shown(fragment.requireView()).contains("BOOK SHOP 9"));

        String shown = MasterCardFragmentTest.shown(fragment.requireView());
        // SPORTS CENTRE 7 belongs to a different seeded cycle, so its absence shows the filter
        // hides cycles that were not ticked.
        assertFalse(shown, shown.contains("SPORTS CENTRE 7"));
    }

    static FilterFragment sheet(Fragment screen) {
        // Searches the fragment manager the screen belongs to; returns the first FilterFragment,
        // or null while the sheet is not yet added.
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (f instanceof FilterFragment) return (FilterFragment) f;
        }
        return null;
    }

    /** The posted list's header, with the search field and the filter button. */
    static PostedTransactionsHolder holder(View view) {
        // Checks the view holders of the laid-out rows first, then recurses into every child view,
        // including nested lists.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                if (h instanceof PostedTransactionsHolder) return (PostedTransactionsHolder) h;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PostedTransactionsHolder h = holder(((ViewGroup) view).getChildAt(i));
                if (h != null) return h;
            }
        }
        return null;
    }
}
