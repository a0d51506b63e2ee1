/*
 * Draws the cancel icon over a secondary-red circle and removes the shortcut from the view model
 * on tap, with no ripple.
 */
package app.shortcuts.edit

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.shortcuts.data.ShortcutsBase

@Composable
fun RemoveIconButton(viewModel: EditShortcutsViewModel, shortcut: ShortcutsBase) {
    // The red circle is painted behind the image and is larger than it, so it shows around the
    // icon.
    Image(
        painter = painterResource(id = R.drawable.ic_cancel),
        contentDescription = null,
        modifier = Modifier
            .clickableNoRipple {
                viewModel.removeShortcut(shortcut)
            }
            .drawBehind(SecondaryRedDrawBehind),
    )
}
