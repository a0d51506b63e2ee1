/*
 * Draws the Quebec terms inside a bottom sheet and acts on nothing itself: every user choice goes
 * up as an EulaEffect through onAction. The page's load state lives locally in webViewState.
 * WebPage writes it through onStateChange, and WebPageContent receives it together with the
 * loading animation. Dismissing the sheet, the back icon, the link card and both buttons each map
 * to one fixed effect.
 */
package ca.renlerix.retail.termscondition.quebec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyText
import app.compose.semantics.captionText
import app.compose.semantics.titleBoldText
import app.ui.typography.Spacing
import ca.renlerix.retail.termscondition.R
import ca.renlerix.retail.termscondition.widget.BottomSheetContainer
import ca.renlerix.retail.termscondition.widget.TitledCard
import ca.renlerix.retail.termscondition.widget.WebPage
import ca.renlerix.retail.termscondition.widget.WebPageContent
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import eula.EulaEffect
import eula.ScreenCommand
import eula.TermsContent

/**
 * The Quebec terms sheet, in the language of [termsData] (its label is the page's URL): back to the
 * language choice, the terms page, the PDF download, then decline or accept once the page has loaded.
 */
@Composable
fun QuebecTerms(onAction: (EulaEffect) -> Unit, termsData: TermsContent) {
    // Starts as Stop. remember keeps the value across recompositions, but it is lost when
    // QuebecTerms leaves the composition.
    val webViewState = remember { mutableStateOf<ScreenCommand>(ScreenCommand.Stop) }
    // composition stays null until the animation resource has loaded, so WebPageContent can
    // receive a missing animation.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
    // Dismissing the sheet only sends the toast effect; it does not navigate back.
    BottomSheetContainer(onDismiss = { onAction(EulaEffect.ShowToast) }) {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = Spacing.SMALL_16.space)
        ) {
            IconButton(onClick = { onAction(EulaEffect.NavigateBack) }, modifier = Modifier.testTag("quebecTermsBack")) {
                Icon(
                    painterResource(R.drawable.painter_377), "",
                    Modifier.size(Spacing.SMALL_20.space), colorResource(R.color.color_157)
                )
            }
            titleBoldText(stringResource(termsData.titleRes))
            bodyText(stringResource(termsData.bodyRes), Modifier.padding(vertical = Spacing.TINY_8.space))
            // Tapping the link card sends Finish.
            TitledCard(stringResource(termsData.linkRes)) { onAction(EulaEffect.Finish) }
            // weight(1f) gives the web page all the height left over by the other rows in the
            // column.
            WebPage(
                termsData.label, Modifier.weight(1f).fillMaxWidth().testTag("quebecWebView"),
                onStateChange = { webViewState.value = it }, webViewState.value
            )
            captionText(stringResource(termsData.hintRes))
            // Accept sends ShowDialog and decline sends OpenPdf. The accept label comes from
            // termsData, while the decline label is always the same string.
            WebPageContent(
                webViewState.value, composition,
                onAccept = { onAction(EulaEffect.ShowDialog) },
                onDecline = { onAction(EulaEffect.OpenPdf) },
                buttonsModifier = Modifier.padding(vertical = Spacing.SMALL_16.space),
                loaderModifier = Modifier.size(Spacing.MEDIUM_48.space),
                declineTextId = R.string.btn_decline,
                acceptTextId = termsData.buttonRes
            )
        }
    }
}
