/*
 * Reuses the shared quick-filter chip view holder unchanged, but typed to take
 * ReviewFilterChipAdapter's click listener.
 */
package reviews.adapter

import app.binding3.ChipBinding
import quickfilter.chips.FilterChipViewHolder as BaseChipViewHolder
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FilterChipViewHolder(binding: ChipBinding, itemClickListener: ReviewFilterChipAdapter.FilterChipListener) : BaseChipViewHolder(binding, itemClickListener)
