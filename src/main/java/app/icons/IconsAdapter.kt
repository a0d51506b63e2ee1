/*
 * RecyclerView adapter that shows a list of drawable resource ids, one per card, with each holder
 * inflated from item_icon. The card at position 9 is hidden but keeps its space in the layout.
 */
package app.icons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class IconsAdapter(val iconsList: List<Int>) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return iconsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates IconViewHolder.
        val iconViewHolder = holder as IconViewHolder
        val card: View = iconViewHolder.card
        // INVISIBLE keeps the slot's size, unlike GONE; the else branch resets visibility, because
        // holders are recycled and one hidden at position 9 may be reused elsewhere.
        if (position == 9) {
            card.visibility = View.INVISIBLE
        } else {
            card.visibility = View.VISIBLE
        }
        iconViewHolder.icon.setImageResource(iconsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_icon, parent, false
        )
        return IconViewHolder(view)
    }

    @Instrumented
    class IconViewHolder(view: View) : ViewHolder(view) {
        val icon: ImageView
        val card: CardView

        init {
            // The !! makes binding fail at creation if item_icon lacks either id.
            icon = itemView.findViewById<ImageView>(R.id.icon)!!
            card = itemView.findViewById<CardView>(R.id.card_view)!!
        }
    }
}
