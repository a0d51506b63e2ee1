/*
 * Holds a card binding for a FindUsListItem row and exposes the fragment as a typed
 * ResultConsumer, which FindUsClickListener invokes.
 */
package ui.findus

import app.callbacks3.ResultConsumer
import app.storelocator.FindUsListItem
import binding2.CardItemBinding
import ca.renlerix.retail.account.find_us.FindUsFragment
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class FindUsItemViewHolder<T : FindUsListItem>(
	val binding: CardItemBinding,
	onClickHandler: FindUsFragment
) : BindingViewHolder<T>(binding) {

	/**
	 * The fragment must implement ResultConsumer or construction throws ClassCastException. T
	 * itself is not checked.
	 */
	val clickHandler: ResultConsumer<T> = onClickHandler as ResultConsumer<T>

}
