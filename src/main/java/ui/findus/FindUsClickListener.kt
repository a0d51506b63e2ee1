/*
 * Passes the FindUsListItem stored in the clicked row's view tag to the holder's click handler.
 */
package ui.findus

import android.view.View
import app.storelocator.FindUsListItem

class FindUsClickListener @JvmOverloads constructor(
	private val holder: FindUsItemViewHolder<FindUsListItem>
) : View.OnClickListener {

	override fun onClick(view: View) {
		val item = holder.itemView.tag as FindUsListItem
		holder.clickHandler.onResult(item)
	}

}
