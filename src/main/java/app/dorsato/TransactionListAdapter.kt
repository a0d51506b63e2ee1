/*
 * Binds bank card installment-plan transactions into a RecyclerView that uses a single view type.
 * Each row shows the merchant, the amount, a reformatted date, the monthly payment and the
 * remaining amount. It also shows a progress bar whose drawable and level follow the share of paid
 * terms.
 */
package app.dorsato

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding4.ProgressDetailBinding

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo

import app.util.date.DateFormatUtils

import java.text.DecimalFormat
import java.util.Locale

class TransactionListAdapter(
    var transactions: List<BankCardTransactionInfo>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Serves as the single view type, and onCreateViewHolder checks viewType against it.
     */
    private val itemLayoutId = 2131558490
    override fun getItemCount() = transactions.size

    override fun getItemViewType(position: Int) = itemLayoutId

    @Suppress("MagicNumber")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TransactionViewHolder
        val item = transactions[position]
        val formatSymbols = viewHolder.formatSymbols
        // The symbols are set back on the format after the change, because DecimalFormat keeps its
        // own copy.
        formatSymbols.currencySymbol = "$"
        val currencyFormat = viewHolder.currencyFormat as DecimalFormat
        currencyFormat.decimalFormatSymbols = formatSymbols
        val binding = viewHolder.binding
        val progressBar = binding.progressBar
        binding.titleText.text = item.merchantName
        binding.amountText.text =
            viewHolder.formatStringOf(2132017379, currencyFormat.format(item.amount.toDouble()))
        // Parses transDate with the holder's yyyy-MM-dd pattern, then formats it with a pattern
        // from a string resource in the default locale.
        val date = DateFormatUtils.parseDate(item.transDate, viewHolder.datePattern, Locale.CANADA)
        val formattedDate: String = DateFormatUtils.formatDate(
            date,
            viewHolder.stringOf(2132019837),
            Locale.getDefault()
        )
        // Strips every period from the formatted date.
        binding.subtitleText.text = Regex("\\.").replace(formattedDate, "")
        binding.detailText.text = currencyFormat.format(item.monthlyPayment)
        binding.statusText.text = currencyFormat.format(item.amountRemaining)
        val totalTerms = item.planLength
        val paidTerms = totalTerms - item.numPaymentsRemaining
        // Integer division truncates, so 5 of 12 paid terms gives 500 / 12 = 41 percent.
        val percent = paidTerms * 100 / totalTerms
        binding.footerText.text = viewHolder.formatStringOf(2132017374, paidTerms, totalTerms)
        // Drawable tint grows with the paid share of the terms
        val progressDrawable = when {
            // Branches are checked in order, so negatives take the first drawable and only values
            // above 100 reach else; 41 percent picks the 41..69 drawable.
            percent < 25 -> 2131231134
            percent in 25..40 -> 2131231138
            percent in 41..69 -> 2131231137
            percent in 70..80 -> 2131231136
            percent in 81..99 -> 2131231135
            percent == 100 -> 2131231133
            else -> 2131231131
        }
        progressBar.progressDrawable = viewHolder.itemContext().getDrawable(progressDrawable)
        progressBar.progress = percent
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false).let {
            // Only the item layout type is accepted; any other viewType throws
            // IllegalArgumentException.
            when (viewType) {
                itemLayoutId -> TransactionViewHolder(
                    ProgressDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                else -> throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
}
