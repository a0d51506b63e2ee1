/*
 * Holds a row's ProgressDetailBinding plus per-holder formatting state that the adapter reads
 * while binding.
 */
package app.dorsato

import app.ui.binding4.ProgressDetailBinding

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class TransactionViewHolder(val binding: ProgressDetailBinding) :
    BindingViewHolder<BankCardTransactionInfo>(binding) {

    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * Taken from the currency format so that the adapter can change the symbol and set it back on
     * that same format.
     */
    val formatSymbols: DecimalFormatSymbols = (currencyFormat as DecimalFormat).decimalFormatSymbols
    val datePattern = "yyyy-MM-dd"
}
