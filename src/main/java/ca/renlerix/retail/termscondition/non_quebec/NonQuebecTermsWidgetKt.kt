/*
 * Builds a terms screen from a title, an accept button, a web page loading eulaUrl, and a footer
 * of actions, all placed in one ConstraintLayout. A single remembered ScreenCommand value decides
 * which parts are composed. WebPage reports changes through onStateChange, and that value is fed
 * back into both WebPage and WebPageContent. User taps are passed to the caller as EulaEffect
 * values. While the state is Start, a RetryScreen is composed, and its callback sets the state to
 * Pause.
 */
@file:JvmName("NonQuebecTermsWidgetKt")

package ca.renlerix.retail.termscondition.non_quebec

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ca.renlerix.retail.termscondition.R
import ca.renlerix.retail.termscondition.widget.RetryScreen
import ca.renlerix.retail.termscondition.widget.WebPage
import ca.renlerix.retail.termscondition.widget.WebPageContent
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.typography.Spacing
import app.compose.semantics.titleBoldText
import eula.EulaEffect
import eula.ScreenCommand

/**
 * Renders the title string with titleBoldText, using the caller's modifier for placement.
 */
@Composable
internal fun TermsTitle(modifier: Modifier) {
    titleBoldText(
        text = stringResource(R.string.non_quebec_title),
        modifier = modifier
    )
}

@Composable
internal fun TermsButton(
    modifier: Modifier,
    action: () -> Unit
) {
    // The outlined colors are overridden to a black fill with white text, inside a thin black
    // border, at full width and a fixed height.
    Button(
        onClick = action,
        modifier = modifier
            .height(Spacing.MEDIUM_50.space)
            .fillMaxWidth(),
        shape = RoundedCornerShape(Spacing.TINY_8.space),
        border = BorderStroke(
            Spacing.TINY_1.space,
            Color.Black
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Black,
            contentColor = Color.White
        ),
        content = { Text(text = stringResource(R.string.non_quebec_accept)) }
    )
}

@Composable
fun NonQuebecTermsWidget(
    eulaUrl:String,
    onEvent: (EulaEffect) -> Unit
) {
    // The state starts as Stop, so the first frame shows the title but not the accept button.
    // Using remember keeps the value across recompositions.
    val webViewState = remember { mutableStateOf<ScreenCommand>(ScreenCommand.Stop) }
    // The loading animation comes from a raw resource. Its value can be null until parsing
    // finishes, and it is only handed to WebPageContent.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.SMALL_16.space)
            .background(Color.White)
    ) {
        // These references connect the children: the web view is placed below termsButton and
        // above footer.
        val (titleText, termsButton, webView, footer) = createRefs()

        // In Start, a RetryScreen is shown. Its callback moves the state to Pause, which composes
        // the title again.
        if (webViewState.value == ScreenCommand.Start)
            RetryScreen { webViewState.value = ScreenCommand.Pause }


        // The title appears in Stop, Pause and Resume, so it is hidden only while the state is
        // Start.
        if (webViewState.value == ScreenCommand.Stop ||
            webViewState.value == ScreenCommand.Pause ||
            webViewState.value == ScreenCommand.Resume
        ) {
            TermsTitle(
                Modifier.constrainAs(titleText) {
                    top.linkTo(parent.top, margin = Spacing.SMALL_16.space)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.testTag("nonQuebecTermsTitle")
            )
        }

        // The accept button under the title is composed only in Resume. Tapping it sends Finish.
        if (webViewState.value == ScreenCommand.Resume) {
            TermsButton(
                Modifier.constrainAs(termsButton) {
                    top.linkTo(titleText.bottom, margin = Spacing.SMALL_16.space)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                action = { onEvent.invoke(EulaEffect.Finish) }
            )
        }


        // Accept sends ShowDialog and decline sends OpenPdf. The buttons are pinned to the bottom,
        // while the loader is linked to both top and bottom so it sits centered vertically.
        WebPageContent(
            webViewState.value,
            composition,
            onAccept = { onEvent.invoke(EulaEffect.ShowDialog) },
            onDecline = { onEvent.invoke(EulaEffect.OpenPdf) },
            buttonsModifier = Modifier.constrainAs(footer) {
                bottom.linkTo(parent.bottom, margin = Spacing.SMALL_16.space)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            loaderModifier = Modifier
                .constrainAs(footer) {
                top.linkTo(parent.top, margin = Spacing.SMALL_16.space)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom, margin = Spacing.SMALL_16.space)
            },
            acceptTextId = R.string.terms_accept_label,
            declineTextId = R.string.terms_download_label
        )

        // fillToConstraints stretches the height between the button's bottom and the footer's top.
        // Each onStateChange writes webViewState, which recomposes the branches above.
        WebPage(eulaUrl,
            modifier = Modifier
                .constrainAs(webView) {
                    top.linkTo(termsButton.bottom, margin = Spacing.SMALL_16.space)
                    bottom.linkTo(footer.top, margin = Spacing.SMALL_16.space)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth()
                .testTag("nonQuebecWebView"),
            onStateChange = { webViewState.value = it },
            webViewState.value
        )
    }
}
