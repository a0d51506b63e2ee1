/*
 * BiConsumer for a map of group titles to transaction lists that flattens the groups into
 * holder.groupedItems, putting a header row before each group. counter holds the index where the
 * next header goes. The header is inserted at that index while the group is appended at the end,
 * so the header-then-group layout holds only if counter equals the list size on every call. For
 * example, on an empty list with counter 0, a group of 3 puts its header at 0 and its items at 1
 * to 3, then counter becomes 4.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

public final class PostedTransactionsAccumulator implements BiConsumer {
    public final AtomicInteger counter;
    public final PostedTransactionsHolder holder;

    public PostedTransactionsAccumulator(PostedTransactionsHolder holder, AtomicInteger counter) {
        this.holder = holder;
        this.counter = counter;
    }

    @Override
    public final void accept(Object key, Object value) {
        String groupTitle = (String) key;
        List list = (List) value;
        AtomicInteger counter = this.counter;
        int index = counter.get();
        PostedTransactionsHolder holder = this.holder;
        // Header entry placed before each group of transactions
        BankCardTransactionInfo header = new BankCardTransactionInfo(
                holder.itemContext().getString(2132017387),
                holder.itemContext().getString(2132017347),
                holder.itemContext().getString(2132017403),
                groupTitle, groupTitle, groupTitle, groupTitle,
                holder.itemContext().getString(2132017403),
                holder.itemContext().getString(2132017403),
                holder.itemContext().getString(2132017403),
                holder.itemContext().getString(2132017403),
                holder.itemContext().getString(2132017403),
                holder.itemContext().getString(2132017403),
                holder.itemContext().getString(2132017403),
                holder.itemContext().getString(2132017403),
                0.0, 0, 0.0, 0);
        // Insertion uses the counter value read before the header was built.
        holder.groupedItems.add(index, header);
        holder.groupedItems.addAll(list);
        int current = counter.get();
        // The counter moves past the header and the whole group: 4 + 3 + 1 gives 8 when a group of
        // 3 follows index 4.
        counter.set(list.size() + current + 1);
    }

}
