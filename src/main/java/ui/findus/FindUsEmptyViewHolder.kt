package ui.findus

import app.storelocator.FindUsListItem
import binding.RootBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/**
 * Unlike the other holders, binding is not kept as a property.
 */
class FindUsEmptyViewHolder(
	binding: RootBinding
) : BindingViewHolder<FindUsListItem>(binding)
