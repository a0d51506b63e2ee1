/*
 * Turns network DTOs into the bank model types. A user profile becomes a BankAccount with each
 * registered card mapped in turn, and a credit card statement becomes a BankPaymentInfo. Both are
 * stateless static conversions used by the repository and its callbacks.
 */
package app.bank.repository;

import app.network.dto.CreditCardStatementDto;
import app.network.dto.UserProfileDto;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

@Instrumented
public final class BankModelMapper {

    @NonNull
    public static BankAccount toBankAccount(@NonNull UserProfileDto input) {
        return new BankAccount(
                input.username,
                input.commonName,
                input.emailAddress,
                input.emailAddressMaintenanceDate,
                input.termsConditionsVersion,
                input.profileState,
                input.type,
                input.isTermsConditionsAccepted,
                input.registeredCards != null ? input.registeredCards.stream().map(new BankCardInfoMapper()).collect(Collectors.toList()) : Collections.emptyList()
        );
    }

    @NonNull
    public static BankPaymentInfo toBankPaymentInfo(@NonNull CreditCardStatementDto input) {
        String rewardBalance;
        String creditLimit;
        String availableCredit;
        String minimumPaymentDue;
        String statementBalanceDue;
        rewardBalance = input.rewardBalance;
        if (rewardBalance == null) {
            rewardBalance = "0";
        }
        creditLimit = input.creditLimitAmt;
        if (creditLimit == null) {
            creditLimit = "0";
        }
        availableCredit = input.availableCreditAmt;
        if (availableCredit == null) {
            availableCredit = "0";
        }
        minimumPaymentDue = input.minPaymentDueAmt;
        if (minimumPaymentDue == null) {
            minimumPaymentDue = "0";
        }
        statementBalanceDue = input.statementBalanceDueAmt;
        if (statementBalanceDue == null) {
            statementBalanceDue = "0";
        }

        // Every value is passed by position, so this argument order must match the BankPaymentInfo
        // constructor exactly. A swapped pair of strings would still compile.
        return new BankPaymentInfo(
                rewardBalance,
                input.transientReference,
                input.productCode,
                input.state,
                input.accountStatus,
                input.notifyMeEnrolmentState,
                input.accountNickname,
                input.accountCurrency,
                input.lastStatementDate,
                input.nextStatementDate,
                input.currentBalanceAmt,
                creditLimit,
                availableCredit,
                input.paymentDueDate,
                minimumPaymentDue,
                input.statementDueAmt,
                input.lastPaymentDate,
                input.lastPaymentAmt,
                input.pastDueAmt,
                input.lastAccessDateTime,
                statementBalanceDue,
                input.requestedPTPDate,
                Arrays.asList(input.billingDates),
                input.cardTempHold,
                input.statementAmountFullPayment
        );
    }
}
