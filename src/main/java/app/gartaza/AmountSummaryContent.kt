/*
 * Renders the payment summary for a card: the minimum payment due as a large bold red amount, with
 * a "due by" line below it in which only the date is bold black. Both lines are built as annotated
 * strings so that the emphasis style covers just part of a line. They are then stacked and centred
 * in a padded, full-width column.
 */
package app.gartaza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.compose.semantics.annotatedBodyText
import app.ui.typography.Spacing
import app.util.date.CurrencyFormat
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import app.ui.color.ColorToken
import ui.formatting.BankUiUtils
import java.util.Locale

@Composable
internal fun AmountSummaryContent(paymentInfo: BankPaymentInfo) {
    // A missing requested date is passed to formatDate as null rather than parsed, so formatDate
    // decides what text that case shows.
    val paymentEndDate = BankUiUtils.formatDate(
        paymentInfo.requestedPTPDate?.let { BankUiUtils.parseDate(it) },
        stringResource(R.string.long_date_month_day),
        Locale.getDefault()
    )

    // Only the date after the localized prefix and its separating space gets the span style, so
    // the prefix keeps the default body style.
    val dueByDateText: AnnotatedString = buildAnnotatedString {
        append(stringResource(app.compose.R.string.collection_offer_due_by))
        append(" ")
        withStyle(
            SpanStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = ColorToken.BLACK.color
            )
        ) {
            append(paymentEndDate)
        }
    }

    val dueNowAmount: AnnotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold,
                color = ColorToken.RED.color
            )
        ) {
            // minPaymentDueAmt is passed straight to the currency formatter, and this code adds no
            // fallback of its own.
            append(CurrencyFormat.formatCurrency(paymentInfo.minPaymentDueAmt))
        }
    }

    Column(
        modifier = Modifier
            .padding(
                horizontal = Spacing.SMALL_16.space,
                vertical = Spacing.MEDIUM_24.space
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        annotatedBodyText(dueNowAmount)
        // The top padding keeps the due-by line apart from the large amount above it.
        annotatedBodyText(dueByDateText, modifier = Modifier.padding(top = Spacing.TINY_8.space))
    }
}
