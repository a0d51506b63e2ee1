/*
 * Forwards a close-icon click to the listener with the holder chip's tag, which must be a Filter.
 */
package quickfilter.chips

import android.view.View
import app.common.FeatureCheck as Filter

class FilterCloseClickListener(private val listener: FilterChipViewHolder.OnFilterClickedListener, private val holder: FilterChipViewHolder) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.onCloseIconClick(holder.getChip().tag as Filter)
  }
}
