/*
 * Three text lambdas, each built once and given the string to draw, for callers to pass as slots.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

/** The text styles of the bank dashboard's headers. */
object DashboardTextSlots {
    /**
     * Only the title sets SemiBold; the other two keep their component's default weight.
     */
    val headerTitleText: @Composable (String) -> Unit = { AppTextComponents.headlineTextSemantic(text = it, fontWeight = FontWeight.SemiBold) }
    val headerSubtitleText: @Composable (String) -> Unit = { AppTextComponents.bodyTextSemantic(text = it) }
    val accountNameText: @Composable (String) -> Unit = { AppTextComponents.captionTextSemantic(text = it) }
}
