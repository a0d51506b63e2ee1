package account.settings.list

import app.settings.items.SettingsRow
import app.ui.binding3.SpaceBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/** A spacer row of the settings list; it binds nothing. */
class SettingsEmptyViewHolder(binding: SpaceBinding) : BindingViewHolder<SettingsRow>(binding)
