package account.settings.list

import account.settings.ui.AccountSettingsViewModel
import account.settings.ui.CheckedChangeHandler
import android.widget.CompoundButton
import app.settings.items.SettingsRow
import app.ui.binding3.SwitchConstraintBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

/** A switch row of the settings list: a toggle hands the button, its state and its row (the switch's tag) to the handler. */
class SettingsToggleViewHolder(
    val binding: SwitchConstraintBinding,
    handler: CheckedChangeHandler,
    val viewModel: AccountSettingsViewModel
) : BindingViewHolder<SettingsRow>(binding) {

    val toggleListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        handler.onCheckedChanged(button, isChecked, button.tag as SettingsRow)
    }
}
