package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.makepayment.MakePaymentViewModel
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import typography.BodyText
import typography.TitleText

/** The keys of the make-payment screen's action map. */
object StringsKtViews {
    const val back = "make_payment_back_action"
    const val onClick = "make_payment_on_click"
    const val tapEventReport = "make_payment_tap_event"
    const val interac = "digital_payment_interac_transfer_action"
    const val sendMoneyAutoreload = "digital_payment_send_money_autoreload"
    const val payTransferAccountsFragment = "digital_payment_pay_bank_transfer"
    const val interacTermsUrl = "digital_payment_tc_action"
}

/** Hands a click to the screen's click handler: the click event first, then its arguments. */
fun onClickScheduler(args: Array<out Any>, clickEvent: String, onClick: ((Array<out Any>) -> Unit)?) {
    onClick?.invoke(arrayOf(clickEvent, *args))
}

/** Reports the back tap, then runs the back action. */
fun onBackPressedScheduler(
    viewActionHandlers: Map<String, (Array<out Any>) -> Unit>,
    onBackPressed: ((Array<out Any>) -> Unit)?,
    onTapEventReport: (String) -> Unit
) {
    onTapEventReport(StringsKtViews.back)
    onBackPressed?.invoke(arrayOf())
}

/** Passes a tap event to the screen's tap-report handler, if it has one. */
fun onTapEventReport(event: String, viewActionHandlers: Map<String, (Array<out Any>) -> Unit>) {
    viewActionHandlers[StringsKtViews.tapEventReport]?.invoke(arrayOf(event))
}

/** Whether the Interac card starts the send-money autoreload flow; no setting turns it on. */
val MakePaymentViewModel.sendMoneyAutoreloadEnabled: Boolean get() = false

/** The screen's top bar: its title and a navigation icon that runs onNavigationIconClick; raised once the content scrolls. */
@Composable
fun ComposeToolbar(
    title: String,
    navigationIcon: @Composable () -> Unit,
    onNavigationIconClick: () -> Unit,
    contentDescription: String,
    scrollBehavior: ScrollState?
) {
    TopAppBar(
        title = { Text(title, Modifier.testTag("bellaRix:makePayment:toolbarTitle")) },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClick,
                modifier = Modifier.semantics { this.contentDescription = contentDescription }
                    .testTag("bellaRix:makePayment:toolbarBack")
            ) { navigationIcon() }
        },
        backgroundColor = ColorToken.WHITE.color,
        elevation = if (scrollBehavior?.canScrollBackward == true) AppBarDefaults.TopAppBarElevation else 0.dp
    )
}

/** The Interac card's content: the Interac logo, the call to action and a chevron. */
@Composable
fun InteracTransferCard(action: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = Spacing.SMALL_16.space), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_async_interac), null, Modifier.size(Spacing.MEDIUM_24.space))
        Spacer(Modifier.width(Spacing.SMALL_12.space))
        TitleText(action, Modifier.weight(1f).testTag("bellaRix:makePayment:interacCta"))
        Image(painterResource(R.drawable.ic_arrow_forward_default_chevron), null)
    }
}

/** The Blue C of the base palette (the project's blue). */
object BaseColorPalette {
    val BlueC = Color(0xFF1565C0)
}

/** Where a card's shadow falls. */
enum class ShadowPosition { External }

/** Custom design-system components: a card built first and drawn by one of its layouts. */
object Custom {
    fun Card(
        title: String,
        subtitle: String?,
        trailingContent: (@Composable () -> Unit)?,
        backgroundColor: Color,
        shape: Shape,
        border: BorderStroke,
        shadowElevation: Dp,
        shadowPosition: ShadowPosition,
        customIcon: @Composable BoxScope.() -> Unit,
        padding: PaddingValues,
        content: @Composable () -> Unit
    ) = CustomCard(title, subtitle, trailingContent, backgroundColor, shape, border, shadowElevation, customIcon, padding, content)
}

class CustomCard(
    val title: String,
    val subtitle: String?,
    val trailingContent: (@Composable () -> Unit)?,
    val backgroundColor: Color,
    val shape: Shape,
    val border: BorderStroke,
    val shadowElevation: Dp,
    val customIcon: @Composable BoxScope.() -> Unit,
    val padding: PaddingValues,
    val content: @Composable () -> Unit
) {
    /** The card at medium size: its icon above, the title and subtitle left-aligned below it. */
    @Composable
    fun MediumLeftAligned() {
        Card(Modifier.fillMaxWidth(), shape, backgroundColor, border = border, elevation = shadowElevation) {
            Column(Modifier.padding(padding)) {
                Box(Modifier.fillMaxWidth().height(32.dp)) { customIcon() }
                TitleText(title, Modifier.padding(top = Spacing.TINY_8.space))
                subtitle?.let { BodyText(it) }
                content()
                trailingContent?.invoke()
            }
        }
    }
}
