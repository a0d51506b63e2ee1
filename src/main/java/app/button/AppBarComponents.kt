/*
 * Renders a Material 3 top app bar with an optional tappable back arrow. createActionIcon bundles
 * a left-pointing arrow, a localized description and a callback into an ActionIcon. TitleBar
 * places that in its navigation slot, where AppBackIcon draws it tinted and clickable, with clicks
 * handled by a DetailActionRunner kept in remember.
 */
@file:JvmName("AppBarComponents")

package app.button

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ca.renlerix.app.R
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import app.ui.typography.Spacing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft

@Composable
fun AppBackIcon(actionIcon: ActionIcon) {
    // An ActionIcon with a null icon renders nothing, so no click target appears either.
    val icon = actionIcon.icon ?: return
    val imageVector = icon
    val interactionSource = MutableInteractionSource()
    // With bounded set to false, the press ripple is not clipped to the icon's small bounds and
    // spreads to the given radius.
    val ripple = ripple(
        bounded = false,
        radius = Spacing.MEDIUM_24.space
    )

    val modifier = Modifier
        .clickable(
            indication = ripple,
            interactionSource = interactionSource,
            role = Role.Button,
            onClick = remember(actionIcon) {
                // Keyed on actionIcon, the handler is built once and reused across recompositions,
                // and an unequal ActionIcon creates a new one.
                DetailActionRunner(actionIcon)
            },
        )
        .testTag("AppBackIcon")
    // The tint comes from LocalContentColor, so the arrow follows the content color the enclosing
    // app bar provides for its navigation slot.
    showTintedIcon(
        modifier = modifier,
        icon = imageVector,
        contentDescription = actionIcon.contentDescription,
        tint = LocalContentColor.current,
    )
}

/**
 * Elevation is drawn as a shadow modifier, and contentColor sets only the title color, so icons
 * keep the default colors. Titles are cut to maxLines, which is one line by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TitleBar")
fun TitleBar(
    title: String,
    containerColor: Color = Color.White,
    contentColor: Color = Color.Black,
    navigationIcon: ActionIcon? = null,
    maxLines: Int = 1,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    actions: @Composable RowScope.() -> Unit = EmptyContentHolder.emptyContent,
    @SuppressLint("ComposableParamOrder") windowInsets: WindowInsets
) {
    TopAppBar(
        title = { Text(maxLines = maxLines, text = title) },
        modifier = Modifier.shadow(elevation = elevation),
        navigationIcon = {
            navigationIcon?.let {
                AppBackIcon(actionIcon = it)
            }
        },
        actions = actions,
        windowInsets = windowInsets,
        colors =
            TopAppBarDefaults
                .topAppBarColors(
                    containerColor = containerColor,
                    titleContentColor = contentColor,
                ),
    )
}

/**
 * Composable because stringResource reads the current configuration, so the description follows
 * the app's locale.
 */
@Composable
fun createActionIcon(action: () -> Unit): ActionIcon {
    return ActionIcon(
        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        stringResource(R.string.content_desc_icon_back),
        action,
    )
}
