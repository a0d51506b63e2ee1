package app.settings.items

import product.ProductCode
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PushNotificationSwitcherItem(
    val ischecked: Boolean,
    val stringRes: Int = R.string.tws_settings_enable_push_notification
) : CheckableSettingsRow {
    /**
     * Backed by ischecked; a changed flag means a new item that compares unequal to the old.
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
