package account.settings.list

import app.settings.items.SettingsRow
import app.ui.binding3.ConstraintTextBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/** The version row of the settings list. */
class SettingsSimpleViewHolder(val binding: ConstraintTextBinding) : BindingViewHolder<SettingsRow>(binding)
