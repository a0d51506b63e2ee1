/*
 * Matches a transaction when its store name contains the query, ignoring case by lowercasing both
 * in the default locale; an empty query matches every transaction.
 */
package ca.renlerix.retail.loyalty.card_transactions

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import java.util.Locale

class TransactionQueryMatcher(private val query: String) : (Transaction) -> Boolean {
    override fun invoke(transaction: Transaction): Boolean {
        val storeNameLower = transaction.storeName.lowercase(Locale.getDefault())
        val queryLower = query.lowercase(Locale.getDefault())
        return storeNameLower.contains(queryLower)
    }
}
