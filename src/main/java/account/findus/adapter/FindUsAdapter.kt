/*
 * Feeds the Find Us list. Each FindUsListItem's itemType ordinal becomes the RecyclerView view
 * type. onCreateViewHolder maps that type to one of four holder and layout pairs, and
 * onBindViewHolder fills each holder according to its class. Header and subheader rows show only
 * the item's text, and space rows show nothing. Cell rows show a label and a brand icon, send taps
 * to FindUsClickListener, and keep the bound item in the view's tag. The fragment is passed only
 * to the cell holders.
 */
package account.findus.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding2.CardItemBinding
import binding2.DualTextBinding
import binding2.SpaceBinding
import binding2.TextPairBinding
import ca.renlerix.retail.account.find_us.FindUsFragment
import ca.renlerix.retail.common.presentation.adapter.CtcDiffAdapter
import app.storelocator.FindUsItem
import app.storelocator.FindUsItemType
import app.storelocator.FindUsListItem
import ui.findus.FindUsClickListener
import ui.findus.FindUsEmptyViewHolder
import ui.findus.FindUsFooterViewHolder
import ui.findus.FindUsHeaderViewHolder
import ui.findus.FindUsItemViewHolder
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

/**
 * A simple adapter for the Find Us screen.
 */
@Instrumented
class FindUsAdapter(private val fragment: FindUsFragment) : CtcDiffAdapter<FindUsListItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Both checks return false, so DiffUtil never matches an old item to a new one. Every
         * submitted list is treated as removing all rows and inserting new ones, and every row is
         * rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FindUsListItem>() {
            override fun areItemsTheSame(oldItem: FindUsListItem, newItem: FindUsListItem) = false
            override fun areContentsTheSame(oldItem: FindUsListItem, newItem: FindUsListItem) = false
        }
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder must compare against the same
     * FindUsItemType ordinals. Reordering the enum changes the numbers but keeps both sides in
     * step.
     */
    override fun getItemViewType(position: Int) = itemAt(position).itemType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FindUsHeaderViewHolder) {
            val item = itemAt(position)
            holder.binding.subtitleView.setText(item.text)
        } else if (holder is FindUsFooterViewHolder) {
            val item = itemAt(position)
            holder.binding.firstText.setText(item.text)
        } else if (holder is FindUsItemViewHolder<*>) {
            val item = itemAt(position)
            @Suppress("UNCHECKED_CAST")
            holder.itemView.setOnClickListener(FindUsClickListener(holder as FindUsItemViewHolder<FindUsListItem>))
            // The tag holds the item for this bind. It is set again on every bind because holders
            // are reused for other positions.
            holder.itemView.tag = item
            holder.binding.apply {
                icon.let { icon ->
                    label.setText(item.text)
                    // Cell items are cast to FindUsItem, so a cell whose item is another type
                    // throws ClassCastException here. FindUsItem values outside the six listed
                    // leave the icon background untouched, so a reused view keeps the icon it had
                    // before.
                    when (item as FindUsItem) {
                        FindUsItem.CANADIAN_TIRE -> icon.setBackgroundResource(R.drawable.ic_findus_canadian_tire)
                        FindUsItem.MARKS -> icon.setBackgroundResource(R.drawable.ic_findus_marks)
                        FindUsItem.LEQUIPEUR -> icon.setBackgroundResource(R.drawable.ic_findus_lequipeur)
                        FindUsItem.SPORT_CHECK -> icon.setBackgroundResource(R.drawable.ic_findus_sport_check)
                        FindUsItem.ATMOSPHERE -> icon.setBackgroundResource(R.drawable.ic_findus_atmosphere)
                        FindUsItem.CANADIAN_TIRE_GAS_PLUS -> {
                            // Only the language part of the locale is compared. Any French locale,
                            // for example fr-CA or fr-FR, gets the French gas plus artwork, and
                            // every other language gets the English one.
                            if (Locale.getDefault().language == Locale.FRENCH.language) {
                                icon.setBackgroundResource(R.drawable.ic_findus_gas_plus_fr)
                            } else {
                                icon.setBackgroundResource(R.drawable.ic_findus_gas_plus_en)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        } else if (holder is FindUsEmptyViewHolder) {
            itemAt(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            FindUsItemType.FIND_US_HEADER.ordinal -> {
                return FindUsHeaderViewHolder(
                        TextPairBinding.bind(inflaterFor(parent).inflate(R.layout.text_pair, parent, false)))
            }
            FindUsItemType.FIND_US_CELL.ordinal -> {
                return FindUsItemViewHolder<FindUsListItem>(
                        CardItemBinding.bind(inflaterFor(parent).inflate(R.layout.card_item, parent, false)),
                        fragment)
            }
            FindUsItemType.FIND_US_SPACE.ordinal -> {
                return FindUsEmptyViewHolder(
                        SpaceBinding.bind(inflaterFor(parent).inflate(R.layout.space, parent, false)))
            }
            FindUsItemType.FIND_US_SUBHEADER.ordinal -> {
                return FindUsFooterViewHolder(
                        DualTextBinding.bind(
                                inflaterFor(parent).inflate(
                                        R.layout.dual_text, parent, false)))
            }
        }
        // Reached for any view type that matches none of the four branches, such as an itemType
        // whose ordinal has no case above.
        throw IllegalArgumentException("Unknown view type: $viewType")
    }
}
