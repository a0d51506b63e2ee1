/*
 * Shows a shortcut's title text in grey with horizontal padding, and turns that text into a tap
 * target that removes the shortcut through the view model. RemoveIconButton makes the same call.
 */
package app.shortcuts.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.Spacing
import design.BodyText
import app.ui.color.ColorToken
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.shortcuts.data.ShortcutsBase

@Composable
fun CurrentShortcutsHeader(viewModel: EditShortcutsViewModel, shortcut: ShortcutsBase, headerText: String) {
    val rowModifier = Modifier
        .padding(horizontal = Spacing.SMALL_16.space)
        .clickableNoRipple {
            // There is no ripple, and the tap removes the shortcut at once with no confirmation
            // step.
            viewModel.removeShortcut(shortcut)
        }

    BodyText(
        text = headerText,
        color = ColorToken.GREY_85.color,
        modifier = rowModifier.testTag("currentShortcuts"),
    )
}
