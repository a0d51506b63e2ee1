/*
 * Feeds the card screen's outer RecyclerView with at most two rows: a grouped list of all
 * transactions and a searchable posted-transactions card. When nothing is posted or loaded, a
 * button row can stand in for the second. getItemCount and getItemViewType derive the rows from
 * postedItems, allItems and loadCount. onCreateViewHolder turns each layout id, used as a view
 * type, into a holder and verifies its required views. onBindViewHolder then copies the adapter's
 * flags and lists into the holder and builds its inner list. Rows are rebuilt only when bound, so
 * changes to the public fields appear only after a notify call.
 */
package app.card.observers;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BankCardTransactionHandler;
import app.callback.CloseListener;
import app.callback.TextListener;
import app.brilator.ViewInflater;
import app.card.toggle.BooleanItemHolder;
import app.transactions.ReverseTreeMapSupplier;
import app.transactions.TransactionFieldExtractor;
import app.transactions.TransactionListAccumulator;
import app.transactions.TransactionListHolder;
import app.ui.binding4.ButtonLayoutBinding;
import app.ui.binding4.CardOnlyBinding;
import app.ui.binding4.RecyclerLayoutBinding;
import app.ui.binding4.SearchResultsBinding;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.bank.card.transactions.posted.PostedTransactionsHolder;
import ca.renlerix.retail.bank.card.transactions.posted.RetryClickListener;
import ca.renlerix.retail.bank.card.transactions.posted.TransactionSearchWatcher;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

