/*
 * A view holder for FindUsListItem rows that binds a SpaceBinding and adds nothing else.
 */
package ui.findus

import app.storelocator.FindUsListItem
import binding2.SpaceBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class FindUsEmptyViewHolder(
	binding: SpaceBinding
) : BindingViewHolder<FindUsListItem>(binding)
