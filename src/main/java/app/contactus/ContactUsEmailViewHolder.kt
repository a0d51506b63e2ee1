/*
 * Holds a TextPairBinding row for CardTag items and makes the whole row clickable.
 */
package app.contactus

import app.callbacks3.CardTag
import app.ui.binding3.TextPairBinding
import ca.renlerix.retail.account.contact_us.ContactUsFragment
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class ContactUsEmailViewHolder<T : CardTag>(
    @JvmField val binding: TextPairBinding,
    onClickHandler: ContactUsFragment
) : BindingViewHolder<T>(binding) {

    /**
     * The listener keeps this holder and the fragment, so each click reads the tag on the item
     * view at that moment and passes it to the fragment.
     */
    init {
        itemView.setOnClickListener(
            EmailItemClickListener(
                onClickHandler,
                this
            )
        )
    }
}
