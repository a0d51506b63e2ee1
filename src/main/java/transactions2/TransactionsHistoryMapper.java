/*
 * Builds a BankTransactionsHistory from a TransactionList by mapping each transaction with
 * TransactionMapper.
 */
package transactions2;

import N8.TransactionList;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@Instrumented
public final class TransactionsHistoryMapper {

    /**
     * A missing transaction list yields an empty history.
     */
    @NonNull
    public static BankTransactionsHistory toHistory(@NonNull TransactionList transactionList) {

        Collection transactions = transactionList.transactions;
        // Mapping keeps the collection's iteration order and drops nothing; the null case uses the
        // immutable Collections.EMPTY_LIST, while the mapped list comes from Collectors.toList.
        List validTransactions = transactions == null ? Collections.EMPTY_LIST
                : (List) transactions.stream().map(new TransactionMapper()).collect(Collectors.toList());

        return new BankTransactionsHistory(validTransactions);
    }
}
