/*
 * Holds one app-wide composable lambda built from AppConfigContent.
 */
package ca.renlerix.app

import androidx.compose.runtime.internal.composableLambdaInstance

object AppGlobals {
    @JvmField
    val appConfig = composableLambdaInstance(-908457337, false, AppConfigContent())
}
