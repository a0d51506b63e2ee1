/*
 * Shows one ImageView per entry of secondaryIcons, drawing the primary drawable only at
 * selectedPosition. A tap stores the tapped position as selectedPosition, rebinds all rows so the
 * old and new choice both redraw, then reports that position to the listener with an amount of 0
 * and both flags true.
 */
package va

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import wa.GoalStateListener

/**
 * Row of goal icons: the chosen one shows its primary drawable, the others their secondary one.
 * Tapping an icon chooses it and tells the listener.
 */
class IconAdapter(
    val listener: GoalStateListener,
    val primaryIcons: List<Int>,
    val secondaryIcons: List<Int>,
    var selectedPosition: Int?,
    val screenName: String
) : RecyclerView.Adapter<IconAdapter.IconHolder>() {

    class IconHolder(val icon: ImageView) : RecyclerView.ViewHolder(icon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val icon = ImageView(parent.context)
        icon.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return IconHolder(icon)
    }

    /**
     * The count comes from secondaryIcons, so primaryIcons needs an entry at any index that can be
     * selected. A null selectedPosition matches no row, and every row then shows its secondary
     * icon.
     */
    override fun getItemCount(): Int = secondaryIcons.size

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        holder.icon.setImageResource(if (position == selectedPosition) primaryIcons[position] else secondaryIcons[position])
        holder.icon.setOnClickListener {
            val index = holder.bindingAdapterPosition
            selectedPosition = index
            notifyDataSetChanged()
            listener.updateGoalState(index, 0, true, true)
        }
    }
}
