/*
 * Picks what to show from the current ScreenCommand: a looping loader while stopped or paused, the
 * accept and decline buttons once resumed, and nothing at start. The caller's callbacks, modifiers
 * and label ids pass straight through to the buttons.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import eula.ScreenCommand

@Composable
internal fun WebPageContent(
    webPageState: ScreenCommand,
    composition: LottieComposition?,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    buttonsModifier: Modifier,
    loaderModifier: Modifier,
    declineTextId: Int,
    acceptTextId: Int,
) {
    when (webPageState) {
        ScreenCommand.Stop, ScreenCommand.Pause -> LottieAnimation(
            composition,
            modifier = loaderModifier,
            iterations = LottieConstants.IterateForever
        )
        ScreenCommand.Resume -> {
            AcceptDeclineButtons(
                modifier = buttonsModifier.fillMaxWidth(),
                onAccept = onAccept,
                onDecline = onDecline,
                declineTextId = declineTextId,
                acceptTextId = acceptTextId
            )
        }

        // Start draws nothing, so neither the loader nor the buttons appear until another command
        // arrives.
        ScreenCommand.Start -> { /* no-op */
        }
    }
}
