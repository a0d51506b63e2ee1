/*
 * RecyclerView adapter that shows one switch row per card, with the label built from the card and
 * the switch state taken from the payment list. Both `cards` and `paymentInfos` must be assigned
 * before the list is first laid out. `onCreateViewHolder` inflates the row, wires its binding by
 * hand and hands each holder the card count and payment list. `onBindViewHolder` fills the label
 * and restores the switch. It then attaches a `CardToggleListener` for that card and hides the
 * divider on the last row.
 */
package app.brilator

import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.bank.repository.BankCardStrings
import app.sellaro.BankCardInfoAdapter
import app.sellaro.CardToggleListener
import app.ui.binding3.SwitchRowBinding
import ca.renlerix.retail.account.card_hold.BrilaTorFragment
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.account.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BrilaTorAdapter(val fragment: BrilaTorFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source of the item count and of the card bound at each position; reading it before
     * assignment throws `UninitializedPropertyAccessException`.
     */
    lateinit var cards: List<BankCardInfo>

    /**
     * Only read in `onCreateViewHolder`, where it is handed to every new holder.
     */
    lateinit var paymentInfos: List<BankPaymentInfo>

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only succeeds for holders made by this adapter's `onCreateViewHolder`; any
        // other holder type throws `ClassCastException`.
        val adapter = holder as BankCardInfoAdapter

        val card = cards[position]

        val binding = adapter.binding
        val textView = binding.labelText
        val divider = binding.divider
        textView.text = BankCardStrings.bankCardMessage(card, adapter.itemContext())
        // Balanced breaking evens out the line lengths when the card message wraps over several
        // lines.
        textView.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
        val toggleSwitch = binding.toggleSwitch
        // Detach the listener so restoring the checked state does not fire it
        toggleSwitch.setOnCheckedChangeListener(null)
        // The switch state comes from the holder's own payments list at the bound
        // position, not from the card entry.
        toggleSwitch.isChecked = adapter.payments[position].isTemporaryBrilaTor
        toggleSwitch.setOnCheckedChangeListener(CardToggleListener(adapter, card, binding))

        // The last row has no divider
        if (adapter.adapterPosition == adapter.itemCount - 1) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.switch_row, parent, false)
        // The root must be a `LinearLayout` or the cast throws; the divider, label and toggle
        // views are looked up by id and passed in that order.
        val switchRowBinding = SwitchRowBinding(root as LinearLayout, root.findViewById(R.id.divider), root.findViewById(R.id.label), root.findViewById(R.id.toggleView))
        // The card count is read now, so a holder keeps the size `cards` had when that holder was
        // created.
        return BankCardInfoAdapter(switchRowBinding, fragment, cards.size, paymentInfos)
    }
}
