package account.settings.list

import app.settings.items.SettingsRow
import app.ui.binding3.LinearLabelBinding
import ca.renlerix.retail.account.settings.AccountSettingsFragment
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/** The sign-out row of the settings list: a tap hands the row (the item view's tag) to the fragment. */
class SignOutViewHolder(val binding: LinearLabelBinding, fragment: AccountSettingsFragment) : BindingViewHolder<SettingsRow>(binding) {
    init {
        itemView.setOnClickListener { fragment.onResult(itemView.tag as SettingsRow) }
    }
}
