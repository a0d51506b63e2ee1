/*
 * Function that casts its input to BankCardTransactionInfo and returns getTransDate(); any other
 * input type throws ClassCastException.
 */
package app.transactions;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.function.Function;

public final class TransactionFieldExtractor implements Function {
    @Override
    public final Object apply(final Object o) {
        final BankCardTransactionInfo bankCardTransactionInfo = (BankCardTransactionInfo)o;
        return bankCardTransactionInfo.getTransDate();
    }
}
