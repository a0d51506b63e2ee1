/*
 * A FindUsListItem view holder that exposes its TextPairBinding for callers to populate.
 */
package ui.findus

import app.storelocator.FindUsListItem
import binding2.TextPairBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class FindUsHeaderViewHolder(
	val binding: TextPairBinding
) : BindingViewHolder<FindUsListItem>(binding)
