/*
 * Exposes DashboardFlyerHeaderComposable as a footer composable lambda value.
 */
package app.flyers.compose

import androidx.compose.runtime.Composable

internal object FooterHolder {
    internal val footer: @Composable () -> Unit = {
        DashboardFlyerHeaderComposable()
    }
}
