/*
 * Shows a full-width dialog holding ErrorRetryContent until dismissal or a button click clears one
 * remembered flag.
 */
@file:JvmName("OfferErrorDialog")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun OfferErrorDialogContent(
    onOkayClicked: () -> Unit
) {
    // The flag survives recomposition and is only created anew if this composable leaves
    // composition and returns.
    val visible = remember { mutableStateOf(true) }
    if (!visible.value) return
    // Turning off the platform default width lets the content set its own width.
    Dialog(
        onDismissRequest = { visible.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ErrorRetryContent(onOkayClicked, visible)()
    }
}
