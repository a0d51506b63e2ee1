package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun OfferErrorDialogContent(
    onOkayClicked: () -> Unit
) {
    // Once set to false, by a dismiss request or by the content, nothing renders until this leaves
    // composition and the state is remembered again.
    var visible by remember { mutableStateOf(true) }
    if (!visible) return
    Dialog(
        onDismissRequest = { visible = false },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ErrorDialogContent(
            okayClicked = onOkayClicked,
            visible = {
                visible = it
            }
        )
    }
}
