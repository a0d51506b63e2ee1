/*
 * Shows one flat list in which header rows, transaction rows and an optional trailing filter row
 * are told apart by view type. The view type is the layout id each row needs, so getItemViewType
 * and onCreateViewHolder must use the same ids. Binding then fills in a formatted date,
 * transaction data or the close listener.
 */
package app.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callback.CloseListener
import app.brilator.ViewInflater
import app.ui.binding4.FrameBinding
import app.ui.binding4.ListItemBinding
import app.ui.binding4.TextItemBinding
import androidx.viewbinding.ViewBindings
import app.util.date.DateFormatUtils
import app.util2.DateFormatter
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import ca.renlerix.retail.bank.card.transactions.posted.TransactionSummaryViewHolder
import ca.renlerix.retail.bank.card.transactions.posted.TransactionViewHolder
import java.util.ArrayList
import java.util.Locale

/**
 * Adapter for recyclerview to display transaction details
 */
class TransactionsAdapter(val context: Context, val listener: CloseListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list does not notify the adapter, so callers must trigger a refresh
     * themselves.
     */
    var transactions: List<BankCardTransactionInfo> = ArrayList()
    /**
     * When true, the last list entry is drawn as the filter row rather than as a transaction.
     */
    var footerVisible = false

    override fun getItemCount() = transactions.size

    override fun getItemViewType(position: Int): Int {
        val data = transactions[position]

        return when {
            // Header detection runs first and ignores case, so a header entry in the last position
            // stays a header even when the footer is on.
            data.type.equals(context.getString(R.string.header), true) -> R.layout.text_item
            // With five entries and the footer on, position 4 becomes the filter row; with the
            // footer off, it is an ordinary row.
            position == transactions.size - 1 && footerVisible -> R.layout.filter_item
            else -> R.layout.list_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionViewHolder -> {
                holder.bind(transactions[position])
                // Hides the divider under the final visible transaction, which is either the last
                // entry or, when the footer is shown, the one before the filter row.
                if (position == transactions.size - 1) {
                    holder.binding.dividerView.isVisible = false
                } else if (footerVisible && position == transactions.size - 2) {
                    holder.binding.dividerView.isVisible = false
                }
            }
            is FilterViewHolder -> {
                holder.filterItem = listener
            }
            is TransactionSummaryViewHolder -> {
                val transactionInfo = transactions[position]
                // Header entries carry their date as year-month-day text, which is parsed and then
                // reformatted as a short date for the label.
                val date = DateFormatUtils.parseDate(transactionInfo.transDate, "yyyy-MM-dd", Locale.CANADA)
                holder.binding.textView.text = DateFormatter.formatShortDate(date)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.filter_item -> {
                val view: View = ViewInflater.inflate(parent, R.layout.filter_item, parent, false)
                val filterText = ViewBindings.findChildViewById(view, R.id.filter_text) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.filter_text))
                val holder = FilterViewHolder(FrameBinding(view as FrameLayout, filterText))
                filterText.setOnClickListener(ActionClickListener(holder))
                holder
            }
            R.layout.list_item -> {
                TransactionViewHolder(ListItemBinding.inflate(LayoutInflater.from(parent.context), parent), null)
            }
            R.layout.text_item -> {
                TransactionSummaryViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }
}
