/*
 * Shows at most five review filter chips in a list adapter that ChipDiffCallback diffs.
 * onCreateViewHolder inflates a chip and sets its text and stroke colours. onBindViewHolder copies
 * a ReviewChipItem's text and checked state onto the chip and hides its close icon. A tap on a
 * chip whose item has chipData passes the chip's on-screen and parent-relative position and its
 * size to the fragment's view model to show a dialog. Binding casts items to ReviewChipItem, so
 * any other FeatureCheck type throws there.
 */
package reviews.adapter

import android.view.ViewGroup
import app.binding3.ChipBinding
import quickfilter.chips.FilterChipViewHolder as BaseChipViewHolder
import app.common.FeatureCheck
import ca.renlerix.retail.common.presentation.adapter.CtcListAdapter
import ca.renlerix.retail.rating_reviews.R
import ca.renlerix.retail.rating_reviews.reviews.ReviewsFragment
import com.google.android.material.chip.Chip
import com.newrelic.agent.android.instrumentation.Instrumented
import reviews.model.ReviewChipItem

@Instrumented
class ReviewFilterChipAdapter(private val fragment: ReviewsFragment) : CtcListAdapter<FeatureCheck, FilterChipViewHolder>(ChipDiffCallback()) {

    /**
     * A null list throws at the !! check. A non-empty list must be an ArrayList or the cast fails.
     * With 8 items, subList(0, 5) keeps indices 0 to 4, and any list of 5 or fewer passes through
     * whole.
     */
    override fun submitList(list: List<FeatureCheck>?) {
        var newList = list
        if (!list!!.isEmpty()) {
            val arrayList = list as ArrayList<FeatureCheck>
            if (arrayList.size > 5) {
                newList = arrayList.subList(0, 5)
            }
        }
        super.submitList(newList)
    }

    private val filterClickListener = FilterChipListener()

    inner class FilterChipListener : BaseChipViewHolder.OnFilterClickedListener{
        override fun onChipClick(item: FeatureCheck, chip: Chip) {
            // getLocationOnScreen fills [x, y] in screen coordinates, while chip.x and chip.y are
            // relative to the parent; both are passed on.
            val areas = IntArray(2)
            chip.getLocationOnScreen(areas)
            val chipItem = item as? ReviewChipItem
            // Taps on items without chipData, or on items that are not ReviewChipItem, do nothing.
            if (chipItem?.chipData != null) {
                fragment.viewModel.showDialogFragment(areas, chip.x, chip.y, chip.width, chip.height, item)
            }
        }

        override fun onCloseIconClick(item: FeatureCheck) {
            // Close icons are hidden on these chips, so there is nothing to do here.
        }
    }
    override fun onBindViewHolder(holder: FilterChipViewHolder, count: Int) {
       val viewHolder = holder as FilterChipViewHolder
        val chip = getItem(count)!! as ReviewChipItem
        holder.getChip().tag = chip
        holder.getChip().text = chip.text
        holder.updateChecked(chip.checked)
        holder.getChip().apply {
            // The close icon is hidden on every bind, which is why onCloseIconClick can stay
            // empty.
            isCloseIconVisible = false
            closeIconTint = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChipViewHolder {
        return ChipBinding.inflate(inflaterFor(parent), parent, false)
            .let { binding ->
                FilterChipViewHolder(binding, filterClickListener).also { holder ->
                    holder.getChip().setTextColor(
                        holder.itemContext().getColorStateList(R.color.chip_filter_text)
                    )
                    holder.getChip().setChipStrokeColorResource(R.color.chip_stroke_color)
                }
            }
    }
}
