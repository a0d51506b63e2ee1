/*
 * Shows the terms popup content inside a dialog, sending both a dismiss request and the close
 * button to the same onDismiss callback.
 */
@file:JvmName("TermsDialogWrapper")

package ca.renlerix.retail.termscondition.widget

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun TermsDialog(
    @StringRes headerResId: Int,
    @StringRes descriptionResId: Int,
    @StringRes closeLabelResId: Int,
    onDismiss: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        // declinePopupContent returns a composable lambda, and the trailing () invokes it inside
        // the dialog's content.
        declinePopupContent(
            headerResId = headerResId,
            descriptionResId = descriptionResId,
            closeLabelResId = closeLabelResId,
            onCloseClicked = onDismiss
        )()
    }
}
