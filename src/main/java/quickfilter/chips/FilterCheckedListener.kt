/*
 * Corrects a chip's checked state from its Filter tag after each change, through updateChecked so
 * this listener does not fire again.
 */
package quickfilter.chips

import android.widget.CompoundButton
import app.common.FeatureCheck as Filter
import ca.renlerix.retail.ecom.presentation.quick_filters.model.SelectionFilter
import ca.renlerix.retail.ecom.presentation.quick_filters.model.ToggleFilter

class FilterCheckedListener(private val holder: FilterChipViewHolder) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
    with(v.tag as Filter) {
      // An enabled filter cannot be unchecked; otherwise a toggle filter is always reset to
      // unchecked, and a selection filter to its selectionFilterIsSelected value.
      if (isEnabled && !isChecked) {
        holder.updateChecked(true)
      } else if (this is ToggleFilter) {
        holder.updateChecked(false)
      } else if (this is SelectionFilter) {
        selectionFilterIsSelected.let {
          if (it != isChecked) {
            holder.updateChecked(it)
          }
        }
      }
    }
  }
}
