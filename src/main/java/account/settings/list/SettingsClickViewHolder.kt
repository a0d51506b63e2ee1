package account.settings.list

import account.settings.ui.AccountSettingsViewModel
import app.settings.items.SettingsRow
import app.ui.binding3.ConstraintRowBinding
import ca.renlerix.retail.account.settings.AccountSettingsFragment
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/** A tappable row of the settings list: a tap hands the row (the item view's tag) to the fragment. */
class SettingsClickViewHolder(
    val binding: ConstraintRowBinding,
    fragment: AccountSettingsFragment,
    val viewModel: AccountSettingsViewModel
) : BindingViewHolder<SettingsRow>(binding) {
    init {
        itemView.setOnClickListener { fragment.onResult(itemView.tag as SettingsRow) }
    }
}
