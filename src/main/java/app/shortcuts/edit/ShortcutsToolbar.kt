/*
 * Draws the edit-shortcuts top app bar: a localized title in the content colour over a white bar,
 * and a back arrow. Tapping the arrow builds an EditShortcutPopUpAction from the callbacks map and
 * invokes it at once. The test tags screenTitle and backButton let UI tests find these two pieces.
 */
package app.shortcuts.edit

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.color.ColorToken
import ca.renlerix.retail.shortcuts.R
import design.TitleText

/** The toolbar of the edit-shortcuts screen: its title and a back button that runs the pop-up callback. */
@Composable
internal fun ShortcutsToolbar(callbacks: Map<*, *>) {
    // The action is created inside onClick on every tap, so it reads whatever map the latest
    // composition passed in.
    TopAppBar(
        title = {
            TitleText(
                stringResource(R.string.profile_shortcut_title),
                Modifier.testTag("screenTitle"),
                ColorToken.SITBO_CONTENT_COLOR.color,
            )
        },
        navigationIcon = {
            IconButton(onClick = { EditShortcutPopUpAction(callbacks).invoke() }, modifier = Modifier.testTag("backButton")) {
                Icon(painterResource(R.drawable.ic_interface_arrows_button_left_blue), contentDescription = null)
            }
        },
        backgroundColor = ColorToken.WHITE.color,
        contentColor = ColorToken.SITBO_CONTENT_COLOR.color,
    )
}
