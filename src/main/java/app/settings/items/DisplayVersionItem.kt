/*
 * A settings row of type VERSION_INFO that exposes a version name, a build number, an OS version
 * and a label string resource.
 */
package app.settings.items

import android.os.Build
import product.ProductCode
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisplayVersionItem @JvmOverloads constructor(
    val versionNameStr: String,
    override val buildNumber: String,
    override val osVersion: String = Build.VERSION.RELEASE,
    val stringRes: Int = R.string.app_version
) : VersionInfoItem {
    override fun getItemType(): ItemType = ItemType.VERSION_INFO
    /**
     * Forwards the constructor's versionNameStr unchanged.
     */
    override val versionName: String
        get() = versionNameStr
    /**
     * Always returns ProductCode.CTT.
     */
    override fun getStatus(): ProductCode = ProductCode.CTT
    override val text: Int
        get() = stringRes
}
