package app.settings.items

import product.ProductCode
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EmailCommunicationSwitcherItem(
    val ischecked: Boolean,
    val stringRes: Int = R.string.tws_settings_enable_email_communication
) : CheckableSettingsRow {
    /**
     * Mirrors the constructor flag, so toggling yields an unequal data-class instance and a
     * distinct row.
     */
    override val isChecked: Boolean
        get() = ischecked
    override val itemType: ItemType
        get() = ItemType.SWITCHER
    override val status: ProductCode
        get() = ProductCode.CTT
    override val text: Int
        get() = stringRes
}
