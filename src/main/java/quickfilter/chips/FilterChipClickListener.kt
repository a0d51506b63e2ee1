/*
 * Forwards a chip click to the listener with the holder chip's tag, which must be a Filter, and
 * the chip.
 */
package quickfilter.chips

import android.view.View
import app.common.FeatureCheck as Filter

class FilterChipClickListener(private val listener: FilterChipViewHolder.OnFilterClickedListener, private val holder: FilterChipViewHolder) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.onChipClick(holder.getChip().tag as Filter, holder.getChip())
  }
}
