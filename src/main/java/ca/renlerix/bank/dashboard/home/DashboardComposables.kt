package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

/**
 * The title and side slots of the bank dashboard's banner rows (WeightedRowContent's titleContent, leading and
 * trailing), each built once.
 */
object DashboardComposables {
    /** Title of the multiple-commitments banner. */
    val commitmentBannerUpdateView: @Composable (String) -> Unit = { text ->
        AppTextComponents.bodyTextSemantic(
            text = text,
            modifier = Modifier.testTag("bank-dashboard:commitment-banner-title"),
            fontWeight = FontWeight.SemiBold
        )
    }

    /** Title of the offers section. */
    val offersUpdateView: @Composable (String) -> Unit = { text ->
        AppTextComponents.bodyTextSemantic(
            text = text,
            modifier = Modifier.testTag("bank-dashboard:offers-subheading"),
            fontWeight = FontWeight.SemiBold
        )
    }

    /** Leading slot of the offers row: nothing is drawn before the title. */
    val offersStartSlot: @Composable () -> Unit = {}

    /** Trailing slot of the offers row: nothing is drawn after the title. */
    val offersEndSlot: @Composable () -> Unit = {}
}
