package quickfilter.chips

import android.view.View
import ca.renlerix.retail.ecom.presentation.quick_filters.model.Filter
import quickfilter.adapter.QuickFilterChipViewHolder

class FilterCloseClickListener(private val listener: FilterChipViewHolder.OnFilterClickedListener, private val holder: QuickFilterChipViewHolder) : View.OnClickListener {
  override fun onClick(view: View) {
    // The filter is read from the chip tag at click time, not captured when the listener is
    // created.
    listener.onCloseIconClick(holder.getChip().tag as Filter)
  }
}
