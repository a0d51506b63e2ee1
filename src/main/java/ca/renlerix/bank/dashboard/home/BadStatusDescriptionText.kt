/*
 * Defines the composable slot that renders a bad-status description as normal-weight body text,
 * tagged "bank-dashboard:bad-status-desc" so UI tests can find it.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

val BadStatusDescriptionText: @Composable (String) -> Unit = { text ->
    AppTextComponents.bodyText(modifier = Modifier.testTag("bank-dashboard:bad-status-desc"), fontStyle = FontWeight.Normal, text = AnnotatedString(text))
}
