/*
 * BiConsumer that flattens grouped transactions into one list. For each key and list, it inserts a
 * placeholder row built from string resources and the key, then appends the group's items. A
 * shared AtomicInteger then moves past them, and groups follow the visiting order of the map being
 * iterated.
 */
package app.transactions;

import ca.renlerix.retail.bank.card.transactions.R;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

public final class TransactionListAccumulator implements BiConsumer
{
    public final TransactionListHolder adapter;
    /**
     * Index for the next placeholder row, shared across calls; it must start equal to
     * transactions.size().
     */
    public final AtomicInteger position;

    public TransactionListAccumulator(final TransactionListHolder adapter, final AtomicInteger position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void accept(final Object key, final Object value) {
        final String s = (String) key;
        TransactionListHolder transactionListHolder = TransactionListAccumulator.this.adapter;
        final List<BankCardTransactionInfo> list = (List<BankCardTransactionInfo>) value;
        // A header row for this group goes at the current position, followed by the group's items
        final int index = this.position.get();
        // Placeholder text comes from resources through the holder's context, and the key s fills
        // four constructor slots.
        final String title = transactionListHolder.itemContext().getString(R.string.transaction_empty_row_text);
        final String description = transactionListHolder.itemContext().getString(R.string.transaction_empty_row_description);
        final String emptyValue = transactionListHolder.itemContext().getString(R.string.empty_transaction_value);
        transactionListHolder.transactions.add(index, new BankCardTransactionInfo(title, description, emptyValue, s, s, s, s, emptyValue, transactionListHolder.itemContext().getString(R.string.empty_transaction_value), transactionListHolder.itemContext().getString(R.string.empty_transaction_value), transactionListHolder.itemContext().getString(R.string.empty_transaction_value), transactionListHolder.itemContext().getString(R.string.empty_transaction_value), transactionListHolder.itemContext().getString(R.string.empty_transaction_value), transactionListHolder.itemContext().getString(R.string.empty_transaction_value), transactionListHolder.itemContext().getString(R.string.empty_transaction_value), 0.0, 0, 0.0, 0));
        // addAll appends at the end, not at index, so header and items stay adjacent only while
        // position equals the list size on entry.
        transactionListHolder.transactions.addAll(list);
        // Example: starting at 0, a group of 3 puts the header at 0 and items at 1 to 3, then
        // position becomes 3 + 0 + 1 = 4, the new size.
        this.position.set(list.size() + this.position.get() + 1);
    }
}
