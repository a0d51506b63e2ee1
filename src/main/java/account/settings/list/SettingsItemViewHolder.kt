package account.settings.list

import app.settings.items.SettingsRow
import app.ui.binding3.TextViewBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/** A section header of the settings list. */
class SettingsItemViewHolder(val binding: TextViewBinding) : BindingViewHolder<SettingsRow>(binding)
