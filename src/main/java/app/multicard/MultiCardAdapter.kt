/*
 * Shows one row per card from the given list, each with the card number, a checkbox that mirrors
 * the card's selected flag and a divider. Toggling a box goes to a MultiCardCheckedListener, which
 * writes the flag back into the same DTO held in this list and then updates the fragment. So the
 * adapter and the fragment read and change one shared list.
 */
package app.multicard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment
import ca.renlerix.bank.employment_info.repository.model.MultiCardManagePreferenceDTO

class MultiCardAdapter(
    val fragment: MultiCardEmailPreferencesFragment,
    val items: ArrayList<MultiCardManagePreferenceDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // All holders come from onCreateViewHolder below, which only builds this ViewHolder type,
        // so the cast holds.
        val viewHolder = holder as ViewHolder
        val item = items[position]

        viewHolder.title.text = item.getCardNumber()

        val checkBox = viewHolder.checkBox
        // Holders are recycled, so the box is set from this card with no listener (binding must
        // not toggle a card) and a fresh listener is bound each time. Otherwise a toggle would
        // update the card previously shown in this row.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isSelectedCard()
        checkBox.setOnCheckedChangeListener(MultiCardCheckedListener(item, this))
        // Replaces whatever click listener the recycled box carried; toggling still reaches the
        // checked listener set just above.
        checkBox.setOnClickListener(NoOpClickListener())

        // Only the last row hides its divider: with three items, rows 0 and 1 show it and row 2
        // does not. VISIBLE must be set in the else branch because a recycled holder may have been
        // the last row before.
        val lastIndex = items.size - 1
        if (position == lastIndex) {
            viewHolder.divider.visibility = View.GONE
        } else {
            viewHolder.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(2131558540, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up the three row views once per holder, so binding only writes to them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(2131362388)
        val checkBox: AppCompatCheckBox = itemView.findViewById(2131362387)
        val divider: View = itemView.findViewById(2131362390)
    }
}
