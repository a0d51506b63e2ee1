/*
 * Builds a Material 3 alert dialog from two ButtonData values. Each button's action becomes its
 * click handler, and its text and buttonColor become its label. Closing the dialog is left to
 * onDismiss and the actions.
 */
package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonData

/** A dialog: the title over the content, then the negative and positive buttons, each drawn from its ButtonData. */
@Composable
fun dialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    title: String,
    content: @Composable () -> Unit,
    positiveButton: ButtonData,
    negativeButton: ButtonData,
) {
    // The positive button fills the confirm slot and the negative button fills the dismiss slot.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(title) },
        text = content,
        confirmButton = {
            TextButton(onClick = positiveButton.action) { Text(positiveButton.text, color = positiveButton.buttonColor) }
        },
        dismissButton = {
            TextButton(onClick = negativeButton.action) { Text(negativeButton.text, color = negativeButton.buttonColor) }
        },
    )
}
