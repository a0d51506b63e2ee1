/*
 * Draws a white rounded card that lists transactions grouped by date. TransactionGroups walks the
 * date-to-transactions map and hands each entry to TransactionCard. TransactionCard draws a date
 * header, then the rows through TransactionItems, then optional extra content. A row click passes
 * its Transaction unchanged up to onTransactionItemClicked. The optional footer shows only under
 * the last group.
 */
package app.transactions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.Spacing
import app.rewards.compose.TransactionItem
import app.ui.color.ColorToken
import androidx.compose.ui.platform.LocalContext
import app.util2.DateFormatter
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import java.util.Date

@Composable
fun TransactionCard(
    date: Date,
    modifier: Modifier = Modifier,
    transactions: List<Transaction>,
    onClick: (Transaction) -> Unit,
    content: (@Composable() () -> Unit)? = null,
) {
    // The column is always full width on white; the modifier parameter is not applied here.
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        TransactionDateHeader(date = date)
        TransactionItems(
            modifier = Modifier.padding(Spacing.NONE.space),
            items = transactions,
            onClick = onClick,
        )
        // Extra content sits below the last row; when it is null nothing is added.
        content?.invoke()
    }
}

@Composable
fun TransactionGroups(
    modifier: Modifier,
    groups: Map<Date, List<Transaction>>,
    onTransactionItemClicked: (Transaction) -> Unit,
    footer: (@Composable() () -> Unit)?,
) {
    Card(
        modifier = modifier.padding(horizontal = Spacing.SMALL_16.space).fillMaxWidth(),
        shape = RoundedCornerShape(Spacing.SMALL_16.space),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = Spacing.TINY_4.space),
    ) {
        // The count is read once so each index can be checked against the final position.
        val size = groups.size
        // Groups follow the map's iteration order. With 3 groups, indexes 0 and 1 get plain cards
        // and index 2 gets the footer; an empty map draws an empty card with no footer.
        groups.toList().forEachIndexed { index, (date, transactions) ->
            // Only the last group gets the footer.
            if (size == index + 1) {
                TransactionCard(
                    date = date,
                    transactions = transactions,
                    onClick = onTransactionItemClicked,
                    content = { footer?.invoke() },
                )
                // This ends the Card lambda. It is reached only on the final index, so no group is
                // skipped.
                return@Card
            }
            TransactionCard(
                date = date,
                transactions = transactions,
                onClick = onTransactionItemClicked,
            )
        }
    }
}

@Composable
fun TransactionDateHeader(
    modifier: Modifier = Modifier,
    date: Date,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorToken.GREY_3.color)
            .padding(Spacing.SMALL_16.space),
        horizontalArrangement = Arrangement.spacedBy(Spacing.TINY_10.space, Alignment.Start),
    ) {
        // The label comes from DateFormatter.getTimeAgo, using the current context's resources and
        // the group's date.
        BodyText(
            text = DateFormatter.getTimeAgo(LocalContext.current.resources, date),
            modifier = modifier.testTag("Rewards:transactionListDate"),
            color = ColorToken.SITBO_CONTENT_COLOR.color,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun TransactionItems(
    modifier: Modifier,
    items: List<Transaction>,
    onClick: (Transaction) -> Unit,
) {
    // A divider goes between rows, none after the last one.
    items.forEachIndexed() { index, item ->
        TransactionItem(modifier, item, onClick)
        // With 3 items, dividers follow indexes 0 and 1, which makes 2 in all. An empty list draws
        // nothing.
        if (index < items.size - 1) {
            Divider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.SMALL_16.space),
                color = ColorToken.GREY_10.color,
            )
        }
    }
}
