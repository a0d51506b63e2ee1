package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import ca.renlerix.retail.compose.components.WelcomeBanner

/**
 * Composable:
 * Dashboard Text Item
 *
 * This function is for showing banner texts
 *
 * @param text The banner text
 */
@Composable
fun DashboardTextItem(text: String) {
    // Delegates entirely to the shared WelcomeBanner and passes the text through unchanged.
    WelcomeBanner.showWelcome(text)
}
