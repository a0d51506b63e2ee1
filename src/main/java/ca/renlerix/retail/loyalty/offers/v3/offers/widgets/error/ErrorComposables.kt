/*
 * Defines the content drawn for an offers error snackbar. It takes the SnackbarData given by the
 * host and shows a red full-width bar. The bar holds an error icon and then the message text. Its
 * parameter type matches the snackbar slot of Material's SnackbarHost, so it can be passed there
 * directly.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.typography.Spacing
import app.compose.semantics.buttonText

/**
 * The lambda's implicit parameter is the SnackbarData, and only its message is read.
 */
internal val errorContent: @Composable ((SnackbarData) -> Unit) = {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(), Alignment.TopStart
    ) {
        // The red background sits on the Row, so only the bar is colored. The Box stays as tall as
        // its content.
        Row(
            Modifier
                .fillMaxWidth(1f)
                .background(colorResource(R.color.red_error))
                .align(Alignment.BottomCenter),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            // An empty content description is passed, so the icon itself carries no spoken label.
            // The message text next to it holds the meaning.
            Image(painterResource(R.drawable.ic_error_outline), "", modifier = Modifier.padding(Spacing.SMALL_12.space))
            // The message fills the rest of the row after the padded icon.
            buttonText(
                it.message,
                Modifier
                    .fillMaxWidth(1f), color = colorResource(R.color.black_common)
            )
        }
    }
}
