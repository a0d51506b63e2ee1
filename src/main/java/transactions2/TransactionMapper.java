/*
 * Maps a Transaction2 record to a BankCardTransactionInfo for use as a stream mapper. It copies
 * every field and rewrites only two finance-charge merchant labels.
 */
package transactions2;

import N8.Transaction2;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import java.util.function.Function;

public final class TransactionMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        // The raw Function accepts Object, so anything other than a Transaction2 fails here with
        // ClassCastException.
        Transaction2 transaction = (Transaction2) obj;
        String type = transaction.type;
        String amount = transaction.amount;
        // merchant must not be null, because a switch on a null String throws
        // NullPointerException.
        String merchant = transaction.merchant;
        // Finance charge entries get a readable description
        switch (merchant) {
            // Matching is exact and case-sensitive: "PURCHASE *FINANCE CHARGE*" becomes "INTEREST
            // ON PURCHASES", while "Purchase *finance charge*" or any other merchant passes
            // through unchanged.
            case "CASH * FINANCE CHARGE *":
                merchant = "INTEREST ON CASH TRANSACTIONS AND RELATED FEES";
                break;
            case "PURCHASE *FINANCE CHARGE*":
                merchant = "INTEREST ON PURCHASES";
                break;
        }
        String transactionDate = transaction.transactionDate;
        String postedDate = transaction.postedDate;
        String statementStartDate = transaction.statementStartDate;
        String transactionTime = transaction.transactionTime;
        String purchaserName = transaction.purchaserName;
        String accountRelationship = transaction.accountRelationship;
        String merchantPostalCode = transaction.merchantPostalCode;
        String merchantCity = transaction.merchantCity;
        String merchantState = transaction.merchantState;
        String merchantCountry = transaction.merchantCountry;
        String merchantPhone = transaction.merchantPhone;
        String mccCategory = transaction.mccCategory;
        double amountRemaining = transaction.amountRemaining;
        int paymentsRemaining = transaction.paymentsRemaining;
        double monthlyPayment = transaction.monthlyPayment;
        // The constructor takes its arguments by position and many of them are Strings, so the
        // order here must match it field for field; planLength is passed straight from the
        // transaction as the last argument.
        return new BankCardTransactionInfo(type, amount, merchant, transactionDate, postedDate, statementStartDate, transactionTime, purchaserName, accountRelationship, merchantPostalCode, merchantCity, merchantState, merchantCountry, merchantPhone, mccCategory, amountRemaining, paymentsRemaining, monthlyPayment, transaction.planLength);
    }
}
