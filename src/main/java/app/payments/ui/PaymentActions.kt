/*
 * Supplies the payment screens' shared layout helpers: a top app bar, its shadow modifier, a
 * scrolling body, two layouts of back and next buttons, and a preview. Each button goes through
 * the private actionButton, which fills the width, uses one colour and shape, and builds its test
 * tag as "bellaRix:payment:" plus a short name. The stacked layout and the side-by-side bar both
 * use the same "nextButton" and "backButton" names, so both produce the same tags.
 */
package app.payments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.ui.color.ColorToken
import app.ui.typography.Spacing

/** The payment screens' title bar and action buttons that the Java-compiled slots (PendingPaymentTitle, NavigationBar ...) call. */

/** The top app bar of the payment screens: title content in titleColor over containerColor. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("screenTitle")
fun screenTitle(title: @Composable () -> Unit, modifier: Modifier, containerColor: Color, titleColor: Color) {
    // Only the container and title colours are set; the other bar colours keep their Material 3
    // defaults.
    TopAppBar(
        title = title,
        modifier = modifier,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor, titleContentColor = titleColor),
    )
}

/** The app bar's shadow (the top app bar elevation). */
@JvmName("appBarShadow")
fun appBarShadow(modifier: Modifier): Modifier = modifier.shadow(AppBarDefaults.TopAppBarElevation)

/** The payment body: the pending-payment view and its two actions, scrolled inside the scaffold's padding. */
@Composable
fun ScrollableBodyContent(primaryAction: () -> Unit, secondaryAction: () -> Unit, paddingValues: PaddingValues) {
    // Modifier order matters: the background is drawn before the scaffold padding, so white also
    // fills the inset area. Padding comes before verticalScroll, so scrolling happens inside the
    // insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorToken.WHITE.color)
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .testTag("bellaRix:pendingPayment:scrollableBody"),
    ) {
        // The pending-payment view comes first, with the buttons after it in the same scroll.
        topView()
        // primaryAction becomes Next and secondaryAction becomes Back.
        navigationButtons(onBack = secondaryAction, onNext = primaryAction)
    }
}

/** Next above back, each the full width. */
@Composable
fun navigationButtons(onBack: () -> Unit, onNext: () -> Unit) {
    // Next is added before Back, so Next sits on top.
    Column(modifier = Modifier.fillMaxWidth().testTag("bellaRix:payment:navigationButtons")) {
        actionButton(stringResource(R.string.payments_ui_next), "nextButton", onNext)
        actionButton(stringResource(R.string.payments_ui_back), "backButton", onBack)
    }
}

/** Back and next side by side inside the given padding. */
@Composable
fun navigationBar(onBack: () -> Unit, onNext: () -> Unit, paddingValues: PaddingValues) {
    // Each column has weight 1f, so the two buttons split the row's width equally.
    Row(modifier = Modifier.fillMaxWidth().padding(paddingValues).testTag("bellaRix:payment:navigationBar")) {
        Column(modifier = Modifier.weight(1f)) {
            actionButton(stringResource(R.string.payments_ui_back), "backButton", onBack)
        }
        Column(modifier = Modifier.weight(1f)) {
            actionButton(stringResource(R.string.payments_ui_next), "nextButton", onNext)
        }
    }
}

/**
 * Renders the body with no-op actions and zero padding.
 */
@Composable
fun scrollableBodyContentPreview() {
    ScrollableBodyContent({}, {}, PaddingValues(0.dp))
}

@Composable
private fun actionButton(text: String, tag: String, onClick: () -> Unit) {
    // Example: tag "nextButton" gives the test tag "bellaRix:payment:nextButton". The caller's
    // click is passed on as the button's action.
    Button(
        modifier = Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space).testTag("bellaRix:payment:$tag"),
        buttonColors = ButtonDefaults.buttonColors(colorResource(2131099821), Color.White),
        text = text,
        content = PendingPaymentComposables.buttonContent,
        shape = RoundedCornerShape(20),
        action = onClick,
    )
}
