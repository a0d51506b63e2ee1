/*
 * Filters the holder's transaction list as the search text changes and refreshes the results view.
 * After each edit it takes either the full list or the matches of DescriptionFilterPredicate and
 * has the holder regroup them. It then pushes groupedItems into the adapter and toggles the list,
 * empty-state text, clear icon and match count.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import app.ui.binding4.SearchResultsBinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@Instrumented
public final class TransactionSearchWatcher implements TextWatcher {

    public final PostedTransactionsHolder holder;

    public final Drawable emptyDrawable;

    /**
     * This is the full, unfiltered list; filtering builds a new list and leaves this one
     * unchanged.
     */
    public final List transactions;

    public TransactionSearchWatcher(PostedTransactionsHolder postedTransactionsHolder, Drawable drawable, ArrayList arrayList) {
        holder = postedTransactionsHolder;
        emptyDrawable = drawable;
        transactions = arrayList;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        SearchResultsBinding searchResultsBinding = holder.binding;
        SearchResultsBinding searchResultsBinding2 = holder.binding;
        // The empty-field drawable shows only while the field has no text; any typed character
        // removes it.
        searchResultsBinding.searchInput.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? null : emptyDrawable, null, null, null);
        if (TextUtils.isEmpty(obj)) {
            // Empty text restores the full list and hides the clear button and the count.
            holder.updateTransactions(transactions);
            searchResultsBinding2.iconView.setVisibility(View.GONE);
            searchResultsBinding2.subtitleView.setVisibility(View.GONE);
        } else {
            List list = transactions;
            if (!TextUtils.isEmpty(obj)) {
                list = (List) list.stream().filter(new DescriptionFilterPredicate(obj)).collect(Collectors.toList());
            }
            holder.updateTransactions(list);
            searchResultsBinding2.iconView.setVisibility(View.VISIBLE);
            searchResultsBinding2.subtitleView.setVisibility(View.VISIBLE);
            // Exactly one match picks one string resource; every other count, zero included, picks
            // the other, each formatted with the size. For example, 5 transactions with 2 matches
            // give the second string formatted with 2.
            if (list.size() == 1) {
                searchResultsBinding2.subtitleView.setText(holder.itemContext().getString(2132017445, Integer.valueOf(list.size())));
            } else {
                searchResultsBinding2.subtitleView.setText(holder.itemContext().getString(2132017444, Integer.valueOf(list.size())));
            }
        }
        // The adapter must already be set on the holder; it receives the newly built groupedItems
        // and redraws in full.
        TransactionsAdapter transactionsAdapter = holder.adapter;
        transactionsAdapter.setTransactions(holder.groupedItems);
        transactionsAdapter.notifyDataSetChanged();
        searchResultsBinding2.recyclerView.setVisibility(holder.groupedItems.isEmpty() ? View.GONE : View.VISIBLE);
        searchResultsBinding2.textView.setVisibility(holder.groupedItems.isEmpty() ? View.VISIBLE : View.GONE);
        // When there are no grouped rows, the count is hidden even during a search, leaving only
        // the empty-state text.
        if (holder.groupedItems.isEmpty()) {
            searchResultsBinding2.subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged reacts; the other two TextWatcher callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
