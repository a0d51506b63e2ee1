package goaladapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import selection.IconSelectionListener

/**
 * Grid of goal icons: each shows its unselected drawable, the checked one its selected drawable.
 * Tapping an icon checks it (unchecking the previous one); tapping the checked icon unchecks it.
 */
class ChooseGoalAdapter(
    val listener: IconSelectionListener,
    val selectedList: List<Int>,
    val unselectedList: List<Int>,
    var selectedIndex: Int,
    val selectedFrom: String
) : RecyclerView.Adapter<ChooseGoalAdapter.IconHolder>() {

    class IconHolder(val icon: ImageView) : RecyclerView.ViewHolder(icon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val icon = ImageView(parent.context)
        icon.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return IconHolder(icon)
    }

    override fun getItemCount(): Int = unselectedList.size

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        holder.icon.setImageResource(if (position == selectedIndex) selectedList[position] else unselectedList[position])
        holder.icon.setOnClickListener {
            val index = holder.bindingAdapterPosition
            val checked = index != selectedIndex
            selectedIndex = if (checked) index else -1
            notifyDataSetChanged()
            listener.onSelectionChanged(index / COLUMNS, index % COLUMNS, checked, true)
        }
    }

    companion object {
        /** The grid lays the icons out three to a row. */
        const val COLUMNS = 3
    }
}
