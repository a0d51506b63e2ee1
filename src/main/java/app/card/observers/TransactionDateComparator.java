/*
 * Comparator the observers use to sort card transactions by transaction date, parsed at day
 * precision with the yyyy-MM-dd pattern and a Canadian locale. The formatter and the cached result
 * are mutable instance state, so one instance is not meant to be shared across threads.
 */
package app.card.observers;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

// Orders transactions newest first; an unparsable date repeats the previous result.
@Instrumented
public final class TransactionDateComparator implements Comparator {
    /**
     * Holds the last successful result. It starts at 0, so a parse failure on the first comparison
     * reports the two transactions as equal.
     */
    public int comparisonResult;
    public final SimpleDateFormat dateFormat;

    public TransactionDateComparator() {
        Locale locale = Locale.CANADA;
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
        // DateFormat.parse ignores any text after the matched pattern, such as a time part, so
        // transactions on the same day compare equal.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        BankCardTransactionInfo bankCardTransactionInfo = (BankCardTransactionInfo) obj;
        BankCardTransactionInfo bankCardTransactionInfo2 = (BankCardTransactionInfo) obj2;
        DateFormat simpleDateFormat = this.dateFormat;
        try {
            // The arguments are reversed, the second date compared to the first, which gives
            // descending order: a later first date yields a negative result and sorts first.
            this.comparisonResult = simpleDateFormat.parse(bankCardTransactionInfo2.getTransDate()).compareTo(simpleDateFormat.parse(bankCardTransactionInfo.getTransDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return this.comparisonResult;
    }
}
