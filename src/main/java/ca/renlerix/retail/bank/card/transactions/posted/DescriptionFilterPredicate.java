/*
 * Predicate that does a case-insensitive substring match of a fixed query against a transaction's
 * merchant name.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.function.Predicate;

public final class DescriptionFilterPredicate implements Predicate {
    public final String query;

    public DescriptionFilterPredicate(String query) {
        this.query = query;
    }

    @Override
    public final boolean test(Object item) {
        // Example: with query "cof", the merchant "Coffee Bar" lowers to "coffee bar" and matches.
        // A null merchant name throws, and an empty query matches every item.
        return ((BankCardTransactionInfo) item).getMerchantName().toLowerCase().contains((CharSequence) query.toLowerCase());
    }

}
