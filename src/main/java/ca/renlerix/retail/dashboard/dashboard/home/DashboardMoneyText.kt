package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents.captionTextSemantic

/**
 * Composable:
 * Dashboard Money Text
 *
 * Shows the money text as a caption with a test tag.
 *
 * @param text This is Money text string
 */
@Composable
fun DashboardMoneyText(text: String) {
    // UI tests can find this caption by its tag, so keep the tag string stable.
    captionTextSemantic(
        text = text,
        modifier = Modifier.testTag("dashboard:ct-money-text"),
    )
}
