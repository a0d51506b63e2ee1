/*
 * Holds one search-results row for posted card transactions and wires keyboard, clear-text and
 * card-area listeners onto the bound views. updateTransactions groups the given transactions by
 * the key TransactionFieldExtractor returns, into the map ReverseOrderMapSupplier creates. It
 * hands each group, with this holder and a shared counter, to PostedTransactionsAccumulator. It
 * only refills groupedItems, so callers such as the search watcher must then pass groupedItems to
 * adapter and notify it.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import app.ui.binding4.SearchResultsBinding;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import app.callback.BankCardTransactionHandler;
import app.callback.TextListener;
import app.transactions.TransactionFieldExtractor;

import brilanix.listeners.ClickActionListener;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

@Instrumented
public final class PostedTransactionsHolder extends BindingViewHolder<List<BankCardTransactionInfo>> {

    public final String title;

    public final TextListener textListener;

    public final BankCardTransactionHandler transactionHandler;

    public final SearchResultsBinding binding;

    public final boolean showGroupHeaders;

    /**
     * The search watcher reads this and notifies it after each edit, so it must be set before any
     * text is typed.
     */
    public TransactionsAdapter adapter;

    /**
     * Stays null until the first updateTransactions call, which replaces it with a new list each
     * time.
     */
    public ArrayList groupedItems;

    public int lastGroupIndex;

    public boolean keyboardVisible = false;

    /** Set by the list adapter on each bind: show-all flag, pending count and the saved query. */
    public boolean expanded;

    public int itemCount;

    public String searchText;

    public PostedTransactionsHolder(SearchResultsBinding searchResultsBinding, String title, TextListener textListener, BankCardTransactionHandler bankCardTransactionHandler, boolean showGroupHeaders) {
        super(searchResultsBinding);
        this.showGroupHeaders = showGroupHeaders;
        this.textListener = textListener;
        this.transactionHandler = bankCardTransactionHandler;
        // The listener gets this holder, the binding and the text listener, and runs on every
        // global layout pass of the search field's view tree.
        searchResultsBinding.searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, searchResultsBinding, textListener));
        this.binding = searchResultsBinding;
        this.title = title;
        searchResultsBinding.iconView.setOnClickListener(new ClearTextClickListener(this));
        searchResultsBinding.cardOnlyBinding.root.setOnClickListener(new ClickActionListener(this, 1));
    }

    public final void updateTransactions(List<BankCardTransactionInfo> list) {
        this.groupedItems = new ArrayList();
        // Each group keeps its transactions in input order; the order of the groups themselves is
        // whatever the supplied map keeps.
        Map groups = (Map) list.stream().collect(Collectors.groupingBy(new TransactionFieldExtractor(), new ReverseOrderMapSupplier(), Collectors.toList()));
        // An empty input gives no groups, so groupedItems stays empty and the accumulator never
        // runs.
        if (!groups.isEmpty()) {
            AtomicInteger counter = new AtomicInteger();
            groups.forEach(new PostedTransactionsAccumulator(this, counter));
        }
    }
}
