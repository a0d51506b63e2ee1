/*
 * Displays a card's transactions in one list, where rows whose type matches the total title string
 * become date summary rows and all other rows are transactions. The view type for each position is
 * the layout resource id itself. onCreateViewHolder switches on that id to build the matching
 * holder, and onBindViewHolder fills it.
 */
package ca.renlerix.retail.bank.card.transactions.posted

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ListItemBinding
import app.ui.binding4.TextItemBinding
import app.callback.BankCardTransactionHandler
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import app.util2.DateFormatter
import app.util.date.DateFormatUtils
import java.util.Locale

class TransactionsAdapter(val context: Context, val listener: BankCardTransactionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing in this class calls a notify method after this list is replaced or changed, so the
     * caller must refresh the adapter.
     */
    var transactions: MutableList<BankCardTransactionInfo> = ArrayList()

    override fun getItemCount(): Int =
        transactions.size

    /**
     * Matching ignores case, so any capitalisation of the total title string selects text_item,
     * and every other type selects list_item.
     */
    override fun getItemViewType(position: Int): Int {
        val item = transactions[position]
        return if (item.type.equals(
                context.getString(R.string.bank_transactions_total_title),
                ignoreCase = true
            )
        ) R.layout.text_item else R.layout.list_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionSummaryViewHolder -> {
                val item = transactions[position]
                // A summary row shows only the row's date, parsed as yyyy-MM-dd and shown in the
                // short display format.
                val calendar =
                    DateFormatUtils.parseDate(item.transDate, "yyyy-MM-dd", Locale.CANADA)
                val formattedDate = DateFormatter.formatShortDate(calendar)
                holder.binding.textView.text = formattedDate
            }
            is TransactionViewHolder -> {
                holder.bind(transactions[position])

                // Short-circuiting keeps position + 1 in range, because the next row is read only
                // when this is not the last row. The divider is hidden at the end of each group.
                if (position == transactions.size - 1 || transactions[position + 1].type.equals(context.getString(R.string.bank_transactions_total_title), ignoreCase = true)) {
                    holder.binding.dividerView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        layoutInflater.inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.text_item -> TransactionSummaryViewHolder(
                TextItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                )
            )
            R.layout.list_item -> TransactionViewHolder(
                ListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                ), listener
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }
}
