/*
 * Wraps Material's AlertDialog so callers give each button as a ButtonData, whose text, colour and
 * action become a TextButton. A dismiss request from outside the buttons, such as a back press or
 * an outside tap, calls onDismissRequest, which is separate from the dismiss button's own action.
 */
package app.button

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/** An alert dialog with a title, its content and two buttons (dismiss, confirm), each drawn from its ButtonData. */
object DialogHost {
    @JvmStatic
    @Composable
    fun showDialog(
        modifier: Modifier,
        onDismissRequest: () -> Unit,
        title: String,
        content: @Composable () -> Unit,
        properties: DialogProperties,
        dismissButton: ButtonData,
        confirmButton: ButtonData
    ) {
        // The content composable fills the dialog's text slot, so it sits under the title and
        // above the buttons.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { TextButton(onClick = confirmButton.action) { Text(confirmButton.text, color = confirmButton.buttonColor) } },
            modifier = modifier,
            dismissButton = { TextButton(onClick = dismissButton.action) { Text(dismissButton.text, color = dismissButton.buttonColor) } },
            title = { Text(title) },
            text = content,
            properties = properties
        )
    }
}
