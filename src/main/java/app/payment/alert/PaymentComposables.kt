package app.payment.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The missed-payment alert top bar's slots (ScaffoldContent's title, BackButtonContent's arrow), built once. */
object PaymentComposables {
    val firstLambda: @Composable () -> Unit = { ScreenTitleContent().invoke(currentComposer, 0) }
    val secondLambda: @Composable () -> Unit = { DefaultAppBarContent().invoke(currentComposer, 0) }
}
