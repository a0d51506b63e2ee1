/*
 * Defines the composable slot that renders a PTP action title as semibold body text, with the
 * "bank-dashboard:ptp-action-title" test tag for UI tests to find.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

val PtpActionTitleText2: @Composable (String) -> Unit = { text ->
    AppTextComponents.bodyText(modifier = Modifier.testTag("bank-dashboard:ptp-action-title"), fontStyle = FontWeight.SemiBold, text = AnnotatedString(text))
}
