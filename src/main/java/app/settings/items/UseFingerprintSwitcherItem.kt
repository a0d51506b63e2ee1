/*
 * A switcher settings row whose checked state is fixed at construction and whose label defaults to
 * the use-fingerprint string resource.
 */
package app.settings.items

import product.ProductCode
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UseFingerprintSwitcherItem @JvmOverloads constructor(
    val ischecked: Boolean,
    val stringRes: Int = R.string.tws_settings_fingerprint_use_fingerprint
) : CheckableSettingsRow {
    override fun isChecked(): Boolean = ischecked
    override fun getItemType(): ItemType = ItemType.SWITCHER
    override fun getStatus(): ProductCode = ProductCode.CTT
    override val text: Int
        get() = stringRes
}
