/*
 * A switcher settings row whose checked state is fixed at construction and whose label defaults to
 * the enable-push-notification string resource.
 */
package app.settings.items

import product.ProductCode
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PushNotificationSwitcherItem @JvmOverloads constructor(
    val ischecked: Boolean,
    val stringRes: Int = R.string.tws_settings_enable_push_notification
) : CheckableSettingsRow {
    override fun isChecked(): Boolean = ischecked
    override fun getItemType(): ItemType = ItemType.SWITCHER
    override fun getStatus(): ProductCode = ProductCode.CTT
    override val text: Int
        get() = stringRes
}
