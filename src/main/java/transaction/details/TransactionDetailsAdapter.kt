/*
 * RowHolder finds the label and value views once per inflated row, and onBindViewHolder fills them
 * from the pair at the position. The row count is always the list size.
 */
package transaction.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.renlerix.retail.bank.card.transactions.trasaction_details.R

/** The details screen's rows: each pairs a label string resource with its text. */
class TransactionDetailsAdapter(var transactions: List<Pair<Int, String>>) :
    RecyclerView.Adapter<TransactionDetailsAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.detail_label)
        val value: TextView = view.findViewById(R.id.detail_value)
    }

    /**
     * Reassigning transactions does not notify the RecyclerView; the caller must call a notify
     * method afterwards.
     */
    override fun getItemCount() = transactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_detail, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // setText(Int) resolves first as a string resource; an id that is not a string resource
        // throws Resources.NotFoundException.
        holder.label.setText(transactions[position].first)
        holder.value.text = transactions[position].second
    }
}
