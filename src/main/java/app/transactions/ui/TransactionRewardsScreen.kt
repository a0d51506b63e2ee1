/*
 * Renders the rewards breakdown of one purchase transaction as a Compose screen.
 * TransactionRewardsDetailScreen puts a top bar with a back icon around transactionRewardsDetail,
 * and passes down both the scaffold's inner padding and the same action map. The detail body reads
 * every value from a nullable Transaction. When a value is missing it falls back to empty text or
 * 0.0, so the screen still draws with no transaction. It picks one of two layouts from bannerType.
 * Navigation stays with the caller: both back controls only reach into the actions map.
 * amountColor and TransactionText give the rows shared coloring and text styling.
 */
@file:JvmName("TransactionRewardsScreen")

package app.transactions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import app.compose.semantics.headline6Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ca.renlerix.retail.loyalty.compose.widget.CardWidgetWithDefaults
import ca.renlerix.retail.loyalty.compose.widget.LabeledTextRow
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import app.ui.color.ColorToken
import components.ActionRow
import components.Button
import payment.card.CardIconMapper
import resources.IconPainterFactory
import payment.card.CurrencyFormatter
import app.ui.typography.Spacing
import app.util2.DateFormatter

/**
 * Entry point, exported to JVM callers as showRewardsScaffold. The actions map is shared by both
 * back controls, so it must hold the keys they look up. The back icon's click handler is built by
 * BackActionHandler from that map and remembered, so it is rebuilt only when a different map
 * instance is passed. A null transaction gives blank and zero values in the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("showRewardsScaffold")
fun TransactionRewardsDetailScreen(
    transaction: Transaction?,
    actions: Map<String, (Array<out Any>) -> Unit>
) {
    // The content lambda receives the space the top bar takes up. Passing it on keeps the
    // scrolling body from drawing under the bar.
    Scaffold(
        topBar = {
            // The top bar of the decompiled TransactionBreakdownScreen, BackButtonBar and ScreenTitleBar.
            TopAppBar(
                title = { headline6Text(stringResource(2132019078), Modifier.testTag("screenTitle"), color = ColorToken.SITBO_CONTENT_COLOR.color) },
                navigationIcon = {
                    IconButton(onClick = remember(actions) { BackActionHandler(actions) }, modifier = Modifier.testTag("backButton")) {
                        // The icon has no content description, and tests find the button by its
                        // "backButton" tag.
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorToken.WHITE.color, titleContentColor = ColorToken.SITBO_CONTENT_COLOR.color)
            )
        }
    ) { paddingValues ->
        transactionRewardsDetail(transaction, actions, paddingValues)
    }
}

/**
 * Body of the screen, also exported as showRewardsDetail so it can be hosted without the scaffold.
 * Inside the card the order is: the store row, then either the single earned row for CIRPP, or the
 * purchase total, the earned total, the nonzero earn parts and the redeemed amount.
 */