@Instrumented
public final class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to each posted-transactions holder at creation.
     */
    public final String cardId;
    /**
     * On every bind this becomes the filter of the grouped-list holder.
     */
    public final CloseListener callbacks;
    public final BankCardTransactionHandler navigator;

    /**
     * postedItems feeds the searchable card and allItems the grouped list. Both start empty, and
     * their emptiness decides the row count and types.
     */
    public ArrayList<BankCardTransactionInfo> postedItems;
    public List<BankCardTransactionInfo> allItems;

    /**
     * Null until set from outside. onCreateViewHolder passes its current value to each new posted
     * holder.
     */
    public TextListener listener;

    public Boolean expanded;
    /**
     * The chained assignment sets both showAll and expanded to FALSE. Binding copies showAll into
     * the posted holder and expanded into the grouped-list holder.
     */
    public Boolean showAll = expanded = Boolean.FALSE;

    /**
     * hasMore reaches posted holders only at creation. loadCount is the count shown in the posted
     * card, and with no posted items a zero count removes that row.
     */
    public boolean hasMore;
    public int loadCount;

    public TransactionsAdapter(
            String cardId,
            CloseListener closeListener,
            BankCardTransactionHandler bankCardTransactionHandler) {
        this.cardId = cardId;
        this.callbacks = closeListener;
        this.navigator = bankCardTransactionHandler;
        this.postedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // With allItems non-empty there are always two rows, whatever postedItems holds. With
        // allItems empty, one row remains if postedItems has entries or loadCount is non-zero. For
        // example, two empty lists with loadCount 3 give a single searchable row.
        if (!this.postedItems.isEmpty() && !this.allItems.isEmpty()) {
            return 2;
        } else if (!this.allItems.isEmpty()) {
            return 2;
        } else {
            return (this.postedItems.isEmpty() && this.loadCount == 0) ? 0 : 1;
        }
    }

    /**
     * Layout resource ids double as view types, and onCreateViewHolder matches on them.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            // Row 0 is the grouped list when allItems has entries, and otherwise the searchable
            // posted card.
            return !this.allItems.isEmpty() ? R.layout.item_recycler_list_layout : R.layout.item_searchable_recycler;
        }
        // Only row 1 gets here, which getItemCount allows only when allItems is non-empty. For
        // example, five items, an empty postedItems and loadCount 0 give the expandable button.
        if (this.postedItems.isEmpty() && this.loadCount < 1) {
            return R.layout.item_button_expandable;
        }
        return R.layout.item_searchable_recycler;
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class picks the branch, so each holder must come from onCreateViewHolder
        // for the matching layout.
        if (viewHolder instanceof PostedTransactionsHolder) {
            PostedTransactionsHolder transactionsHolder = (PostedTransactionsHolder) viewHolder;
            // showAll and loadCount are copied in on every bind, so a later change needs a notify
            // call before it shows.
            transactionsHolder.expanded = this.showAll;
            transactionsHolder.itemCount = this.loadCount;
            ArrayList<BankCardTransactionInfo> transactions = this.postedItems;
            SearchResultsBinding searchResultsBinding = transactionsHolder.binding;
            // With a positive count and no posted items, the results card is hidden and the
            // card-only view is shown. The subtitle formats the count, so 3 fills of_transactions
            // with 3. A count of zero or below shows the zero-history text.
            if (transactionsHolder.itemCount > 0) {
                if (transactions.isEmpty()) {
                    searchResultsBinding.cardView.setVisibility(View.GONE);
                    searchResultsBinding.cardOnlyBinding.root.setVisibility(View.VISIBLE);
                }
                searchResultsBinding.subtitleView.setText(transactionsHolder.formatStringOf(R.string.of_transactions, Integer.valueOf(transactionsHolder.itemCount)));
            } else {
                searchResultsBinding.subtitleView.setText(transactionsHolder.stringOf(R.string.history_transactions_zero));
            }
            if (transactionsHolder.expanded) {
                searchResultsBinding.linearLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the collapsed layout's space.
                searchResultsBinding.linearLayout.setVisibility(View.INVISIBLE);
            }
            // groupedItems is read only after updateTransactions has processed the posted list,
            // and a fresh inner adapter replaces the holder's previous one on every bind.
            transactionsHolder.updateTransactions(transactions);
            transactionsHolder.adapter = new ca.renlerix.retail.bank.card.transactions.posted.TransactionsAdapter(searchResultsBinding.rootView.getContext(), transactionsHolder.transactionHandler);
            transactionsHolder.adapter.setTransactions(transactionsHolder.groupedItems);
            RecyclerView recyclerView = searchResultsBinding.recyclerView;
            TextView textView = searchResultsBinding.titleView;
            // The inner list sits inside the outer one, so nested scrolling is off and the outer
            // list scrolls. setHasFixedSize lets RecyclerView skip a layout request when inner
            // contents change, and up to 20 off-screen item views are cached.
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(transactionsHolder.itemContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(transactionsHolder.adapter);
            textView.setOnClickListener(new RetryClickListener(transactionsHolder));
            textView.setText(transactionsHolder.itemContext().getString(transactionsHolder.showGroupHeaders ? R.string.transactions_starting : R.string.transactions_undecided));
            // linearLayout2 is visible only when the count is exactly zero.
            searchResultsBinding.linearLayout2.setVisibility(transactionsHolder.itemCount != 0 ? View.GONE : View.VISIBLE);

            Drawable drawable = ContextCompat.getDrawable(searchResultsBinding.rootView.getContext(), R.drawable.ic_clear);
            TextView editText = searchResultsBinding.searchInput;
            // The previous watcher is kept as a view tag under the search_input id, so a rebound
            // holder removes it first. Without this, every bind would add another watcher holding
            // an older list.
            Object previousWatcher = editText.getTag(R.id.search_input);
            if (previousWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) previousWatcher);
            }
            TransactionSearchWatcher searchWatcher = new TransactionSearchWatcher(transactionsHolder, drawable, transactions);
            editText.addTextChangedListener(searchWatcher);
            editText.setTag(R.id.search_input, searchWatcher);
            // setText runs after the new watcher is attached, so restoring the holder's searchText
            // fires that watcher with the current posted list.
            editText.setText(transactionsHolder.searchText);
        } else if (viewHolder instanceof TransactionListHolder) {
            TransactionListHolder transactionListHolder = (TransactionListHolder) viewHolder;
            // The expanded flag becomes the holder's loaded value, which later sets the footer
            // visibility.
            transactionListHolder.filter = this.callbacks;
            transactionListHolder.loaded = this.expanded;
            List<BankCardTransactionInfo> allTransactions = this.allItems;
            RecyclerLayoutBinding recyclerLayoutBinding = transactionListHolder.binding;
            transactionListHolder.model = new app.transactions.TransactionsAdapter(
                    recyclerLayoutBinding.rootView.getContext(),
                    transactionListHolder.filter
            );
            // The holder's rows are reset on every bind, so TransactionListAccumulator fills a new
            // list rather than appending to old rows.
            transactionListHolder.transactions = new ArrayList<>();
            // Transactions are grouped under the key TransactionFieldExtractor returns, into a map
            // from ReverseTreeMapSupplier. Collectors.toList keeps each group in the order of
            // allItems.
            Map groupedItems = (Map) allTransactions.stream().collect(Collectors.groupingBy(new TransactionFieldExtractor(), new ReverseTreeMapSupplier(), Collectors.toList()));
            if (!groupedItems.isEmpty()) {
                // One AtomicInteger is shared across all forEach calls, so its count carries from
                // one group to the next.
                groupedItems.forEach(new TransactionListAccumulator(transactionListHolder, new AtomicInteger()));
            }
            // Footer visibility and rows are set on the inner adapter before it is attached to the
            // RecyclerView.
            transactionListHolder.model.setFooterVisible(transactionListHolder.loaded);
            transactionListHolder.model.setTransactions(transactionListHolder.transactions);
            RecyclerView recyclerView = recyclerLayoutBinding.recyclerView;
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(transactionListHolder.itemContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(transactionListHolder.model);
        } else if (viewHolder instanceof BooleanItemHolder) {
            ((BooleanItemHolder) viewHolder).binding.button.setEnabledStyle(true);
        }
    }

    /**
     * Inflates the layout named by the view type and checks each required child in turn with
     * ViewBindings.findChildViewById. The first one missing raises NullPointerException naming its
     * resource, so a layout that drops or renames a view fails at creation rather than later at
     * bind.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup,
            int viewType) {
        if (viewType == R.layout.item_searchable_recycler) {
            View inflate = ViewInflater.inflate(viewGroup, R.layout.item_searchable_recycler, viewGroup, false);

            // missingId tracks views of the item layout, missingChildId views inside the search card
            int missingId = R.id.cardView_search;
            // Lookups run in a fixed order, and missingId is set before each one, so a null result
            // leaves it naming exactly that view for the throw below.
            View searchCard = ViewBindings.findChildViewById(inflate, R.id.cardView_search);
            // There are three ways out of this block. A full match returns a holder. A missing
            // child of the search card falls to the throw naming missingChildId. A missing view
            // outside the card breaks out to the final throw naming missingId.
            searchViews:
            {
                if (searchCard != null) {
                    CardView cardView = (CardView) searchCard;

                    int missingChildId = R.id.imageView_search;
                    ImageView searchImage = (ImageView) ViewBindings.findChildViewById(searchCard, R.id.imageView_search);
                    if (searchImage != null) {

                        missingChildId = R.id.textView_gift_card;
                        TextView giftCardText = (TextView) ViewBindings.findChildViewById(searchCard, R.id.textView_gift_card);
                        if (giftCardText != null) {

                            missingChildId = R.id.textView_search_hint;
                            TextView searchHintText = (TextView) ViewBindings.findChildViewById(searchCard, R.id.textView_search_hint);
                            if (searchHintText != null) {
                                // The card-only binding is built once the card's three children
                                // exist, before the views outside the card are checked.
                                CardOnlyBinding cardOnlyBinding = new CardOnlyBinding(cardView);


                                missingId = R.id.clear_button;
                                ImageView clearButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.clear_button);
                                if (clearButton != null) {

                                    missingId = R.id.search_icon_img;
                                    RelativeLayout searchIconContainer = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.search_icon_img);
                                    if (searchIconContainer != null) {

                                        missingId = R.id.search_input;
                                        EditText searchInput = (EditText) ViewBindings.findChildViewById(inflate, R.id.search_input);
                                        if (searchInput != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with another root type throws ClassCastException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;


                                            missingId = R.id.chip_container;
                                            LinearLayout chipContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.chip_container);
                                            if (chipContainer != null) {

                                                missingId = R.id.textView_filters;
                                                TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView_filters);
                                                if (titleView != null) {

                                                    missingId = R.id.textView_header;
                                                    TextView headerText = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView_header);
                                                    if (headerText != null) {

                                                        missingId = R.id.textView_subheader;
                                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView_subheader);
                                                        if (subtitleView != null) {

                                                            missingId = R.id.resultsList;
                                                            // resultsList must be a TextView and resultsRecycler
                                                            // a RecyclerView in the layout, or these casts throw
                                                            // ClassCastException.
                                                            TextView resultsLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.resultsList);
                                                            if (resultsLabel != null) {

                                                                missingId = R.id.resultsRecycler;
                                                                RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.resultsRecycler);
                                                                if (resultsList != null) {

                                                                    missingId = R.id.searchContainer;
                                                                    CardView resultsCard = (CardView) ViewBindings.findChildViewById(inflate, R.id.searchContainer);
                                                                    if (resultsCard != null) {

                                                                        missingId = R.id.textView_no_results;
                                                                        TextView noResultsText = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView_no_results);
                                                                        if (noResultsText != null) {

                                                                            missingId = R.id.textView_sort_header;
                                                                            LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.textView_sort_header);
                                                                            if (footerContainer != null) {

                                                                                missingId = R.id.textView_sort_label;
                                                                                TextView sortLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView_sort_label);
                                                                                if (sortLabel != null) {
                                                                                    SearchResultsBinding searchResultsBinding = new SearchResultsBinding(rootLayout, cardOnlyBinding, clearButton, searchInput, chipContainer, titleView, subtitleView, resultsList, resultsCard, noResultsText, footerContainer);
                                                                                    // listener and hasMore are read at creation, so
                                                                                    // changing them later does not reach holders already
                                                                                    // created.
                                                                                    return new PostedTransactionsHolder(searchResultsBinding, this.cardId, this.listener, this.navigator, this.hasMore);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when the three card children exist but a view
                                // outside the card is missing.
                                break searchViews;
                            }
                        }
                    }
                    // Resolved through the search card's resources, which is possible because
                    // searchCard is non-null on this path.
                    throw new NullPointerException("Missing required view with ID: ".concat(searchCard.getResources().getResourceName(missingChildId)));
                }
            }
            // Reached when the search card is absent, with missingId still cardView_search, or
            // after the break, with missingId naming the outer view whose lookup failed.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        } else if (viewType == R.layout.item_recycler_list_layout) {
            // This layout needs date_text and recycler_view before a TransactionListHolder is
            // built, and its root must be a ConstraintLayout.
            View inflate = ViewInflater.inflate(viewGroup, R.layout.item_recycler_list_layout, viewGroup, false);

            int missingId = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(inflate, R.id.date_text);
            if (dateText != null) {

                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                if (recyclerView != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                    RecyclerLayoutBinding recyclerLayoutBinding = new RecyclerLayoutBinding(rootLayout, recyclerView);
                    return new TransactionListHolder(recyclerLayoutBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        } else if (viewType == R.layout.item_button_expandable) {
            // The button row is inflated through its binding's own inflate method with the parent
            // group.
            return new BooleanItemHolder(ButtonLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        } else {
            // getItemViewType returns only the three layout ids handled above, so any other value
            // reaching here throws IllegalArgumentException.
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }
}
