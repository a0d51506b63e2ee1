package ca.renlerix.bank.dashboard.home

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo

/**
 * A lambda function used to filter payment transactions from a list of [BankCardTransactionInfo] objects.
 *
 * This class selects transactions that meet the following criteria:
 * - The transaction type is "PAYMENT" (case-insensitive)
 * - The transaction amount is at least 0 and below 0.01
 */
class PaymentTransactionFilter : (BankCardTransactionInfo) -> Boolean {

    override fun invoke(bankCardTransactionInfo: BankCardTransactionInfo): Boolean {
        val consumerType = bankCardTransactionInfo.type
        val amount = bankCardTransactionInfo.amount
        // Example: "payment" with 0.005 passes; 0.01 or -0.001 fail. The bounds apply to the
        // amount after conversion to Double.
        return consumerType.equals("PAYMENT", true) && amount.toDouble() < 0.01 && amount.toDouble() >= 0.00
    }
}
