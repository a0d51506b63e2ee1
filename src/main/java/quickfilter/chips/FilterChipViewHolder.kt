package quickfilter.chips

import app.binding3.ChipBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import app.common.FeatureCheck as Filter
import com.google.android.material.chip.Chip

open class FilterChipViewHolder(private val binding: ChipBinding, onFilterClickedListener: OnFilterClickedListener) : BindingViewHolder<Filter>(binding) {
  /**
   * Kept in a field so updateChecked can reattach the same instance. The holder must be a
   * FilterChipViewHolder, or construction throws.
   */
  private val checkedListener = FilterCheckedListener(this as FilterChipViewHolder)

  /**
   * Listeners are attached once per holder, not on every bind.
   */
  init {
    binding.root.setOnCloseIconClickListener(FilterCloseClickListener(onFilterClickedListener, this as FilterChipViewHolder))
    getChip().setOnClickListener(FilterChipClickListener(onFilterClickedListener, this as FilterChipViewHolder))
    getChip().setOnCheckedChangeListener(checkedListener)
  }

  fun getChip(): Chip {
    return binding.root
  }

  fun updateChecked(isChecked: Boolean) {
    // Detaching first stops this programmatic change from re-entering FilterCheckedListener, which
    // calls back into this method.
    getChip().setOnCheckedChangeListener(null)
    getChip().isChecked = isChecked
    getChip().setOnCheckedChangeListener(checkedListener)
  }

  /**
   * Click callbacks for quick filter chips
   * */
  interface OnFilterClickedListener {
    /**
     * Callback method for quick filter chips
     * */
    fun onChipClick(data: Filter, view: Chip)

    /**
     * Callback method for quick filter chips close icons
     * */
    fun onCloseIconClick(data: Filter)
  }
}
