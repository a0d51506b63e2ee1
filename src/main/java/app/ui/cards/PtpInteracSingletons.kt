/*
 * Keeps composable lambdas as values inside two objects, so each lambda is created once and the
 * same instance is reused wherever it is passed as a slot. The title and back icon match the ones
 * PaymentTopBar draws, and both button contents pass their string to WhiteTextComposable.
 */
package app.ui.cards

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents

/** The slots of the pay-now screen's Java-compiled pieces (CardMapLambda, DismissibleButtonLambda, PtpInteracPayLambda). */
object PtpInteracSingletons {
    val topBarTitle: @Composable () -> Unit = {
        AppTextComponents.headlineTextSemantic(stringResource(R.string.pay_now_label), color = ColorToken.SITBO_CONTENT_COLOR.color)
    }
    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null) }
    val payButtonContent: @Composable (String) -> Unit = { WhiteTextComposable(it) }
}

/** The Interac screen's got-it button text (GotItButtonComposable). */
object InteracComposables {
    val gotItButtonContent: @Composable (String) -> Unit = { WhiteTextComposable(it) }
}
