/*
 * Shows each AccountName as a radio-button row in a RecyclerView. Rows are inflated from
 * RadioRowBinding, and each bind takes the entry at that position for the row's text and checked
 * state. Each bind then attaches a new change listener built from the adapter and the row's
 * position, only after the checked state is set.
 */
package accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.observers.CardListState
import app.ui.binding4.RadioRowBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
 class AccountAdapter(@JvmField val accountNames: MutableList<AccountName>) : RecyclerView.Adapter<AccountAdapter.AccountViewHolder>() {
    @JvmField
    var listener: CardListState? = null

    override fun getItemCount(): Int {
        // The row count is read from the mutable list on each call, so it always matches
        // accountNames as it stands now.
        return accountNames.size
    }

    @Instrumented
    inner class AccountViewHolder(val binding: RadioRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RadioRowBinding.inflate(layoutInflater, parent, false)
        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val data = accountNames[position]
        // Built on every bind, so a recycled holder always carries the position it is currently
        // showing.
        val listener = OfferSelectionUpdater(this, position)
        holder.binding.run {
            radioButton.text = data.text
            // Detach the listener so re-binding the checked state does not fire it
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = data.isSelected
            radioButton.isChecked = data.isSelected
            // Attached last, so it only reacts to changes the user makes after binding.
            radioButton.setOnCheckedChangeListener(CheckedChangeListener(listener))
        }

    }
}