@Composable
@JvmName("showRewardsDetail")
fun transactionRewardsDetail(
    transaction: Transaction?,
    actionMap: Map<String, (Array<out Any>) -> Unit>,
    paddingValues: PaddingValues
) {
    // Modifier order matters here. The padding comes before verticalScroll, so the inset stays
    // fixed while the content scrolls. The grey background is drawn only inside that inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .background(ColorToken.GREY_3.color, shape = RectangleShape)
    ) {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        CardWidgetWithDefaults(
            modifier = Modifier
                .padding(horizontal = Spacing.SMALL_16.space)
                .fillMaxWidth(),
            borderColorStart = ColorToken.WHITE.color,
        ) {
            Column(modifier = Modifier.padding(horizontal = Spacing.SMALL_16.space)) {
                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
                // Header row with the store name and short date on the left and the card logo on
                // the right. A null transaction or date gives empty strings. bannerType is handed
                // to CardIconMapper even when it is null.
                ActionRow(
                    title = transaction?.storeName ?: "",
                    subtitle = transaction?.date?.let { DateFormatter.formatShortDate(it) } ?: "",
                    headline = { title -> TransactionText(text = title) },
                    bodyText = { subtitle -> TransactionText(text = subtitle) },
                    trailingContent = {
                        Image(
                            painter = IconPainterFactory.getPainter(CardIconMapper.getCardIcon(transaction?.bannerType)),
                            contentDescription = null,
                            modifier = Modifier.size(Spacing.MEDIUM_50.space).testTag("transactionDetailsLogo")
                        )
                    }
                )
                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
                Divider(Modifier.fillMaxWidth())
                // CIRPP transactions only show the earned amount
                if (transaction?.bannerType == "CIRPP") {
                    // Inside this branch transaction is known to be non-null, because a null
                    // transaction makes the bannerType comparison false, so dollars needs no
                    // fallback. The formatted amount comes back through the trailing slot, where
                    // it is drawn after a small earned icon.
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        leftString = stringResource(2132019069),
                        rightString = CurrencyFormatter.formatCurrency(transaction.dollars.toString()),
                        leadingIcon = { label -> TransactionText(text = label) },
                        trailingIcon = { text ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(2131231575),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(Spacing.SMALL_20.space)
                                    .testTag("transactionDetailsCTEarnedLogo")
                            )
                            // maxLines = 1 keeps the amount on one line beside the icon. Its color
                            // follows the sign of dollars, so -3.5 is drawn red.
                            TransactionText(
                                text = text,
                                modifier = Modifier
                                    .padding(start = Spacing.TINY_5.space)
                                    .testTag("transactionDetailsCTEarnedAmount"),
                                color = if (transaction != null) amountColor(transaction.dollars) else ColorToken.BLACK.color,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1
                            )
                        }
                    })
                } else {
                    // Every other banner type, and a null transaction, get the full breakdown. The
                    // purchase total comes from amount, defaulting to 0.0. It is turned into a
                    // string before formatting, so a missing amount reaches the formatter as
                    // "0.0".
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        leftString = stringResource(2132019845),
                        rightString = CurrencyFormatter.formatCurrency((transaction?.amount ?: 0.0).toString()),
                        leadingIcon = { label -> TransactionText(text = label) },
                        trailingIcon = { text ->
                        TransactionText(
                            text = text,
                            modifier = Modifier.testTag("transactionDetailsTotalPurchaseAmount"),
                            color = if (transaction != null) amountColor(transaction.amount) else ColorToken.BLACK.color,
                            fontWeight = FontWeight.SemiBold
                        )
                    })
                    Divider(Modifier.fillMaxWidth())
                    // The earned total uses dollars with the same color rule, so a transaction
                    // with dollars of -2.0 shows in red.
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        leftString = stringResource(2132019069),
                        rightString = CurrencyFormatter.formatCurrency((transaction?.dollars ?: 0.0).toString()),
                        leadingIcon = { label -> TransactionText(text = label) },
                        trailingIcon = { text ->
                        TransactionText(
                            text = text,
                            color = if (transaction != null) amountColor(transaction.dollars) else ColorToken.BLACK.color,
                            fontWeight = FontWeight.SemiBold
                        )
                    })
                    // The three earn parts appear only when nonzero. A missing transaction or
                    // field gives 0.0 and hides the row. These rows leave out the leading and
                    // trailing slots, so they use LabeledTextRow's own text styling. They get
                    // tighter vertical padding and their own test tags.
                    val baseEarn = transaction?.baseCreditPointsDollars ?: 0.0
                    // This is a primitive Double comparison, so -0.0 also counts as zero and hides
                    // the row. Any other value, negative ones included, is shown.
                    if (baseEarn != 0.0) {
                        LabeledTextRow(
                            modifier = Modifier
                                .padding(vertical = Spacing.TINY_8.space)
                                .fillMaxWidth()
                                .testTag("transactionDetailsBaseEarn"),
                            leftString = stringResource(2132019075),
                            rightString = CurrencyFormatter.formatCurrency(baseEarn.toString())
                        )
                    }
                    // Bonus earn follows the same rule: shown only when bonusPointsDollars is
                    // present and nonzero.
                    val bonusEarn = transaction?.bonusPointsDollars ?: 0.0
                    if (bonusEarn != 0.0) {
                        LabeledTextRow(
                            modifier = Modifier
                                .padding(vertical = Spacing.TINY_8.space)
                                .fillMaxWidth()
                                .testTag("transactionDetailsBonusEarn"),
                            leftString = stringResource(2132019076),
                            rightString = CurrencyFormatter.formatCurrency(bonusEarn.toString())
                        )
                    }
                    // Select rewards follow the same rule, based on selectBonusDollars.
                    val selectRewards = transaction?.selectBonusDollars ?: 0.0
                    if (selectRewards != 0.0) {
                        LabeledTextRow(
                            modifier = Modifier
                                .padding(vertical = Spacing.TINY_8.space)
                                .fillMaxWidth()
                                .testTag("transactionDetailsSelectRewards"),
                            leftString = stringResource(2132019077),
                            rightString = CurrencyFormatter.formatCurrency(selectRewards.toString())
                        )
                    }
                    // The earn rows use smaller padding, so this gap adds space back before the
                    // divider that leads into the redeemed row.
                    Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
                    Divider(Modifier.fillMaxWidth())
                    // The redeemed amount defaults to 0.0. It is drawn in the default content
                    // color whatever its sign, unlike the purchase and earned totals.
                    LabeledTextRow(
                        modifier = Modifier
                            .padding(vertical = Spacing.SMALL_16.space)
                            .fillMaxWidth(),
                        leftString = stringResource(2132019071),
                        rightString = CurrencyFormatter.formatCurrency((transaction?.redeemedAmount ?: 0.0).toString()),
                        leadingIcon = { label -> TransactionText(text = label) },
                        trailingIcon = { text ->
                        TransactionText(text = text)
                    })
                }
            }
        }

        Spacer(modifier = Modifier.weight(1f))
        // Bottom back button, red with white text on a white padded strip. A tap looks up
        // "reward_detail_back_action" and calls it with an empty argument array. Because of !!, a
        // map without that key throws NullPointerException on the tap.
        Button(
            modifier = Modifier
                .background(ColorToken.WHITE.color, shape = RectangleShape)
                .padding(Spacing.SMALL_16.space)
                .testTag("Rewards:backToTransaction"),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorToken.RED.color,
                contentColor = ColorToken.WHITE.color
            ),
            text = stringResource(2132019074),
            textComposable = { text -> TransactionText(text = text) },
            shape = RoundedCornerShape(Spacing.TINY_10.space),
            onClick = {
                actionMap["reward_detail_back_action"]!!.invoke(arrayOf())
            }
        )
    }
}

// Negative amounts are shown in red.
fun amountColor(amount: Double): Color = when {
    // Only strictly negative amounts turn red. For example, -0.01 is red, while 0.0 and 12.5 are
    // black. Callers pick black directly when the transaction is null.
    amount < 0 -> ColorToken.RED.color
    else -> ColorToken.BLACK.color
}

// The screen's texts: the body style, in the content color unless one is given.
@Composable
private fun TransactionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE
) = BodyText(text = text, modifier = modifier, color = color, maxLines = maxLines, fontWeight = fontWeight)
