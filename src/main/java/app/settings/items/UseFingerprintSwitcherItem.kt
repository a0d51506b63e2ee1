package app.settings.items

import product.ProductCode
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UseFingerprintSwitcherItem(
    val ischecked: Boolean,
    val stringRes: Int = R.string.tws_settings_fingerprint_use_fingerprint
) : CheckableSettingsRow {
    /**
     * Returns the stored flag; two items with different ischecked values are never equal.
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
