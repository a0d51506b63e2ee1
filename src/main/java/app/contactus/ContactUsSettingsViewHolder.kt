/*
 * Holds a LinearDividerTextBinding row for CardTag items and keeps the LocaleHelper it is given as
 * the public appSettings property.
 */
package app.contactus

import app.callbacks3.CardTag
import app.estatement.view.LocaleHelper
import app.signin.ui.MultiActionClickListener
import app.ui.binding3.LinearDividerTextBinding
import ca.renlerix.retail.account.contact_us.ContactUsFragment
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

class ContactUsSettingsViewHolder<T : CardTag>(
    @JvmField val binding: LinearDividerTextBinding,
    onClickHandler: ContactUsFragment,
    val appSettings: LocaleHelper
) : BindingViewHolder<T>(binding) {

    /**
     * Row clicks go to a MultiActionClickListener built with the constant 1, the fragment and this
     * holder.
     */
    init {
        itemView.setOnClickListener(
            MultiActionClickListener(
                1,
                onClickHandler,
                this
            )
        )
    }
}
