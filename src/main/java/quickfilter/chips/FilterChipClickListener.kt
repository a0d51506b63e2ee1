package quickfilter.chips

import android.view.View
import ca.renlerix.retail.ecom.presentation.quick_filters.model.Filter
import quickfilter.adapter.QuickFilterChipViewHolder

class FilterChipClickListener(private val listener: FilterChipViewHolder.OnFilterClickedListener, private val holder: QuickFilterChipViewHolder) : View.OnClickListener {
  override fun onClick(view: View) {
    // The filter comes from the tag on each click. The chip is passed too, so the callee gets the
    // view.
    listener.onChipClick(holder.getChip().tag as Filter, holder.getChip())
  }
}
