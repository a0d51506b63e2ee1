/*
 * A FindUsListItem view holder that exposes its DualTextBinding for callers to populate.
 */
package ui.findus

import app.storelocator.FindUsListItem
import binding2.DualTextBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class FindUsFooterViewHolder(
	val binding: DualTextBinding
) : BindingViewHolder<FindUsListItem>(binding)
