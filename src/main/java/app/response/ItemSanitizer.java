/*
 * Normalizes a parsed credit card statement in place. It sets paymentInfo from whether any billing
 * dates exist and replaces each null amount string with "0", so consumers need not null-check
 * those fields.
 */
package app.response;

import androidx.annotation.NonNull;

import app.auth.callbacks.ApiClient2;
import app.network.dto.CreditCardStatementDto;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemSanitizer {
    @NonNull
    public final ApiClient2 client;

    public ItemSanitizer(@NonNull ApiClient2 client) {
        this.client = client;
    }

    // Derives the cycle state from the billing dates and defaults missing amounts to "0".
    public static void sanitize(CreditCardStatementDto creditCardStatementDto) {
        // A null DTO is left untouched, so callers may pass a parse result without checking it
        // first.
        if (creditCardStatementDto == null) {
            return;
        }
        String[] strArr = creditCardStatementDto.billingDates;
        // Null and empty arrays both give NOT_CYCLED; an array holding one date string, for
        // example, gives CYCLED whatever that string contains.
        if (strArr != null) {
            if (strArr.length == 0) {
                creditCardStatementDto.paymentInfo = CycleState.NOT_CYCLED;
            } else {
                creditCardStatementDto.paymentInfo = CycleState.CYCLED;
            }
        } else {
            creditCardStatementDto.paymentInfo = CycleState.NOT_CYCLED;
        }
        // Only null is replaced; an empty string or non-numeric text is kept as it is.
        if (creditCardStatementDto.minPaymentDueAmt == null) {
            creditCardStatementDto.minPaymentDueAmt = "0";
        }
        if (creditCardStatementDto.statementDueAmt == null) {
            creditCardStatementDto.statementDueAmt = "0";
        }
        if (creditCardStatementDto.lastPaymentAmt == null) {
            creditCardStatementDto.lastPaymentAmt = "0";
        }
        if (creditCardStatementDto.pastDueAmt == null) {
            creditCardStatementDto.pastDueAmt = "0";
        }
        if (creditCardStatementDto.statementBalanceDueAmt == null) {
            creditCardStatementDto.statementBalanceDueAmt = "0";
        }
        if (creditCardStatementDto.statementAmountFullPayment == null) {
            creditCardStatementDto.statementAmountFullPayment = "0";
        }
    }
}
